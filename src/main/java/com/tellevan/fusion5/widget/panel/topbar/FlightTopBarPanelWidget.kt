/*
 * Builds a horizontal top bar from DJI UX SDK widgets: a back button, system status and device
 * health on the left, and the flight-status indicators on the right, with an inflated menu icon at
 * the far end. Each optional widget is gated by a bit in excludedItemsValue, which initAttributes
 * may fill from the uxsdk_excludeTopBarItem attribute. An excluded widget is never created, and
 * its public field stays null. The init block builds both item lists once and passes them to
 * addLeftWidgets and addRightWidgets. The model hooks are empty, so the panel binds no data of its
 * own.
 */
package com.tellevan.fusion5.widget.panel.topbar

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.tellevan.fusion5.R
import com.tellevan.fusion5.helper.AircraftCacheHelper

import dji.v5.ux.core.base.WidgetSizeDescription
import dji.v5.ux.core.base.panel.BarPanelWidget
import dji.v5.ux.core.base.panel.PanelItem
import dji.v5.ux.core.base.panel.PanelWidgetConfiguration
import dji.v5.ux.core.extension.getDimension
import dji.v5.ux.core.widget.airsense.AirSenseWidget
import dji.v5.ux.core.widget.battery.BatteryWidget
import dji.v5.ux.core.widget.connection.ConnectionWidget
import dji.v5.ux.core.widget.flightmode.FlightModeWidget
import dji.v5.ux.core.widget.gpssignal.GpsSignalWidget
import dji.v5.ux.core.widget.perception.PerceptionStateWidget
import dji.v5.ux.core.widget.remotecontrollersignal.RemoteControllerSignalWidget
import dji.v5.ux.core.widget.simulator.SimulatorIndicatorWidget
import dji.v5.ux.core.widget.systemstatus.SystemStatusWidget
import dji.v5.ux.core.widget.videosignal.VideoSignalWidget
import dji.v5.ux.warning.DeviceHealthAndStatusWidget

open class FlightTopBarPanelWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    barPanelWidgetOrientation: BarPanelWidget.BarPanelWidgetOrientation = BarPanelWidget.BarPanelWidgetOrientation.HORIZONTAL) : BarPanelWidget<Any>(context, attrs, defStyleAttr, barPanelWidgetOrientation){

    /**
     * The back button and menuImageView are non-null because they are always built; the nullable
     * widget fields below are null whenever their item was left out.
     */
    val customBackButton: ImageView
    val systemStatusWidget: SystemStatusWidget?
    val deviceHealthAndStatusWidget: DeviceHealthAndStatusWidget?
    val flightModeWidget: FlightModeWidget?
    val simulatorIndicatorWidget: SimulatorIndicatorWidget?
    val airSenseWidget: AirSenseWidget?
    @get:JvmName("getGPSSignalWidget")
    val gpsSignalWidget: GpsSignalWidget?
    val visionWidget: PerceptionStateWidget?
    val remoteControllerSignalWidget: RemoteControllerSignalWidget?
    val videoSignalWidget: VideoSignalWidget?
    val batteryWidget: BatteryWidget?
    val connectionWidget: ConnectionWidget?
    val menuImageView: View
    /**
     * Assigned at the end of init and returned unchanged by getWidgetSizeDescription.
     */
    private val widgetSizeDescription: WidgetSizeDescription
    /**
     * Bit mask of items to leave out; with 0 every mask-controlled item is kept, since no nonzero
     * value passes isItemExcluded against 0.
     */
    private var excludedItemsValue = 0x000


    /**
     * Maps each optional top bar item to the mask bits that exclude it.
     */
    private enum class WidgetValue(val value: Int) {
        SYSTEM_STATUS(0x001),
        DEVICE_HEALTH(0x002),
        FLIGHT_MODE(0x003),
        SIMULATOR_INDICATOR(0x004),
        AIR_SENSE(0x008),
        GPS_SIGNAL(0x010),
        VISION(0x020),
        RC_SIGNAL(0x040),
        VIDEO_SIGNAL(0x080),
        BATTERY(0x100),
        CONNECTION(0x200);

        /**
         * True only when all of this item's bits are set in the mask; e.g. mask 0x041 excludes
         * SYSTEM_STATUS (0x001) and RC_SIGNAL (0x040) but not VISION (0x020).
         */
        fun isItemExcluded(excludeItems: Int): Boolean {
            return (excludeItems and value) == value
        }
    }


    override fun initPanelWidget(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        widgetConfiguration: PanelWidgetConfiguration?
    ) {
    }

    override fun getIdealDimensionRatioString(): String? {
        return null
    }

    /**
     * Sets the guideline and item margins, then reads the exclusion mask, and calls
     * super.initAttributes last.
     */
    protected override fun initAttributes(attrs: AttributeSet) {
        setGuidelinePercent(0.3f)
        setItemsMarginTop(getDimension(R.dimen.uxsdk_bar_panel_margin).toInt())
        setItemsMarginBottom(getDimension(R.dimen.uxsdk_bar_panel_margin).toInt())
        val typedArray: TypedArray = getContext().obtainStyledAttributes(
            attrs,
            R.styleable.TopBarPanelWidget)
        val visibility =
            typedArray.getInteger(R.styleable.TopBarPanelWidget_uxsdk_excludeTopBarItem, -1)
        // getInteger returns the default -1 when the attribute is absent, and the mask keeps its
        // current value.
        if (visibility != -1) {
            excludedItemsValue = visibility
        }
        // TypedArray must be recycled once read; nothing reads it after this line.
        typedArray.recycle()
        super.initAttributes(attrs)
    }

    protected override fun reactToModelChanges() {}

    override fun getWidgetSizeDescription(): WidgetSizeDescription {
        return widgetSizeDescription
    }

    init {
        val leftItems: MutableList<PanelItem> = ArrayList()
        // The back button is always the first left item; its 30-pixel side padding is in raw
        // pixels, not dp.
        customBackButton = ImageView(context)
        customBackButton.scaleType = ImageView.ScaleType.CENTER_INSIDE
        customBackButton.setPadding(30, 0, 30, 0)
        customBackButton.setImageResource(R.drawable.uxsdk_ic_back_arrow)
        // Sized with WRAP and EXPAND dimensions instead of the widget's own description, because a
        // plain ImageView carries none.
        leftItems.add(PanelItem(customBackButton,
            null,
            0,
            null,
            0,
            WidgetSizeDescription(WidgetSizeDescription.SizeType.OTHER,
                WidgetSizeDescription.Dimension.WRAP,
                WidgetSizeDescription.Dimension.EXPAND),
            null))

        // Each optional widget follows one pattern: it is built and appended to its side's list
        // only when its bit is not excluded, otherwise the field is set to null, so callers must
        // null-check these properties.
        systemStatusWidget = if (!WidgetValue.SYSTEM_STATUS.isItemExcluded(excludedItemsValue)) {
            SystemStatusWidget(context, attrs).also { leftItems.add(PanelItem(it)) }
        } else {
            null
        }
        deviceHealthAndStatusWidget =
            if (!WidgetValue.DEVICE_HEALTH.isItemExcluded(excludedItemsValue)) {
                DeviceHealthAndStatusWidget(context, attrs)
                    .also { leftItems.add(PanelItem(it)) }
            } else {
                null
            }
        // Left items are passed in the order they were appended: back button, then system status
        // and device health when present.
        addLeftWidgets(*leftItems.toTypedArray())


        // Right items are appended in this order: flight mode, simulator, AirSense, GPS, vision,
        // RC signal, video signal, battery, connection, and finally the menu icon.
        val rightItems: MutableList<PanelItem> = ArrayList()
        flightModeWidget = if (!WidgetValue.FLIGHT_MODE.isItemExcluded(excludedItemsValue)) {
            FlightModeWidget(context, attrs).also { rightItems.add(PanelItem(it)) }
        } else {
            null
        }
        simulatorIndicatorWidget =
            if (!WidgetValue.SIMULATOR_INDICATOR.isItemExcluded(excludedItemsValue)) {
                SimulatorIndicatorWidget(context, attrs)
                    .also { rightItems.add(PanelItem(it)) }
            } else {
                null
            }
        airSenseWidget = if (!WidgetValue.AIR_SENSE.isItemExcluded(excludedItemsValue)) {
            AirSenseWidget(context, attrs).also { rightItems.add(PanelItem(it)) }
        } else {
            null
        }
        gpsSignalWidget = if (!WidgetValue.GPS_SIGNAL.isItemExcluded(excludedItemsValue)) {
            GpsSignalWidget(context, attrs).also { rightItems.add(PanelItem(it)) }
        } else {
            null
        }


        // The vision widget has a second condition: it is also skipped whenever
        // AircraftCacheHelper reports isDJIMini3Type, whatever the mask says.
        visionWidget = if (!WidgetValue.VISION.isItemExcluded(excludedItemsValue) && !AircraftCacheHelper.getInstance().isDJIMini3Type) {
            PerceptionStateWidget(context, attrs).also { rightItems.add(PanelItem(it)) }
        } else {
            null
        }
        remoteControllerSignalWidget =
            if (!WidgetValue.RC_SIGNAL.isItemExcluded(excludedItemsValue)) {
                RemoteControllerSignalWidget(context, attrs)
                    .also { rightItems.add(PanelItem(it)) }
            } else {
                null
            }
        videoSignalWidget = if (!WidgetValue.VIDEO_SIGNAL.isItemExcluded(excludedItemsValue)) {
            VideoSignalWidget(context, attrs).also { rightItems.add(PanelItem(it)) }
        } else {
            null
        }
        batteryWidget = if (!WidgetValue.BATTERY.isItemExcluded(excludedItemsValue)) {
            BatteryWidget(context, attrs).also { rightItems.add(PanelItem(it)) }
        } else {
            null
        }
        connectionWidget = if (!WidgetValue.CONNECTION.isItemExcluded(excludedItemsValue)) {
            ConnectionWidget(context, attrs).also { rightItems.add(PanelItem(it)) }
        } else {
            null
        }
        // Inflating with a null root means the layout_ attributes on the XML root are not applied;
        // sizing comes from the PanelItem's WidgetSizeDescription instead.
        menuImageView = LayoutInflater.from(context).inflate(R.layout.topbar_menu_imageview, null)
        // The menu icon is added after every optional widget, so it is always the last right item.
        rightItems.add(PanelItem(menuImageView,
            null,
            0,
            null,
            0,
            WidgetSizeDescription(WidgetSizeDescription.SizeType.OTHER,
                WidgetSizeDescription.Dimension.WRAP,
                WidgetSizeDescription.Dimension.EXPAND),
            null))
        addRightWidgets(*rightItems.toTypedArray())
        // The panel as a whole expands in both dimensions.
        widgetSizeDescription = WidgetSizeDescription(WidgetSizeDescription.SizeType.OTHER,
            WidgetSizeDescription.Dimension.EXPAND,
            WidgetSizeDescription.Dimension.EXPAND)
    }
}
