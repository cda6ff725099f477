/*
 * Drives the flight screen's popups and dialogs under Robolectric, each test opening one from the
 * Screen fragment that openScreen attaches before every test. A test taps views through click and
 * then checks the popup's views, the callbacks it fires and what it writes back to KeyManager,
 * PinPointService or the keyboard table. Popups that open their own window are found through
 * windows() and shown(), which read WindowManagerGlobal's view list by reflection. The keys and
 * PinPointService singletons are reset or set at the start of each test that reads them, so the
 * tests do not rely on each other's values.
 */
package com.tellevan.fusion5.widget.dialog

import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.DialogX
import com.tellevan.fusion5.Host
import com.tellevan.fusion5.R
import com.tellevan.fusion5.base.viewmodel.EventLiveData
import com.tellevan.fusion5.entity.action.WindPlanMark
import com.tellevan.fusion5.entity.db.RepositoryProvider
import com.tellevan.fusion5.entity.keyborad.KeyBoardEntity
import com.tellevan.fusion5.entity.keyborad.KeyBoardEnum
import com.tellevan.fusion5.entity.keyborad.KeyCombinationItem
import com.tellevan.fusion5.entity.keyborad.KeyFunctionEnum
import com.tellevan.fusion5.entity.action.WindPlanMarkCoordinate
import com.tellevan.fusion5.entity.laserpoint.LaserPointEvent
import com.tellevan.fusion5.entity.plan.DjiMarkerEntity
import com.tellevan.fusion5.entity.plan.DjiPolygonEntity
import com.tellevan.fusion5.manager.CameraKeyManager
import com.tellevan.fusion5.ui.adapter.KeyCombinationListAdapter
import com.tellevan.fusion5.widget.laserpoint.LaserRangeView
import com.amap.api.maps.model.LatLng
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.LaserMeasureInformation
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.common.LocationCoordinate3D
import dji.sdk.keyvalue.value.flightcontroller.CompassCalibrationState
import dji.v5.manager.KeyManager
import dji.v5.ux.core.model.Location3D
import dji.v5.ux.core.model.PinPoint
import dji.v5.ux.core.model.PinPointService
import dji.v5.ux.mapkit.core.maps.DJIMap
import dji.v5.ux.mapkit.core.models.DJILatLng
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The flight screen's popups and dialogs, opened from a fragment of a plain activity as a flight
 * screen would, the drone played through the SDK stand-in's KeyManager.
 */
@RunWith(RobolectricTestRunner::class)
class FlightPopupsTest {
    /**
     * Tests use setValue to report the drone's side and getValue to read back what a popup wrote.
     */
    private val keys = KeyManager.getInstance()
    /**
     * Set up fresh by openScreen before each test.
     */
    private lateinit var activity: AppCompatActivity
    /**
     * The Screen added to the activity; popups take it as their owner, and tests add views to its
     * root.
     */
    private lateinit var fragment: Fragment

    /**
     * A fragment whose whole view is an empty FrameLayout, so tests can add a LaserRangeView or a
     * label to it and anchor popups there.
     */
    class Screen : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) = FrameLayout(inflater.context)
    }

    @Before
    fun openScreen() {
        // setup() runs onCreate, so the app theme has to be set on the unstarted activity first;
        // AppCompat and material views inflated later read their attributes from it.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }
            .setup().get()
        fragment = Screen()
        // commitNow, unlike commit, creates the fragment's view before the test body runs, so
        // fragment.view is never null there.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // DialogX needs the activity before any of its dialogs shows.
        DialogX.init(activity)
        // Runs the work that fragment creation posted to the main looper.
        idle()
    }

    /**
     * Runs every task already due on the paused main looper without moving its clock, so posted UI
     * updates land before an assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A tap, a while after the last (the app drops a view's repeated taps within 500 ms). */
    private fun click(view: View) {
        // Moves the looper clock 600 ms past the previous tap, outside the 500 ms window, so the
        // next tap is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        idle()
    }

    /** The views of the windows on the screen (the activity's and its popups'). */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { g ->
        (g.getDeclaredField("mViews").apply { isAccessible = true }.get(g.getMethod("getInstance").invoke(null)) as List<View>).toList()
    }

    /** A shown view of the screen's windows; a popup's window wraps its decor view without listing it as a child. */
    private fun <V : View> shown(id: Int): V? = windows().firstNotNullOfOrNull { root ->
        val decor = root.javaClass.declaredFields.firstOrNull { it.name == "mTarget" }?.apply { isAccessible = true }?.get(root) as? View
        (decor ?: root).findViewById<V>(id)?.takeIf { it.isShown }
    }

    /**
     * Shows a camera laser reading, then uses the pin colour popup, the pin list's colour filter,
     * a rename and a two-tap delete.
     */
    @Test
    fun laserRangeAndPinPointsPickListRenameAndDelete() {
        // the laser range, as the camera measures it
        val laser = LaserRangeView(activity)
        (fragment.view as ViewGroup).addView(laser)
        // The listener is registered before the value is set, so the setValue below reaches it.
        CameraKeyManager.listenLaserMeasureInformation(laser) { it?.let(laser::updateLaserRangeResult) }
        // Reports a measurement on the main camera: position at 52.5 m altitude and a range of
        // 123.25.
        keys.setValue(KeyTools.createKey(CameraKey.KeyLaserMeasureInformation, ComponentIndexType.LEFT_OR_MAIN),
            LaserMeasureInformation(LocationCoordinate3D(30.1, 120.2, 52.5), 123.25), null)
        idle()
        assertEquals("123.25 m", laser.findViewById<TextView>(R.id.tvRng).text.toString())
        // The altitude is shown with two decimals: 52.5 becomes "52.50 m".
        assertEquals("52.50 m", laser.findViewById<TextView>(R.id.tvAsl).text.toString())

        PinPointService.getInstance().apply {
            // PinPointService is a process-wide singleton, so pins from earlier tests are cleared
            // first.
            clearPointsAll()
            // This pin has no name, and the list shows it by its number, "1".
            addPinPoint(PinPoint(1, Color.RED, Location3D(30.1, 120.2, 50.0)))
            addPinPoint(PinPoint(2, "桥", Color.BLUE, Location3D(30.2, 120.3, 50.0)))
        }
        val event = EventLiveData<LaserPointEvent>()
        val events = ArrayList<LaserPointEvent>()
        // observeForever needs no lifecycle owner, so every event is kept in order in events.
        event.observeForever { events += it }

        // the colour of the next pin, then the list of all
        var picked: Pair<Int, Int>? = null
        // The callback gets the icon resource and the colour of the picked pin.
        val init = PinPointInitPopupWindow(fragment, event) { icon, color -> picked = icon to color }
        init.show(laser)
        idle()
        click(init.findViewById(R.id.rb_green))
        assertEquals(R.mipmap.ic_fly_pin_point_green to Color.GREEN, picked)
        // "See all" closes this popup and opens the list in another window, which shown finds.
        click(init.findViewById(R.id.tv_see_all_point))
        assertFalse(init.isShowing)
        val rows = shown<RecyclerView>(R.id.laserRangePointRecyclerView)!!
        // The RecyclerView lays out its rows only after the looper runs.
        idle()
        fun names() = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvPointName).text.toString() }
        assertEquals(listOf("1", "桥"), names())
        // Tapping the red check box drops the red pin, leaving only the blue one.
        click(shown(R.id.cb_red)!!)
        assertEquals(listOf("桥"), names())

        // rename a row
        click(rows.getChildAt(0).findViewById(R.id.ivPointEdit))
        val name = shown<EditText>(R.id.etPointName)!!
        assertEquals("桥", name.text.toString())
        name.setText("东桥")
        click(shown(R.id.ivPointConfirm)!!)
        // points[1] is the second pin added, the one renamed.
        assertEquals("东桥", PinPointService.getInstance().points[1].name)
        assertEquals(listOf("东桥"), names())
        // A type 1 event carries the renamed point.
        assertEquals(LaserPointEvent(1, PinPointService.getInstance().points[1]), events.last())

        // delete it: two taps
        click(rows.getChildAt(0).findViewById(R.id.ivPointDelete))
        click(rows.getChildAt(0).findViewById(R.id.tvPointDelete))
        assertEquals(0, rows.adapter!!.itemCount)
        // A deletion is reported as a type 0 event that carries the deleted point.
        assertEquals(0, events.last().type)
        assertEquals("东桥", events.last().bean.name)
    }

    /**
     * Shows a pin's card, edits its name and colour through the editor it opens, then deletes the
     * pin from the card.
     */
    @Test
    fun pinPointCardEditsNameAndColourAndDeletes() {
        val point = PinPoint(3, "路口", Color.YELLOW, Location3D(30.123456789, 120.5, 40.0))
        val event = EventLiveData<LaserPointEvent>()
        val events = ArrayList<LaserPointEvent>()
        event.observeForever { events += it }
        val card = PinPointEditDialog(fragment, point, event)
        card.showPopupWindow()
        idle()
        assertEquals("路口", card.findViewById<TextView>(R.id.tvPointName).text.toString())
        // Both coordinates are shown with six decimals and a comma between them: 30.123456789
        // rounds to 30.123457, and 120.5 becomes 120.500000.
        assertEquals("30.123457,120.500000", card.findViewById<TextView>(R.id.tvPointLatLng).text.toString())

        // Editing closes the card and opens the name and colour editor in another window.
        click(card.findViewById(R.id.ivPointEdit))
        assertFalse(card.isShowing)
        shown<EditText>(R.id.etTargetName)!!.setText("路口北")
        // Typing writes into point.name at once, with no confirm step.
        assertEquals("路口北", point.name)
        // The tip counts the three characters typed against a limit of eight.
        assertEquals("3/8", shown<TextView>(R.id.tvInputLimitTips)!!.text.toString())
        click(shown(R.id.rb_red)!!)
        assertEquals(Color.RED, point.color)
        // One type 1 event for the name and one for the colour.
        assertEquals(listOf(1, 1), events.map { it.type })

        // The same card can be shown again after it was dismissed.
        card.showPopupWindow()
        idle()
        click(card.findViewById(R.id.ivDeletePoint))
        click(card.findViewById(R.id.tvPointDelete))
        assertEquals(LaserPointEvent(0, point), events.last())
        assertFalse(card.isShowing)
    }

    /**
     * Builds a mark with two coordinates, 30.1/120.2 and 30.2/120.3, whose id is "m-" plus the
     * name; type selects how the mark is listed and shown.
     */
    private fun mark(type: String, name: String, note: String = "", view: Boolean = true) = WindPlanMark(
        area = "1200", color = "#FF0000", createTime = "", createdBy = "", distance = "350", icon = "3", id = "m-$name",
        name = name, nameLat = "30.1", nameLon = "120.2", note = note, planId = "p1", lineType = "", type = type, view = view,
        points = listOf(WindPlanMarkCoordinate("50", "", "", "c1", 30.1, 120.2, "m-$name", 0),
            WindPlanMarkCoordinate("50", "", "", "c2", 30.2, 120.3, "m-$name", 1)))

    @Test
    fun planMarksListShowAndDrawOnTheMap() {
        // The "explain" mark has an empty name, and its row shows its note instead.
        val marks = mutableListOf(mark("point", "A点"), mark("explain", "", note = "注意施工", view = false), mark("area", "B区"))
        val list = PlanMarkListPopupWindow(fragment, marks)
        val visible = ArrayList<String>()
        val moved = ArrayList<String>()
        // The first lambda runs on a row tap and the second on the row's move-to-map icon.
        list.setOnItemClickListener({ visible += it.id }, { moved += it.id })
        list.showAtScreenStart(fragment.requireView())
        idle()
        val rows = list.findViewById<RecyclerView>(R.id.mRecyclerview)
        assertEquals(listOf("A点", "注意施工", "B区"), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() })
        // Tapping row 2 reports the area mark; tapping row 0's icon reports the point mark.
        click(rows.getChildAt(2))
        click(rows.getChildAt(0).findViewById(R.id.iv_move_map))
        assertEquals(listOf("m-B区"), visible)
        assertEquals(listOf("m-A点"), moved)

        val info = PlanMarkerInfoPopupWindow(fragment, marks[0])
        info.showAtScreenBottom()
        idle()
        assertTrue(info.isShowing)
        // A point mark shows its type, its name, then longitude and latitude from nameLon and
        // nameLat.
        assertEquals(listOf("类型：标点", "名称：A点", "经度：120.2", "纬度：30.1"),
            listOf(R.id.tv_type, R.id.tv_name, R.id.tv_info, R.id.tv_info_2).map { info.findViewById<TextView>(it).text.toString() })
        val area = PlanMarkerInfoPopupWindow(fragment, marks[2])
        // This popup is never shown, yet its views already carry the area mark's text, so the
        // content is filled when it is built.
        assertEquals("面积：1200m²", area.findViewById<TextView>(R.id.tv_info).text.toString())
        assertEquals(View.GONE, area.findViewById<View>(R.id.tv_info_2).visibility)

        // the marks drawn on the flight map
        val map = DJIMap()
        // DjiMarkerEntity takes AMap LatLng, while DjiPolygonEntity below takes DJILatLng.
        val point = DjiMarkerEntity(activity, marks[0].points.map { LatLng(it.lat, it.log) }, marks[0])
        point.addMarker(map, marks[0].getPointMarkerBitmap())
        val zone = DjiPolygonEntity(activity, marks[2].points.map { DJILatLng(it.lat, it.log) }, marks[2])
        zone.addPolygon(map)
        // Five markers in all, counted by the test as 2 + 1 + 2.
        assertEquals(2 + 1 + 2, map.markers.size)
        // The polygon's vertices are the area mark's two coordinates, in order.
        assertEquals(listOf(DJILatLng(30.1, 120.2), DJILatLng(30.2, 120.3)), map.polygons.single().options.points)
        // Hides the polygon without removing it from the map.
        zone.isVisible(false)
        assertFalse(map.polygons.single().isVisible)
        // After both cleanMarker calls the map holds no marker or polygon.
        point.cleanMarker()
        zone.cleanMarker()
        assertTrue(map.markers.isEmpty() && map.polygons.isEmpty())
    }

    /**
     * The motors state decides whether calibration may start.
     */
    private val motors = KeyTools.createKey(FlightControllerKey.KeyAreMotorsOn)
    /**
     * Popups write this key to start or stop calibration, and tests write it to report progress.
     */
    private val compass = KeyTools.createKey(FlightControllerKey.KeyCompassCalibrationStatus)

    @Test
    fun compassCalibrationFollowsTheStatusAndStopsOnDismiss() {
        // Motors off, so opening the popup may start calibration.
        keys.setValue(motors, false, null)
        keys.setValue(compass, CompassCalibrationState.IDLE, null)
        val popup = CompassCheckPopupWindow(activity)
        popup.showAtScreenBottom(null)
        idle()
        // Showing the popup starts calibration: the state moves from IDLE to HORIZONTAL.
        assertEquals(CompassCalibrationState.HORIZONTAL, keys.getValue(compass))
        val tips = popup.findViewById<TextView>(R.id.tvCompassTips)
        // Reported from the drone's side; the tips text follows the new state.
        keys.setValue(compass, CompassCalibrationState.VERTICAL, null)
        idle()
        assertEquals(activity.getString(R.string.compass_vertical_tips), tips.text.toString())

        // cancelled halfway: the calibration is stopped
        click(popup.findViewById(R.id.tvCheckCompass))
        assertFalse(popup.isShowing)
        assertEquals(CompassCalibrationState.IDLE, keys.getValue(compass))

        // finished: the popup closes itself
        val again = CompassCheckPopupWindow(activity)
        again.showAtScreenBottom(null)
        idle()
        // Success closes the popup on its own and leaves the state at SUCCEEDED.
        keys.setValue(compass, CompassCalibrationState.SUCCEEDED, null)
        idle()
        assertFalse(again.isShowing)
        assertEquals(CompassCalibrationState.SUCCEEDED, keys.getValue(compass))
    }

    /**
     * With the motors on, opening the popup shows a toast and leaves the compass state at IDLE.
     */
    @Test
    fun compassCalibrationNeverStartsWithTheMotorsOn() {
        keys.setValue(motors, true, null)
        keys.setValue(compass, CompassCalibrationState.IDLE, null)
        val popup = CompassCheckPopupWindow(activity)
        popup.showAtScreenBottom(null)
        idle()
        assertEquals("请勿在飞行器电机起转后启动指南针校准", ShadowToast.getTextOfLatestToast())
        assertEquals(CompassCalibrationState.IDLE, keys.getValue(compass))
        // Closed explicitly, because nothing here makes it close itself.
        popup.dismiss()
    }

    /**
     * onStateChange toggles each popup: the first call shows it and the second hides it.
     */
    @Test
    fun simulatorAndSystemStatusPopupsToggleOnTheirWidgetsState() {
        val simulator = SimulatorControlWidgetPopupWindow(fragment)
        simulator.onStateChange(null)
        idle()
        assertTrue(simulator.isShowing)
        // The simulator widget is in the popup's own window, so it is looked up with shown.
        assertTrue(shown<View>(R.id.widget_simulator_control) != null)
        simulator.onStateChange(null)
        idle()
        assertFalse(simulator.isShowing)

        val status = SystemStatusListPanelWidgetPopupWindow(fragment)
        status.onStateChange(null)
        idle()
        assertTrue(status.isShowing)
        val panel = shown<ViewGroup>(R.id.systemStatusListPanelWidget)!!
        // A tap on the status panel's first child closes the popup.
        click(panel.getChildAt(0))
        assertFalse(status.isShowing)
    }

    /**
     * The date picked is reported on confirm, and a date turned to and then cancelled is dropped.
     */
    @Test
    fun dateSpinnerGivesThePickedDateOrCancels() {
        val dialog = DateSpinnerDialog()
        val picked = ArrayList<String>()
        var cancelled = 0
        dialog.setChecklistener { picked += it }
        dialog.setCancellistener { cancelled++ }
        // A leap day, to check that it survives the round trip unchanged.
        dialog.setDefaultTime("2024-02-29")
        dialog.show()
        idle()
        // This dialog's buttons are in the activity's decor view, not in a separate window.
        click(activity.window.decorView.findViewById(R.id.btn_pos))
        assertEquals(listOf("2024-02-29"), picked)

        // a date turned to and then cancelled is dropped: the next opening shows the confirmed one
        dialog.show()
        idle()
        // Turned while the dialog is open, then cancelled below, so 2023-05-01 is never reported.
        dialog.setDefaultTime("2023-05-01")
        click(activity.window.decorView.findViewById(R.id.btn_neg))
        assertEquals(1, cancelled)
        dialog.show()
        idle()
        click(activity.window.decorView.findViewById(R.id.btn_pos))
        assertEquals(listOf("2024-02-29", "2024-02-29"), picked)
    }

    /**
     * The handset dialogs' list is in the activity's decor view.
     */
    private fun rows(): RecyclerView = activity.window.decorView.findViewById<RecyclerView>(R.id.rv_key)

    /**
     * The label text of each laid-out row, in order.
     */
    private fun rowTexts() = rows().let { r -> (0 until r.childCount).map { r.getChildAt(it).findViewById<TextView>(R.id.tv_operator_name).text.toString() } }

    /**
     * The indices of the rows whose tick is visible.
     */
    private fun ticked() = rows().let { r -> (0 until r.childCount).filter { r.getChildAt(it).findViewById<View>(R.id.tv_tick).visibility == View.VISIBLE } }

    /**
     * Repository calls suspend, so the test body runs inside runBlocking.
     */
    @Test
    fun handsetKeyFunctionsRoundTripThroughTheKeyboardTable() = runBlocking {
        val table = RepositoryProvider.providerMediaFileCacheRepository(activity)
        // The table is cleared and refilled with the defaults, so the rows read below are known.
        table.deleteKeyboardAll()
        table.initDefaultKeyboardValue()
        // The check listener for both handset dialogs: it stores the key's keycode with the
        // function's title and value; a null key or function throws.
        val save: (KeyFunctionEnum?, KeyBoardEntity?) -> Unit = { function, key ->
            runBlocking { table.insertKeyboardEntity(KeyBoardEntity(key!!.keycode, function!!.title).apply { functionValue = function.value }) }
        }
        val c1 = table.getKeyboardByKeycode(KeyBoardEnum.C1.keycode)
        // The dialogs are anchored to this label, and a pick replaces its text with the function's
        // title.
        val label = TextView(activity).apply { text = c1.title }
        (fragment.view as ViewGroup).addView(label)

        // C1: the gimbal tab ticks its function; another pick is written back under C1
        val functions = HandsetFunctionDialog(activity)
        functions.setChecklistener(save)
        var cancelled = 0
        functions.setCancellistener { cancelled++ }
        functions.showAtParent(label, c1.title, c1, Gravity.BOTTOM)
        idle()
        val tabs = activity.window.decorView.findViewById<com.google.android.material.tabs.TabLayout>(R.id.key_tabs)
        // Four tabs, in this order.
        assertEquals(listOf("相机", "云台", "飞控", "APP"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.select()
        idle()
        assertEquals(listOf("云台回中", "云台俯仰回中", "云台偏航角回中", "未定义"), rowTexts())
        // C1's default function is row 0 of the second tab.
        assertEquals(listOf(0), ticked())
        // Picking row 1 updates the label and, through save, writes C1's row.
        click(rows().getChildAt(1))
        assertEquals("云台俯仰回中", label.text.toString())
        val saved = table.getKeyboardByKeycode(KeyBoardEnum.C1.keycode)
        assertEquals(KeyFunctionEnum.GIMBAL_ONLY_PITCH, KeyFunctionEnum.fromCode(saved.functionValue))
        // The table holds five rows after the write.
        assertEquals(5, table.getKeyboards().size)
        // closed again without a pick: only then is the caller told of a cancel
        functions.showAtParent(label, c1.title, c1, Gravity.BOTTOM)
        idle()
        functions.dismiss()
        idle()
        assertEquals(1, cancelled)

        // C4, the wheel: zoom or EV only
        val c4 = table.getKeyboardByKeycode(KeyBoardEnum.C4.keycode)
        val wheel = HandsetC4KeyDialog(activity)
        wheel.setChecklistener(save)
        wheel.showAtParent(label, c4, Gravity.BOTTOM)
        idle()
        // The C4 dialog lists only these two functions.
        assertEquals(listOf("变焦", "EV调节"), rowTexts())
        click(rows().getChildAt(1))
        assertEquals(KeyFunctionEnum.CAMERA_SCROLL_EV.value, table.getKeyboardByKeycode(KeyBoardEnum.C4.keycode).functionValue)

        // a combination's second key, picked among the five-way keys, then its function read back by the sum
        val combinations = KeyCombinationListAdapter()
        combinations.setNewInstance(mutableListOf(KeyCombinationItem(KeyBoardEnum.C1, KeyBoardEnum.FIVE_UP, KeyFunctionEnum.UNDEFINED)))
        val keysDialog = HandsetKeyDialog(activity)
        // The listener gets the row position, the key slot being picked, the key and the item, and
        // replaces the adapter's item with a copy holding the new key.
        keysDialog.setListener { position, type, key, item ->
            assertEquals(1, type)
            combinations.setCurrentItem(position, item.copy(keycode2 = key))
        }
        // Position 0, slot 1, the combination's second key.
        keysDialog.setCurrentItem(0, 1, combinations.getItem(0))
        keysDialog.showAtParent(label, Gravity.BOTTOM)
        idle()
        assertEquals(listOf("上", "下", "左", "右"), rowTexts())
        // The current second key, up, is row 0 and comes ticked.
        assertEquals(listOf(0), ticked())
        // Row 2 is the five-way left key.
        click(rows().getChildAt(2))
        val item = combinations.getItem(0)
        assertEquals(KeyBoardEnum.FIVE_LEFT, item.keycode2)
        // The function is stored under the combination's own keycode and title.
        save(KeyFunctionEnum.ALL_LED, KeyBoardEntity(item.combinationKeyCode, item.combinationTitle))
        // The row read back from keycode 13 is handed to updateItem, which sets its function on
        // the item held above.
        combinations.updateItem(13, table.getKeyboardByKeycode(13))
        assertEquals(KeyFunctionEnum.ALL_LED, item.function)
    }
}
