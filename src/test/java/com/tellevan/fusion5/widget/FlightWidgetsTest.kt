/*
 * Tests the flight screen's widgets. Each widget is built on the application context and placed by
 * `place` in a themed AppCompatActivity. Camera, gimbal and air-link values are set through
 * KeyManager before the widget reads them, and are read back after taps to see what the widget
 * wrote. `click` lets 600 ms of looper time pass before tapping, while `tap` taps at once. `drawn`
 * renders a view onto a recording Canvas to check what it draws.
 */
package com.tellevan.fusion5.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.DialogX
import com.tellevan.fusion5.Host
import com.tellevan.fusion5.R
import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.widget.panel.topbar.FlightTopBarPanelWidget
import com.tellevan.fusion5.widget.gimble.GimbalAngelWidget
import com.tellevan.fusion5.widget.thermalmetering.SwitchImageView
import com.tellevan.fusion5.widget.thermalmetering.ThermalMeteringSettingWidget
import com.tellevan.fusion5.widget.zoombar.CameraFocusWidget
import com.tellevan.fusion5.widget.zoombar.CameraZoomWidget
import com.tellevan.fusion5.widget.zoombar.ThermalZoomWidget
import dji.sdk.keyvalue.key.AirLinkKey
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.DJIKeyInfo
import dji.sdk.keyvalue.key.GimbalKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraFocusMode
import dji.sdk.keyvalue.value.camera.CameraThermalPalette
import dji.sdk.keyvalue.value.camera.CameraType
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import dji.sdk.keyvalue.value.camera.ThermalDisplayMode
import dji.sdk.keyvalue.value.camera.ThermalGainMode
import dji.sdk.keyvalue.value.camera.ThermalGainModeTemperatureRange
import dji.sdk.keyvalue.value.camera.ThermalPIPPosition
import dji.sdk.keyvalue.value.camera.ThermalTemperatureMeasureMode
import dji.sdk.keyvalue.value.camera.ZoomRatiosRange
import dji.sdk.keyvalue.value.common.Attitude
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.common.DoubleMinMax
import dji.sdk.keyvalue.value.gimbal.GimbalAttitudeRange
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.manager.KeyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The flight screen's widgets, each placed in a plain activity as a flight screen would, the drone
 * played through the SDK stand-in's KeyManager.
 */
@RunWith(RobolectricTestRunner::class)
class FlightWidgetsTest {
    private val keys = KeyManager.getInstance()
    /**
     * Every camera and gimbal key here targets this component index.
     */
    private val cam = ComponentIndexType.LEFT_OR_MAIN

    /**
     * Builds a key for the given lens of the main camera.
     */
    private fun <T> lens(info: DJIKeyInfo<T>, lens: CameraLensType): DJIKey<T> = KeyTools.createCameraKey(info, cam, lens)
    private fun <T> zoomLens(info: DJIKeyInfo<T>) = lens(info, CameraLensType.CAMERA_LENS_ZOOM)
    private fun <T> thermal(info: DJIKeyInfo<T>) = lens(info, CameraLensType.CAMERA_LENS_THERMAL)
    private fun <T> drone(key: DJIKey<T>, value: T) = keys.setValue(key, value, null)
    /**
     * Runs the main looper's due tasks without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Reads back the value last written for [key], whether by the test or by a widget.
     */
    private fun value(key: DJIKey<*>): Any? = keys.getValue(key)

    /** A plain activity holding [views], as a flight screen's layout would place them. */
    private fun place(vararg views: View, width: Int = 600, height: Int = 150): AppCompatActivity {
        // The theme is set before setup, so onCreate and inflation use AppTheme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }
            .setup().get()
        val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        // Each view gets the same fixed size, which the drawing checks below depend on.
        views.forEach { root.addView(it, LinearLayout.LayoutParams(width, height)) }
        activity.setContentView(root)
        // Lets layout and posted work run before the test looks at the views.
        idle()
        return activity
    }

    /** A tap, a while after the last (the app drops a view's repeated taps within 500 ms). */
    private fun click(root: View, id: Int = View.NO_ID) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        tap(root, id)
    }

    /** A tap right after the last. */
    private fun tap(root: View, id: Int = View.NO_ID) {
        (if (id == View.NO_ID) root else root.findViewById(id)).performClick()
        // Lets the click's posted work run before the caller reads key values.
        idle()
    }

    @Test
    fun zoomAndFocusBarsReadTheCameraAndStepItsValues() {
        val ratio = zoomLens(CameraKey.KeyCameraZoomRatios)
        val ring = zoomLens(CameraKey.KeyCameraFocusRingValue)
        drone(KeyTools.createKey(CameraKey.KeyCameraType, cam), CameraType.M3T)
        drone(ratio, 10.0)
        drone(zoomLens(CameraKey.KeyCameraFocusMode), CameraFocusMode.AFC)
        drone(zoomLens(CameraKey.KeyCameraFocusRingMinValue), 0)
        drone(zoomLens(CameraKey.KeyCameraFocusRingMaxValue), 100)
        drone(ring, 40)
        val zoom = CameraZoomWidget(Host.app)
        val focus = CameraFocusWidget(Host.app)
        place(zoom, focus)
        // In AFC mode only the zoom bar becomes visible; the focus bar stays GONE.
        zoom.visible(true)
        focus.visible(true)
        assertEquals(View.VISIBLE, zoom.visibility)
        assertEquals(View.GONE, focus.visibility)

        // the zoom buttons take quick taps
        tap(zoom, R.id.image_add_button)
        // Each button tap steps the ratio by one: 10 to 11, then twice down to 9; `tap` works
        // here, so these buttons take taps without a wait.
        assertEquals(11.0, value(ratio))
        tap(zoom, R.id.image_reduce_button)
        tap(zoom, R.id.image_reduce_button)
        assertEquals(9.0, value(ratio))

        // manual focus: the focus ring takes the zoom bar's place
        drone(zoomLens(CameraKey.KeyCameraFocusMode), CameraFocusMode.MANUAL)
        // Lets the widgets handle the new focus mode; the zoom bar becomes INVISIBLE, not GONE.
        idle()
        assertEquals(View.INVISIBLE, zoom.visibility)
        assertEquals(View.VISIBLE, focus.visibility)
        tap(focus, R.id.image_add_button)
        // The focus ring steps by one from 40.
        assertEquals(41, value(ring))
        drone(ring, 70)
        // The ring's new value of 70 must reach the widget before the tap, so the step starts from
        // 70 and gives 69.
        idle()
        tap(focus, R.id.image_reduce_button)
        assertEquals(69, value(ring))
    }

    @Test
    fun zoomStepsStayWithinTheCameraTypesRange() {
        val ratio = zoomLens(CameraKey.KeyCameraZoomRatios)
        val type = KeyTools.createKey(CameraKey.KeyCameraType, cam)
        drone(type, CameraType.M3T)
        drone(ratio, 56.0)
        val zoom = CameraZoomWidget(Host.app)
        place(zoom, height = 400)
        tap(zoom, R.id.image_add_button)
        // 56 is the top of the M3T range, so a step up leaves it unchanged; a step down from 1
        // likewise stays at 1.
        assertEquals(56.0, value(ratio))
        drone(ratio, 1.0)
        idle()
        tap(zoom, R.id.image_reduce_button)
        assertEquals(1.0, value(ratio))
        // the bar dragged from its foot to past its top: the top of the range
        val bar = zoom.findViewById<View>(R.id.zoom_view)
        // The bar is drawn once before the touches; the recorded output is not used.
        drawn(bar)
        fun touch(action: Int, y: Float) = bar.onTouchEvent(MotionEvent.obtain(0, 0, action, bar.width / 2f, y, 0))
        touch(MotionEvent.ACTION_DOWN, bar.height.toFloat())
        touch(MotionEvent.ACTION_MOVE, bar.height / 2f)
        // Half the bar's height lands near the middle of 1..56, which is 28.5.
        assertEquals(28.0, value(ratio)!! as Double, 1.0)
        // A y above the bar's top clamps the ratio to the top of the range.
        touch(MotionEvent.ACTION_MOVE, -50f)
        touch(MotionEvent.ACTION_UP, -50f)
        assertEquals(56.0, value(ratio))

        drone(type, CameraType.ZENMUSE_H30)
        // The widget must take the new camera type before the ratio is set, so the H30's range
        // applies.
        idle()
        drone(ratio, 30.0)
        idle()
        tap(zoom, R.id.image_add_button)
        assertEquals(31.0, value(ratio))
        // Larger jumps clamp to the H30 range seen here, 2..400.
        zoom.changeZoom(500)
        assertEquals(400.0, value(ratio))
        zoom.changeZoom(-500)
        assertEquals(2.0, value(ratio))
    }

    @Test
    fun thermalZoomShowsTheRatioAndStepsThroughTheGears() {
        val ratio = thermal(CameraKey.KeyThermalZoomRatios)
        drone(thermal(CameraKey.KeyThermalZoomRatiosRange), ZoomRatiosRange(intArrayOf(1, 2, 4, 8), false))
        drone(ratio, 2.0)
        val zoom = ThermalZoomWidget(Host.app)
        place(zoom)
        val text = zoom.findViewById<TextView>(R.id.tvZoomValue)
        // The label shows the ratio with one decimal and an X.
        assertEquals("2.0X", text.text.toString())

        // `click` spaces the taps, since this widget drops repeated taps; each click moves to the
        // next gear, 2 to 4.
        click(zoom)
        assertEquals(4.0, value(ratio))
        assertEquals("4.0X", text.text.toString())
        drone(ratio, 8.0)
        click(zoom)
        // From the last gear, 8, a click wraps to the first, 1.
        assertEquals(1.0, value(ratio))
    }

    @Test
    fun thermalMeteringSetsPaletteFfcMeasureDisplayAndIsotherm() {
        DialogX.init(Host.app)
        drone(thermal(CameraKey.KeyThermalIsothermUpperValue), 120)
        drone(thermal(CameraKey.KeyThermalIsothermLowerValue), 20)
        drone(thermal(CameraKey.KeyThermalIsothermEnabled), false)
        drone(thermal(CameraKey.KeyThermalGainMode), ThermalGainMode.HIGH)
        drone(thermal(CameraKey.KeyThermalGainModeTemperatureRange), ThermalGainModeTemperatureRange(-20.0, 150.0, -40.0, 550.0))
        drone(thermal(CameraKey.KeyThermalPalette), CameraThermalPalette.WHITE_HOT)
        drone(thermal(CameraKey.KeyThermalPaletteRange), listOf(CameraThermalPalette.WHITE_HOT, CameraThermalPalette.BLACK_HOT))
        val widget = ThermalMeteringSettingWidget(Host.app)
        val activity = place(widget, height = 400)
        // The widget stays hidden until a camera source is set; a thermal lens with the infrared
        // stream shows it within 3 s.
        assertEquals(View.GONE, widget.visibility)
        widget.updateCameraSource(cam, CameraLensType.CAMERA_LENS_THERMAL, CameraVideoStreamSourceType.INFRARED_CAMERA)
        assertTrue(Host.idleUntil(3000) { widget.visibility == View.VISIBLE })

        val measure = thermal(CameraKey.KeyThermalTemperatureMeasureMode)
        click(widget, R.id.ivTopMeasure)
        // From no mode set, the first click gives SPOT and the second gives REGION.
        assertEquals(ThermalTemperatureMeasureMode.SPOT, keys.getValue(measure))
        click(widget, R.id.ivTopMeasure)
        assertEquals(ThermalTemperatureMeasureMode.REGION, keys.getValue(measure))

        click(widget, R.id.ivTopFfc)
        // This button is checked only by the toast it shows.
        assertEquals("FFC校准成功", ShadowToast.getTextOfLatestToast())

        click(widget, R.id.ivTopPip)
        // Picture-in-picture is set side by side and hides the measure button; a second click
        // returns to thermal only.
        assertEquals(ThermalDisplayMode.PIP, keys.getValue(thermal(CameraKey.KeyThermalDisplayMode)))
        assertEquals(ThermalPIPPosition.SIDE_BY_SIDE, keys.getValue(thermal(CameraKey.KeyThermalPIPPosition)))
        assertEquals(View.GONE, widget.findViewById<View>(R.id.ivTopMeasure).visibility)
        click(widget, R.id.ivTopPip)
        assertEquals(ThermalDisplayMode.THERMAL_ONLY, keys.getValue(thermal(CameraKey.KeyThermalDisplayMode)))

        // the palette panel, once the camera's palettes arrived: the current one marked, a pick set on the camera
        val decor = activity.window.decorView
        // Clicks the palette button until the panel is in the window's view tree, since the
        // camera's palettes arrive after the widget starts.
        assertTrue(Host.idleUntil(3000) { click(widget, R.id.ivTopPalette); decor.findViewById<View>(R.id.rv_palette) != null })
        idle()
        val palettes = decor.findViewById<RecyclerView>(R.id.rv_palette)
        fun icon(i: Int) = palettes.getChildAt(i).findViewById<View>(R.id.paletteIv)
        // Two labels, in the order of the palette range set above.
        assertEquals(listOf("白热", "黑热"), Host.texts(palettes))
        // The camera's current WHITE_HOT is the selected one.
        assertTrue(icon(0).isSelected)
        click(icon(1))
        assertEquals(CameraThermalPalette.BLACK_HOT, value(thermal(CameraKey.KeyThermalPalette)))
        // Picking the second palette sets it on the camera and moves the selection.
        assertTrue(icon(1).isSelected && !icon(0).isSelected)

        // isotherm: on, and its bounds stepped from the camera's 20..120
        val isotherm = decor.findViewById<SwitchImageView>(R.id.siv_vision)
        // The switch starts off, matching the camera's isotherm being disabled.
        assertFalse(isotherm.isOpen)
        click(isotherm)
        assertEquals(true, value(thermal(CameraKey.KeyThermalIsothermEnabled)))
        click(decor, R.id.iv_hypothermia_plus)
        // The lower bound steps up by one from 20, and the upper bound below steps down by one
        // from 120.
        assertEquals(21, value(thermal(CameraKey.KeyThermalIsothermLowerValue)))
        click(decor, R.id.iv_hyperthermia_minus)
        assertEquals(119, value(thermal(CameraKey.KeyThermalIsothermUpperValue)))
        activity.finish()
    }

    @Test
    fun gimbalScaleFollowsTheAttitudeWithinItsRange() {
        drone(KeyTools.createKey(GimbalKey.KeyGimbalAttitudeRange, cam),
            GimbalAttitudeRange(DoubleMinMax(-45.0, 25.0), DoubleMinMax(0.0, 0.0), DoubleMinMax(-90.0, 90.0)))
        drone(KeyTools.createKey(GimbalKey.KeyGimbalAttitude, cam), Attitude(-20.4, 0.0, 0.0))
        val scale = GimbalAngelWidget(Host.app)
        place(scale, width = 200, height = 1000)
        // the scale runs -50..30 (widened to tens), top to bottom 30..-50 in 14 ticks of 6 degrees below a 37.5 margin:
        // -20 lies 50 degrees below the top tick
        assertEquals(listOf("-20"), drawn(scale).texts)
        // 925 equals 1000 less twice 37.5; 925 / 14 ≈ 66.07 px per tick, times 50 / 6 ticks ≈
        // 550.6, plus 37.5 ≈ 588.1.
        assertEquals(37.5f + 925f / 14 * 50 / 6, drawn(scale).marker!!, 0.5f)

        drone(KeyTools.createKey(GimbalKey.KeyGimbalAttitudeRange, cam),
            GimbalAttitudeRange(DoubleMinMax(-90.0, 30.0), DoubleMinMax(0.0, 0.0), DoubleMinMax(-90.0, 90.0)))
        drone(KeyTools.createKey(GimbalKey.KeyGimbalAttitude, cam), Attitude(-60.0, 0.0, 0.0))
        // Lets the scale take the new range and attitude before it is drawn.
        idle()
        assertEquals(listOf("-60"), drawn(scale).texts)
        // -90..30 gives 21 ticks; -60 lies 90 degrees below the top: 925 / 21 ≈ 44.05 px × 15 ≈
        // 660.7, plus 37.5 ≈ 698.2.
        assertEquals(37.5f + 925f / 21 * 90 / 6, drawn(scale).marker!!, 0.5f)
        // out of the range: the value is shown, the marker isn't
        drone(KeyTools.createKey(GimbalKey.KeyGimbalAttitude, cam), Attitude(-95.0, 0.0, 0.0))
        idle()
        assertEquals(listOf("-95"), drawn(scale).texts)
        // -95 is below the range's -90, so no line is drawn with the marker's stroke.
        assertNull(drawn(scale).marker)
    }

    @Test
    fun topBarPlacesTheStatusWidgetsAndLeavesVisionOutOnAMini3() {
        val bar = FlightTopBarPanelWidget(Host.app)
        place(bar, width = 1200, height = 60)
        val left = listOf(bar.customBackButton, bar.systemStatusWidget!!, bar.deviceHealthAndStatusWidget!!)
        val right = listOf(bar.flightModeWidget!!, bar.simulatorIndicatorWidget!!, bar.airSenseWidget!!, bar.gpsSignalWidget!!,
            bar.visionWidget!!, bar.remoteControllerSignalWidget!!, bar.videoSignalWidget!!, bar.batteryWidget!!,
            bar.connectionWidget!!, bar.menuImageView)
        for (group in listOf(left, right)) {
            val parent = group[0].parent as ViewGroup
            // Each group's parent holds exactly that group, in that order, with nothing else.
            assertEquals(group, (0 until parent.childCount).map { parent.getChildAt(it) })
            assertTrue(group.all { it.isAttachedToWindow })
        }

        // Set before the second bar is built; finally restores it, since the cache is shared by
        // all tests.
        AircraftCacheHelper.instance.productType = ProductType.DJI_MINI_3
        try {
            val mini = FlightTopBarPanelWidget(Host.app)
            place(mini, width = 1200, height = 60)
            assertNull(mini.visionWidget)
            // The right group's ten views, less the vision widget, leave nine.
            assertEquals(9, (mini.menuImageView.parent as ViewGroup).childCount)
        } finally {
            AircraftCacheHelper.instance.productType = null
        }
    }

    @Test
    fun netInfoShowsTheLinksSignalQualityAndDataRate() {
        drone(KeyTools.createKey(AirLinkKey.KeySignalQuality), 80)
        drone(KeyTools.createKey(AirLinkKey.KeyDynamicDataRate), 12.5)
        val info = NetInfoTextView(Host.app)
        place(info)
        // Updates start only here and are stopped with stopLiving at the end; the text is awaited
        // for up to 3 s.
        info.startShowNetSpeed()
        assertTrue(Host.idleUntil(3000) { info.text.contains("图传信号强度:80") })
        // The data rate of 12.5 set above appears in the text as sent.
        assertTrue(info.text.toString(), info.text.contains("传输速度:") && info.text.contains("图传码率12.5Mbps"))
        info.stopLiving()
    }

    /** What a view draws: its texts, and the y of the thick (current value) line. */
    private class Drawn(val texts: MutableList<String> = ArrayList(), var marker: Float? = null)

    /**
     * A Canvas without a bitmap whose text and line calls are recorded, not drawn.
     */
    private fun drawn(view: View): Drawn {
        val out = Drawn()
        view.draw(object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                out.texts += text
            }

            override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
                // A 5-pixel stroke marks the current value's line; if several are drawn, the last
                // one's start y is kept.
                if (paint.strokeWidth == 5f) out.marker = startY
            }
        })
        return out
    }
}
