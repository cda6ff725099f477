/*
 * Builds a dialog panel with two pages, a horizontal list of thermal colour palettes and a
 * two-thumb temperature bar with step and zoom buttons, switched by two toggle buttons. All views
 * are looked up once in the constructor, so every public method may be called right after
 * construction. User input is not applied to the camera here: palette taps and thumb moves are
 * passed to the listeners set through setOnPaletteClickListener and setonRsbChangeListener. The
 * bar is moved from outside through setRemoteRange, setRemoteTemperatureValue and
 * restoreRemoteValue. defaultRange holds the widest bounds the bar may show, and mDjiValue holds
 * the last lower and upper values pushed in from outside.
 */
package com.tellevan.fusion5.widget.thermalmetering

import android.content.Context
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.tellevan.fusion5.R
import dji.sdk.keyvalue.value.camera.CameraThermalPalette
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.ux.core.extension.hide
import dji.v5.ux.core.extension.show

/**
 * Extends the library's CustomDialog, so the panel's layout is attached through setCustomView
 * rather than inflated by hand.
 */
class ThermalMeteringPanelView(val mContext: Context) : CustomDialog() {
    val TAG = "ThermalMetering"

    private var mOnRsbChangeListener: OnRsbChangeListener? = null

    private var mOnItemClickListener: OnItemClickListener? = null

    private lateinit var contentView: View

    private lateinit var mIbPalette: ImageButton
    private lateinit var mIbAdjustment: ImageButton

    private lateinit var mRvpalette: RecyclerView
    private var mRvpaletteAdapter: PaletteAdapter? = null

    private lateinit var mClmetering: ConstraintLayout
    private lateinit var mRsbThermometer: RangeSeekBar

    var percentRange = arrayOf(0f, 100f)
    var accurateRange = arrayOf(-40f, 150f)

    /**
     * Outer bounds of the bar; replaced by setRemoteRange and used to clamp every value passed in
     * from outside.
     */
    var defaultRange = arrayOf(-40f, 550f)
    /**
     * Last lower/upper pair set by setRemoteTemperatureValue, kept so restoreRemoteValue can put
     * the thumbs back after the bar's range changes.
     */
    var mDjiValue = arrayOf(-40f, 550f)

    /**
     * Step, in degrees, used by the four plus/minus buttons and by the zoom-out guard.
     */
    private var defaultInterval = 1f

    init {
        initView()
    }

    private fun initView() {
        val customView: OnBindView<CustomDialog> =
            object : OnBindView<CustomDialog>(R.layout.panel_thermal_palette) {
                override fun onBind(dialog: CustomDialog, v: View) {

                }
            }
        setCustomView(customView)

        // onBind is empty, so all wiring happens here in the constructor, using the view the
        // binder holds after setCustomView.
        contentView = customView.customView

        mIbPalette = contentView.findViewById(R.id.ib_palette)
        mIbAdjustment = contentView.findViewById(R.id.ib_adjustment)

        initPaletteView()
        initMeteringView()

        // The two buttons act as tabs: each shows one page, hides the other and moves the selected
        // state, so exactly one button is selected after any click.
        mIbPalette.setOnClickListener {
            mRvpalette.show()
            mClmetering.hide()

            mIbPalette.isSelected = true
            mIbAdjustment.isSelected = false
        }
        mIbAdjustment.setOnClickListener {
            mRvpalette.hide()
            mClmetering.show()

            mIbPalette.isSelected = false
            mIbAdjustment.isSelected = true
        }
        // Only the selected state is set at start; which page is visible at first comes from the
        // layout.
        mIbPalette.isSelected = true
    }

    private fun initMeteringView() {
        mClmetering = contentView.findViewById(R.id.cl_metering)
        mRsbThermometer = contentView.findViewById(R.id.rsb_thermometer)
        // The bar starts on the widest bounds with the thumbs at 0 and 100, and mDjiValue is set
        // to match so a restore before any remote value arrives returns to 0..100.
        mRsbThermometer.setRange(defaultRange[0], defaultRange[1])
        mDjiValue[0] = 0f
        mDjiValue[1] = 100f
        mRsbThermometer.setProgress(mDjiValue[0], mDjiValue[1])
        mRsbThermometer.setIndicatorTextDecimalFormat("0°C")
        mRsbThermometer.leftSeekBar?.setThumbDrawableId(R.mipmap.ic_metering_low)
        mRsbThermometer.rightSeekBar?.setThumbDrawableId(R.mipmap.ic_metering_hight)

        mRsbThermometer.setOnRangeChangedListener(object :
            OnRangeChangedListener {
            // Left empty, so dragging reports nothing while the thumb moves; the new value is sent
            // once, on release.
            override fun onRangeChanged(
                rangeSeekBar: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                val values = mRsbThermometer.rangeSeekBarState
                val leftValue = values[0].value
                val rightValue = values[1].value

                // Only the thumb that was released is reported, the lower value through
                // onLowerChange and the upper through onUpperChange.
                if (isLeft) {
                    mOnRsbChangeListener?.onLowerChange(leftValue)
                } else {
                    mOnRsbChangeListener?.onUpperChange(rightValue)
                }
            }
        })

        // The vision toggle starts open and reports its state after each click; setSwitchImageView
        // sets it from outside.
        val sivVision = contentView.findViewById<SwitchImageView>(R.id.siv_vision)
        sivVision.setOpen(true)
        sivVision.setOnClickListener {
            val view = it as SwitchImageView
            mOnRsbChangeListener?.onVisionClick(view, view.isOpen)
        }
        // The step buttons do not move the bar themselves; they pass the proposed value, for
        // example a lower value of 20 becomes 19, to the listener, and the thumb only moves when
        // setProgress is called, as through setRemoteTemperatureValue. The step is skipped when
        // the thumb's state is flagged at its minimum or maximum.
        contentView.findViewById<ImageButton>(R.id.iv_hypothermia_minus).setOnClickListener {
            val values = mRsbThermometer.rangeSeekBarState
            if (!values[0].isMin) {
                mOnRsbChangeListener?.onLowerChange(values[0].value - defaultInterval)
            }
        }
        contentView.findViewById<ImageButton>(R.id.iv_hypothermia_plus).setOnClickListener {
            val values = mRsbThermometer.rangeSeekBarState
            if (!values[0].isMax) {
                mOnRsbChangeListener?.onLowerChange(values[0].value + defaultInterval)
            }
        }
        contentView.findViewById<ImageButton>(R.id.iv_hyperthermia_minus).setOnClickListener {
            val values = mRsbThermometer.rangeSeekBarState
            if (!values[1].isMin) {
                mOnRsbChangeListener?.onUpperChange(values[1].value - defaultInterval)
            }
        }
        contentView.findViewById<ImageButton>(R.id.iv_hyperthermia_plus).setOnClickListener {
            val values = mRsbThermometer.rangeSeekBarState
            if (!values[1].isMax) {
                mOnRsbChangeListener?.onUpperChange(values[1].value + defaultInterval)
            }
        }
        contentView.findViewById<ImageButton>(R.id.ib_zoom_in).setOnClickListener {
            // Returns the bar to the full defaultRange, keeping the current selection where it
            // fits.
            updateOriginRange()
        }
        contentView.findViewById<ImageButton>(R.id.ib_zoom_out).setOnClickListener {
            // Narrow the bar to the current selection, keeping the range from collapsing to one interval
            val values = mRsbThermometer.rangeSeekBarState
            // Exact float comparison: with thumbs at 20 and 21 and a step of 1, the upper end
            // becomes 21.1 before the bar's range is set to 20..21.1.
            if (values[1].value - values[0].value == defaultInterval) {
                values[1].value += 0.1f
            }
            mRsbThermometer.setRange(values[0].value, values[1].value)
            mRsbThermometer.setProgress(values[0].value, values[1].value)
        }
    }

    private fun initPaletteView() {
        mRvpalette = contentView.findViewById(R.id.rv_palette)
        mRvpaletteAdapter = PaletteAdapter()
        mRvpalette.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        mRvpalette.adapter = mRvpaletteAdapter

        // Child-view clicks inside a row, not whole-row clicks, are forwarded to the palette
        // listener with the adapter and position.
        mRvpaletteAdapter?.setOnItemChildClickListener { adapter, view, position ->
            mOnItemClickListener?.onItemClick(adapter, view, position)
        }
        // Starts with an empty list until updatePaletteModels supplies the palettes the camera
        // supports.
        mRvpaletteAdapter?.setNewInstance(ArrayList<PaletteAdapter.PaletteModel>())
    }

    fun updatePaletteModels(listPalette: List<CameraThermalPalette>) {
        mRvpaletteAdapter?.setNewInstance(getPaletteModels(listPalette).toMutableList())
    }

    /**
     * The fixed table below sets the display order and the icon for each palette value; the result
     * keeps only the entries whose value matches a palette in listPalette.
     */
    private fun getPaletteModels(listPalette: List<CameraThermalPalette>): List<PaletteAdapter.PaletteModel> {
        val listAllPalette = ArrayList<PaletteAdapter.PaletteModel>()
        listAllPalette.add(
            PaletteAdapter.PaletteModel(
                "白热",
                R.mipmap.thermal_palette_wh,
                0
            )
        )
        listAllPalette.add(
            PaletteAdapter.PaletteModel(
                "黑热",
                R.mipmap.thermal_palette_black_hot,
                1
            )
        )
        listAllPalette.add(
            PaletteAdapter.PaletteModel(
                "红热",
                R.mipmap.thermal_palette_tint_red_hot,
                2
            )
        )
        listAllPalette.add(
            PaletteAdapter.PaletteModel(
                "绿热",
                R.mipmap.thermal_palette_medical_green_hot,
                3
            )
        )
        listAllPalette.add(
            PaletteAdapter.PaletteModel(
                "彩虹1",
                R.mipmap.thermal_palette_rainbow1,
                5
            )
        )
        listAllPalette.add(
            PaletteAdapter.PaletteModel(
                "铁红1",
                R.mipmap.thermal_palette_iron_red,
                6
            )
        )
        listAllPalette.add(
            PaletteAdapter.PaletteModel(
                "铁红2",
                R.mipmap.thermal_palette_hot_iron_color2,
                7
            )
        )
        listAllPalette.add(
            PaletteAdapter.PaletteModel(
                "冰冷",
                R.mipmap.thermal_palette_arctic_ice_fire,
                8
            )
        )
        listAllPalette.add(
            PaletteAdapter.PaletteModel(
                "熔岩",
                R.mipmap.thermal_palette_bh_color1,
                11
            )
        )
        listAllPalette.add(
            PaletteAdapter.PaletteModel(
                "热铁",
                R.mipmap.thermal_palette_hot_iron_color2,
                12
            )
        )
        listAllPalette.add(
            PaletteAdapter.PaletteModel(
                "彩虹2",
                R.mipmap.thermal_palette_rainbow2,
                13
            )
        )
        listAllPalette.add(
            PaletteAdapter.PaletteModel(
                "灼热",
                R.mipmap.thermal_palette_hotspot,
                14
            )
        )
        listAllPalette.add(
            PaletteAdapter.PaletteModel(
                "彩虹2",
                R.mipmap.thermal_palette_rainbow2,
                15
            )
        )
        listAllPalette.add(
            PaletteAdapter.PaletteModel(
                "灰度",
                R.mipmap.thermal_palette_gray,
                16
            )
        )
        listAllPalette.add(
            PaletteAdapter.PaletteModel(
                "铁红",
                R.mipmap.thermal_palette_hot_metal,
                17
            )
        )
        listAllPalette.add(
            PaletteAdapter.PaletteModel(
                "冷热",
                R.mipmap.thermal_palette_coldspot,
                18
            )
        )
        val listSortPalette = ArrayList<PaletteAdapter.PaletteModel>()
        // Output order follows the fixed table, not the input: input values [3, 0] give the
        // entries for 0 then 3. Input values not in the table are dropped, and a value repeated in
        // the input adds its entry once per repeat.
        listAllPalette.forEach { allP ->
            listPalette.forEach { sortP ->
                if (sortP.value() == allP.value) {
                    listSortPalette.add(allP)
                }
            }
        }
        return listSortPalette
    }


    fun setOnPaletteClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    fun setonRsbChangeListener(onRsbChangeListener: OnRsbChangeListener?) {
        mOnRsbChangeListener = onRsbChangeListener
    }

    /**
     * align must be set before super.show so the dialog opens in the requested position.
     */
    fun show(align: CustomDialog.ALIGN) {
        this.align = align
        super.show()
        this.setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
            override fun onShow(dialog: CustomDialog) {
                super.onShow(dialog)
            }

            override fun onDismiss(dialog: CustomDialog) {
                super.onDismiss(dialog)
            }
        })
    }

    /**
     * The adapter holds the current palette, and a full refresh redraws every row so the highlight
     * moves to the new one.
     */
    fun setThermalPalette(type: CameraThermalPalette) {
        mRvpaletteAdapter?.mThermalPalette = type
        mRvpaletteAdapter?.notifyDataSetChanged()
    }

    fun setSwitchImageView(b: Boolean) {
        val sivVision = contentView.findViewById<SwitchImageView>(R.id.siv_vision)
        sivVision.setOpen(b);
    }

    interface OnRsbChangeListener {
        fun onLowerChange(value: Float)
        fun onRangeChanged(view: RangeSeekBar?, min: Float, max: Float)
        fun onUpperChange(value: Float)
        fun onVisionClick(visionBtn: SwitchImageView, isOpen: Boolean)
    }

    /**
     * Current thumb values read from the bar's state, lower first, for example [0.0, 100.0] right
     * after construction.
     */
    val temperatureValue: FloatArray get() {
        val values = mRsbThermometer.rangeSeekBarState
        return values.map { it.value }.toFloatArray()
    }

    fun setRemoteRange(currentModel: ProductType) {
        // The listed product families get bounds of -10..400; every other product gets -40..550.
        when (currentModel) {
            ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES,
            ProductType.DJI_MATRICE_4_SERIES,
            ProductType.DJI_MATRICE_4D_SERIES,
            ProductType.M30_SERIES,
            ProductType.M300_RTK,
            ProductType.M350_RTK,
                -> setRemoteRange(arrayOf(-10f, 400f))
            else
            -> setRemoteRange(arrayOf(-40f, 550f))
        }
    }

    /**
     * Replaces the outer bounds and resets the bar to them at once, clamping the thumbs into the
     * new range.
     */
    fun setRemoteRange(values: Array<Float>) {
        defaultRange = values
        updateOriginRange()
    }

    private fun updateOriginRange() {
        // Thumb values are read before setRange and then clamped: with new bounds -10..400, a
        // selection of -40..500 becomes -10..400, while 20..80 stays as it is.
        val values = mRsbThermometer.rangeSeekBarState
        mRsbThermometer.setRange(defaultRange[0], defaultRange[1])
        if (values[0].value < defaultRange[0]) {
            values[0].value = defaultRange[0]
        }
        if (values[1].value > defaultRange[1]) {
            values[1].value = defaultRange[1]
        }
        mRsbThermometer.setProgress(values[0].value, values[1].value)
    }

    fun restoreRemoteValue() {
        // Clamps the stored values to the bar's current range before applying them, and the
        // clamped values overwrite mDjiValue: stored 10..90 on a bar zoomed to 20..80 gives
        // 20..80.
        if (mDjiValue[0] < mRsbThermometer.minProgress) {
            mDjiValue[0] = mRsbThermometer.minProgress
        }
        if (mDjiValue[1] > mRsbThermometer.maxProgress) {
            mDjiValue[1] = mRsbThermometer.maxProgress
        }
        mRsbThermometer.setProgress(
            mDjiValue[0], mDjiValue[1]
        )
    }

    fun setRemoteTemperatureValue(lower: Int, upper: Int) {
        setRemoteTemperatureValue((floatArrayOf(lower.toFloat(), upper.toFloat())))
    }


    /**
     * The array passed in is clamped in place, so the caller sees the changed values.
     */
    fun setRemoteTemperatureValue(values: FloatArray) {
        // Values are first clamped to the outer bounds: -50..600 with bounds -40..550 becomes
        // -40..550.
        if (values[0] < defaultRange[0]) {
            values[0] = defaultRange[0]
        }
        if (values[1] > defaultRange[1]) {
            values[1] = defaultRange[1]
        }

        // If either value falls outside the bar's current range, for example after a zoom to
        // 20..100, the bar is widened back to the full bounds so the thumbs can reach the value.
        if (values[0] < mRsbThermometer.minProgress || values[1] > mRsbThermometer.maxProgress) {
            mRsbThermometer.setRange(defaultRange[0], defaultRange[1])
        }
        mDjiValue[0] = values[0]
        mDjiValue[1] = values[1]
        mRsbThermometer.setProgress(values[0], values[1])
    }

    fun setThermalIsoEnable(isEnable: Boolean) {
        if (isEnable) {
            mIbAdjustment.show()
        } else {
            // INVISIBLE rather than hide keeps the button's space in the layout, so the palette
            // button does not shift.
            mIbAdjustment.visibility = View.INVISIBLE
        }
    }
}
