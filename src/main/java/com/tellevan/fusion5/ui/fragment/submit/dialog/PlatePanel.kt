/*
 * Shows a centered selection panel where the user picks a violation code, road, address and detail
 * address, then hands the choices to a confirm callback. Call initPlateType first to set the panel
 * type and fill the code and road pickers, then call showAtCenter to fill the fields from the
 * cached selection and show the panel. Each field opens a picker dialog whose result writes into a
 * TextView. Road and address choices cascade downward and trigger a detail-location query on
 * PlatePanelViewModel. That view model lives in the panel's own ViewModelStore, is created when
 * the panel shows, and is discarded on dismiss.
 */
package com.tellevan.fusion5.ui.fragment.submit.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.tellevan.fusion5.R
import com.tellevan.fusion5.helper.AircraftCacheHelper
import dji.v5.ux.core.extension.hide
import dji.v5.ux.core.extension.show

class PlatePanel(val mContext: Context) : CustomDialog(), ViewModelStoreOwner {

    /**
     * The panel is its own ViewModelStoreOwner, so PlatePanelViewModel is scoped to this store and
     * not to an activity; dismiss clears it, and the next showing builds a fresh view model.
     */
    private val mViewModelStore = ViewModelStore()

    private lateinit var mViewModel: PlatePanelViewModel
    private lateinit var contentView: View
    private lateinit var tvPlateCode: TextView
    private lateinit var tvDetailCode: TextView
    private lateinit var tvPlateAddress: TextView
    private lateinit var tvDetailAddress: TextView
    private lateinit var tvPlateRoad: TextView
    private lateinit var clDetailCode: ConstraintLayout
    private lateinit var clPlateCode: ConstraintLayout
    private lateinit var mTaskCodeDialog: TaskCodeDialog
    private lateinit var mAddressDialog: TaskAddressDialog
    private lateinit var mTaskDetailAddressDialog: TaskAddressDialog
    private lateinit var mTaskDetailDialog: TaskDetailDialog
    private lateinit var mRodeDialog: TaskRodeDialog
    /**
     * 0, 1 or 2, set by initPlateType; it decides which code section is visible and which cached
     * code pair showAtCenter reads.
     */
    private var mType = 0

    /**
     * Road name mapped to its address names; the road picker lists the keys, and picking a road
     * loads that road's list into the address picker.
     */
    private var mRoadMap: Map<String, List<String>> = emptyMap()
    /**
     * Arguments in order: violation code, code text, road, address, detail code, detail code text,
     * detail address text.
     */
    var mClickListener: ((String, String, String, String, String, String, String) -> Unit)? = null

    /**
     * Code values chosen in the pickers; the TextViews show only the descriptions, so these fields
     * carry the codes to the confirm callback.
     */
    var vioCode = ""
    var vioDetailCode = ""

    /**
     * Lazy so the same callback object serves as the LifecycleOwner that initData's observer binds
     * to.
     */
    private val mLifecycleCallback by lazy {
        object : DialogLifecycleCallback<CustomDialog>() {
            override fun onShow(dialog: CustomDialog?) {
                super.onShow(dialog)
                (lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_START)
                // The view model is fetched here, not at construction, because dismiss clears the
                // store; the address and road pickers call mViewModel and so need the panel to
                // have been shown first.
                mViewModel = ViewModelProvider(this@PlatePanel)[PlatePanelViewModel::class.java]
                initData()

            }

            override fun onDismiss(dialog: CustomDialog?) {
                super.onDismiss(dialog)
                // Routes every dismissal through the overridden dismiss, which closes open pickers
                // and clears the view model store.
                dismiss()
            }
        }
    }

    override fun getViewModelStore(): ViewModelStore = mViewModelStore


    init {
        initView(mContext)
    }


    private fun initView(context: Context) {
        // The binder does nothing; the views are looked up below straight from
        // onBindView.customView once setCustomView has been called.
        val onBindView = object : OnBindView<CustomDialog>(R.layout.window_plate) {
            override fun onBind(dialog: CustomDialog, v: View) {

            }

        }
        setCustomView(onBindView)
        contentView = onBindView.customView
        val layoutParams = contentView.layoutParams
        // Fixes the panel width to the dp_425 dimension whatever the layout file declares.
        layoutParams.width = mContext.resources.getDimensionPixelSize(R.dimen.dp_425)
        contentView.layoutParams = layoutParams
        setAlign(CustomDialog.ALIGN.CENTER)

        clDetailCode = contentView.findViewById(R.id.clDetailCode)
        clPlateCode = contentView.findViewById(R.id.clPlateCode)

        tvPlateCode = contentView.findViewById(R.id.tvPlateCode)
        tvDetailCode = contentView.findViewById(R.id.tvDetailCode)
        tvPlateAddress = contentView.findViewById(R.id.tvPlateAddress)
        tvDetailAddress = contentView.findViewById(R.id.tvDetailAddress)
        tvPlateRoad = contentView.findViewById(R.id.tvPlateRoad)
        mTaskCodeDialog = TaskCodeDialog(context)
        mAddressDialog = TaskAddressDialog(context)
        mTaskDetailDialog = TaskDetailDialog(context)
        mTaskDetailAddressDialog = TaskAddressDialog(context)
        mRodeDialog = TaskRodeDialog(context)
        // The picker gives a code and a display text; only the text is shown, and the code is kept
        // in vioCode for confirmation.
        mTaskCodeDialog.setOnClickListener { s, v ->
            tvPlateCode.text = v
            vioCode = s
        }
        mTaskDetailDialog.setOnClickListener { s, v ->
            tvDetailCode.text = v
            vioDetailCode = s
        }
        //详细地址
        mTaskDetailAddressDialog.setOnClickListener {
            tvDetailAddress.text = it
        }
        // A new address voids the old detail address, so the detail list and text are cleared
        // before the query for this road and address refills them through detailAdrEvent.
        mAddressDialog.setOnClickListener {
            tvPlateAddress.text = it
            val selectRode = tvPlateRoad.text.toString()

            mTaskDetailAddressDialog.setNewMapDate(arrayListOf())
            tvDetailAddress.text = ""

            mViewModel.queryDetailLocation(selectRode, it)
        }

        // Example: with roads {"Main" to ["North","South"], "Side" to []}, picking "Main" shows
        // "North" and queries ("Main","North"); picking "Side" leaves the address blank and sends
        // no query.
        mRodeDialog.setOnClickListener {
            tvPlateRoad.text = it
            val list = mRoadMap[it]!!.toList()

            mAddressDialog.setNewMapDate(ArrayList(list))
            tvPlateAddress.text = list.firstOrNull() ?: ""

            mTaskDetailAddressDialog.setNewMapDate(arrayListOf())
            tvDetailAddress.text = ""

            //请求数据
            if (list.size > 0) {
                mViewModel.queryDetailLocation(it, list.first())
            }
        }
        tvPlateCode.setOnClickListener {
            mTaskCodeDialog.showAtParent(it, Gravity.CENTER)
        }
        tvDetailCode.setOnClickListener {
            mTaskDetailDialog.showAtParent(it, Gravity.CENTER)
        }
        tvPlateAddress.setOnClickListener {
            mAddressDialog.showAtParent(it, Gravity.CENTER)
        }
        tvDetailAddress.setOnClickListener {
            mTaskDetailAddressDialog.showAtParent(it, Gravity.CENTER)
        }
        tvPlateRoad.setOnClickListener {
            mRodeDialog.showAtParent(it, Gravity.CENTER)
        }
        contentView.findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        // Reads the current text of every field, so untouched fields pass whatever showAtCenter
        // filled in, possibly empty strings.
        contentView.findViewById<View>(R.id.tv_next).setOnClickListener {
            val selectAddress = tvPlateAddress.text.toString()
            val selectRode = tvPlateRoad.text.toString()
            val selectCodeDes = tvPlateCode.text.toString()
            val selectDetailCode = tvDetailCode.text.toString()
            val selectDetailAddressDes = tvDetailAddress.text.toString()
            mClickListener?.invoke(
                vioCode,
                selectCodeDes,
                selectRode,
                selectAddress,
                vioDetailCode,
                selectDetailCode,
                selectDetailAddressDes
            )
            dismiss()
        }
    }

    private fun initData() {
        //地址处理
        mViewModel.detailAdrEvent.observe(mLifecycleCallback) {
            val list = ArrayList(it)
            mTaskDetailAddressDialog.setNewMapDate(list)
            if (list.size == 0) {
                tvDetailAddress?.text = ""
            } else {
                val orDefault =
                    AircraftCacheHelper.getInstance().plateSelInfo.selectDetailAddress
                //如果有选中 设置为选中，否则为空
                val indexOf = list.indexOf(orDefault)
                val showAddress = if (indexOf >= 0) list[indexOf] else ""
                tvDetailAddress?.text = showAddress
                mTaskDetailAddressDialog.updateSelect(showAddress)
            }
        }
        //初始化default
        mTaskDetailAddressDialog.setNewMapDate(arrayListOf())
        tvDetailAddress.text = ""
        val selectRode = tvPlateRoad.text.toString()
        //请求数据

        mViewModel.queryDetailLocation(selectRode, tvPlateAddress.text.toString())
    }

    /**
     * Does nothing beyond setting mType when the cache has no plateInfo; any type other than 0, 1
     * or 2 leaves the section visibility unchanged.
     */
    fun initPlateType(type: Int) {
        mType = type
        AircraftCacheHelper.getInstance().plateInfo?.let {
            when (type) {
                0 -> {  //现场告知违章代码
                    val vioCodeVOList = it.vioCodeVOList

                    if (vioCodeVOList != null) {
                        // Keys are shown as "(code)description"; for code "A1" with description
                        // "Speed" the entry is "(A1)Speed" to "A1".
                        mTaskCodeDialog.setNewMapDate(vioCodeVOList.associate { model ->
                            "(" + model.code + ")" + model.description to model.code
                        })
                    }
                    clPlateCode.show()
                    clDetailCode.hide()
                }
                1 -> { //违停
                    mTaskCodeDialog.setNewMapDate(TaskCodeDialog.ilegalParkingMap)
                    clPlateCode.show()
                    clDetailCode.hide()
                }
                2 -> { //公管人员
                    mTaskDetailDialog.setNewMapDate(TaskDetailDialog.ilegalManagerMap)
                    clPlateCode.hide()
                    clDetailCode.show()
                }
            }
            //路段处理
            mRoadMap = it.vioRoadMap
            // The road picker is refilled here and again in showAtCenter, so it always lists the
            // current cache's roads.
            mRodeDialog.setNewMapDate(ArrayList(mRoadMap.keys))

        }

    }

    //根据缓存的选中信息填充内容并显示
    fun showAtCenter() {
        //初始化设置数据
        val plateSelInfo = AircraftCacheHelper.getInstance().plateSelInfo
        AircraftCacheHelper.getInstance().plateInfo?.let {
            //路段处理
            val vioRoadMap = it.vioRoadMap
            mRoadMap = vioRoadMap
            mRodeDialog.setNewMapDate(ArrayList(vioRoadMap.keys))
            // Empty selections get defaults written back into the cached selection object: the
            // first road, then that road's first address, so {"Main" to ["North"]} yields "Main"
            // and "North".
            if (vioRoadMap.isNotEmpty()) {
                val firstrode = vioRoadMap.keys.first()
                if (plateSelInfo.selectRode.isEmpty()) {
                    plateSelInfo.selectRode = firstrode
                }
                if (plateSelInfo.selectAddress.isEmpty()) {
                    // The default address is taken from the selected road's list, or blank if it
                    // has none.
                    val list = vioRoadMap[plateSelInfo.selectRode]
                    plateSelInfo.selectAddress = list?.firstOrNull() ?: ""
                }
            }
        }

        //根据类型设置value
        val pair = when (mType) {
            0 -> {
                Pair(plateSelInfo.selectPlateViocode, plateSelInfo.selectPlateDes)
            }

            1 -> {
                Pair(plateSelInfo.selectParkViocode, plateSelInfo.selectParkDes)
            }

            else -> {
                Pair(plateSelInfo.selectManaViocode, plateSelInfo.selectManakDes)
            }
        }
        vioCode = pair.first
        tvPlateCode.text = pair.second
        mTaskCodeDialog.updateSelect(pair.second)

        //路段
        tvPlateRoad.text = plateSelInfo.selectRode
        mRodeDialog.updateSelect(plateSelInfo.selectRode)
        tvPlateAddress.text = plateSelInfo.selectAddress
        // The address picker is loaded only when the selected road is a key in the map; otherwise
        // it keeps its previous list.
        mRoadMap[plateSelInfo.selectRode]?.let {
            mAddressDialog.setNewMapDate(ArrayList(it))
            mAddressDialog.updateSelect(plateSelInfo.selectAddress)
        }
        // Only type 2 shows the detail-code section, so only then is the cached detail code
        // restored.
        if (mType == 2) {
            vioDetailCode = plateSelInfo.selectManaDetailcode
            mTaskDetailDialog.updateSelect(plateSelInfo.selectManakDetailDes)
            tvDetailCode.text = plateSelInfo.selectManakDetailDes

        }
        //初始化填充，然后设置
        this.show()
        // The callback's onShow creates the view model and runs initData, which the road and
        // address pickers depend on.
        setDialogLifecycleCallback(mLifecycleCallback)
    }

    fun setOnComfirmListener(clickListener: (String, String, String, String, String, String, String) -> Unit) {
        this.mClickListener = clickListener
    }

    /**
     * Child pickers are separate dialogs, so they are closed explicitly to avoid leaving one on
     * screen without its panel.
     */
    override fun dismiss() {
        // Open pickers are closed before the panel itself.
        if (mTaskCodeDialog.isShow) {
            mTaskCodeDialog.dismiss()
        }
        if (mAddressDialog.isShow) {
            mAddressDialog.dismiss()
        }
        if (mTaskDetailDialog.isShow) {
            mTaskDetailDialog.dismiss()
        }
        if (mTaskDetailAddressDialog.isShow) {
            mTaskDetailAddressDialog.dismiss()
        }
        if (mRodeDialog.isShow) {
            mRodeDialog.dismiss()
        }
        super.dismiss()
        // Clearing after super.dismiss discards PlatePanelViewModel, so the next show gets a new
        // instance and a new observer.
        viewModelStore.clear()
    }
}
