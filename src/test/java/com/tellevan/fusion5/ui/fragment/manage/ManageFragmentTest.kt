package com.tellevan.fusion5.ui.fragment.manage

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.request.Request
import com.kongzue.dialogx.dialogs.PopMenu
import com.kongzue.dialogx.interfaces.BaseDialog
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.tellevan.fusion5.Host
import com.tellevan.fusion5.R
import com.tellevan.fusion5.api.ApiClient
import com.tellevan.fusion5.base.fragment.BaseDataBindingHttpRecycleViewFragment
import com.tellevan.fusion5.config.AppConfig
import com.tellevan.fusion5.entity.media.MediaFileCache
import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.ui.activity.MainActivity
import com.tellevan.fusion5.ui.fragment.submit.dialog.AlbumDialog
import com.tellevan.fusion5.ui.fragment.submit.plate.IKeyboardView
import com.tellevan.fusion5.view.windowview.submit.ManagePlateDialog
import com.tellevan.fusion5.viewmodel.PlateDownloadViewModel
import dji.open.pilot.base.ui.NavigateAction
import dji.open.pilot.base.ui.model.ViewPageType
import dji.open.pilot.client.manager.RemoteServerConfigManager
import dji.open.pilot.client.manager.ServerState
import dji.open.pilot.client.manager.ui.NavigateManager
import dji.open.pilot.client.manager.ui.RemoteViewPageManager
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.ProductKey
import dji.sdk.keyvalue.value.camera.MediaFileType
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.manager.KeyManager
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Task management: signed in, Pilot connected and a drone on the remote, MainActivity shows
 * StatusFragment; "任务管理" tapped in Pilot's floating box opens ManageFragment on the cases the back-office
 * stand-in holds, filed through the app's own evidence calls. Each test flies its own drone, so each sees
 * only its own cases. The first test runs before any drone was connected.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ManageFragmentTest {
    /**
     * Set by start; null if start never ran, hence the safe calls in close.
     */
    private var controller: ActivityController<MainActivity>? = null
    /**
     * Serial of this test's drone; illegalIds keeps only cases whose pilotSn matches it, so each
     * test counts only its own cases.
     */
    private var sn = ""

    /** The drone is switched off, the app closed. */
    @After
    fun close() {
        // Clearing the product type switches the drone off before the activity is destroyed;
        // dialogs still open are cleaned afterwards.
        KeyManager.getInstance().setValue(KeyTools.createKey(ProductKey.KeyProductType), null, null)
        settle()
        controller?.pause()?.stop()?.destroy()
        BaseDialog.cleanAll()
    }

    @Test
    fun a_noDroneNoCodesOrRoadsAsked() {
        // With null no serial is reported, so droneSn stays empty, and neither the traffic codes
        // nor the road info are requested.
        start(null)
        val f = openManage()
        assertEquals("", AircraftCacheHelper.instance.droneSn)
        assertNull(f.mViewModel.trafficInfoData.value)
        assertNull(f.managePlateDialog.trafficCodeList)
    }

    @Test
    fun d1_tabsLoadTheirListsTenAPageWithRefreshAndLoadMore() {
        start("SN-D1")
        // The oldest case alone gets a photo, so a thumbnail load can be checked once load-more
        // brings it in.
        val oldest = file(0, photos = 1)
        // Eleven illegal cases in all: ten fill the first page, and the eleventh, the oldest,
        // comes only by load-more.
        repeat(9) { file(0) }
        val newest = file(0)
        // Only the newest case gets a plate and road; being newest, it is the top row.
        illegal(newest, "1039", "10001", "001", "浙A12345", 2)
        val accident = file(1)
        // One accident with level 3, shown on tab 1 as the text asserted below.
        update(1, mapOf("id" to accident, "address" to "天目山路学院路口北", "level" to 3))
        val danger = file(2)
        update(2, mapOf("id" to danger, "address" to "莫干山路德胜路口南100米", "type" to "路面坑洼"))

        val f = openManage()
        assertEquals(10, f.mAdapter.data.size)
        assertEquals("车牌", f.mDataBind.tvsPlate.text)
        val top = row(f, 0)
        // The row time is the case's evidenceTime formatted by TimeUtils.millis2String.
        assertEquals(TimeUtils.millis2String(case(3, newest)["evidenceTime"] as Long), top.text(R.id.tvTime))
        assertEquals("浙A12345", top.text(R.id.tvNumber))
        // This location is the detailed address that illegal writes for road 10001-001.
        assertEquals("文三路学院路口东50米", top.text(R.id.tvLocate))
        assertEquals("待处理", top.text(R.id.tvStatus))

        // Scrolling to the last row triggers load-more, bringing the count from 10 to 11.
        f.mRecyclerView.scrollToPosition(f.mAdapter.itemCount - 1)
        waitFor { f.mAdapter.data.size == 11 }
        assertEquals(oldest, f.mAdapter.data.last().id)
        val thumb = row(f, 10).findViewById<ImageView>(R.id.ivPhoto)!!
        // Glide keeps its request as a tag on the view, so a completed request means the thumbnail
        // finished loading.
        waitFor { (thumb.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)?.isComplete == true }

        // A refresh returns to the first page alone, ten rows.
        f.mSmartRefreshLayout.autoRefresh()
        waitFor { f.mAdapter.data.size == 10 }

        // Tab 1 lists accidents and tab 2 dangers; each tab relabels the number column.
        f.mDataBind.tab.getTabAt(1)!!.view.performClick()
        waitFor { f.mAdapter.data.map { it.id } == listOf(accident) }
        assertEquals("事故等级", f.mDataBind.tvsPlate.text)
        assertEquals(listOf("重大", "天目山路学院路口北"), listOf(row(f, 0).text(R.id.tvNumber), row(f, 0).text(R.id.tvLocate)))

        f.mDataBind.tab.getTabAt(2)!!.view.performClick()
        waitFor { f.mAdapter.data.map { it.id } == listOf(danger) }
        assertEquals("隐患类别", f.mDataBind.tvsPlate.text)
        assertEquals("路面坑洼", row(f, 0).text(R.id.tvNumber))
    }

    @Test
    fun d2_deleteOneThenManyAfterConfirmation() {
        start("SN-D2")
        val a = file(0)
        val b = file(0)
        val c = file(0)
        val done = submitted(file(0))
        val f = openManage()
        assertEquals(4, f.mAdapter.data.size)

        // Found by id, not position, because the list order is newest first.
        tap(f, f.mAdapter.data.indexOfFirst { it.id == a }, R.id.ivDelete)
        confirm(f, "删除后将不可恢复,您确定要删除记录吗?")
        waitFor { f.mAdapter.data.size == 3 }
        // Deletion is confirmed on the server: the other three remain, the submitted one included.
        assertEquals(listOf(b, c, done).sorted(), illegalIds().sorted())

        // Entering batch mode relabels the button; select all then picks only the two pending
        // cases, so the count reads 2, not 3.
        f.mDataBind.tvSelect.performClick()
        assertEquals("取消批量管理", f.mDataBind.tvSelect.text)
        f.mDataBind.ivSelectAll.performClick()
        settle()
        assertEquals("已选择2项", f.mDataBind.tvSelectCount.text)
        f.mDataBind.cvDel.performClick()
        // Confirming deletes both; batch mode then ends, the label returns and the footer is GONE.
        confirm(f, "将删除选中的2个记录,删除后将不可恢复,您确定要删除记录吗?")
        waitFor { f.mAdapter.data.size == 1 }
        assertEquals(listOf(done), illegalIds())
        assertEquals("批量管理", f.mDataBind.tvSelect.text)
        assertEquals(View.GONE, f.mDataBind.clFoot.visibility)
    }

    @Test
    fun d2_selectAllPicksOnlyPendingCasesAndRefreshClearsTheSelection() {
        start("SN-D2R")
        val a = file(0)
        val done = submitted(file(0))
        val b = file(0)
        val f = openManage()
        f.mDataBind.tvSelect.performClick()
        settle()
        // A submitted case's checkbox is INVISIBLE, keeping its space, while pending ones are
        // VISIBLE; the expected list follows the adapter order.
        val shown = (0 until 3).map { row(f, it).findViewById<View>(R.id.ivSelect)!!.visibility }
        assertEquals(f.mAdapter.data.map { if (it.id == done) View.INVISIBLE else View.VISIBLE }, shown)
        f.mDataBind.ivSelectAll.performClick()
        settle()
        // Only a and b: the submitted case cannot be selected, and a second tap clears the
        // selection.
        assertEquals(setOf(a, b), f.mAdapter.selectionItem.toSet())
        f.mDataBind.ivSelectAll.performClick()
        settle()
        assertEquals("已选择0项", f.mDataBind.tvSelectCount.text)

        // One row picked by hand; changing tab clears it and ends selection mode.
        tap(f, f.mAdapter.data.indexOfFirst { it.id == a }, R.id.ivSelect)
        settle()
        assertEquals(listOf(a), f.mAdapter.selectionItem)
        f.mDataBind.tab.getTabAt(1)!!.view.performClick()
        settle()
        assertTrue(f.mAdapter.selectionItem.isEmpty())
        assertFalse(f.mAdapter.selectionMode)
        assertEquals("已选择0项", f.mDataBind.tvSelectCount.text)
        // With nothing selected, delete opens no confirmation, and all three cases remain.
        f.mDataBind.cvDel.performClick()
        settle()
        assertFalse(f.messageSelectDialog.isShow)
        assertEquals(3, illegalIds().size)
    }

    @Test
    fun d3_illegalCaseViewedWalkedEditedAndSubmitted() {
        start("SN-D3")
        // full is filed later, so it lists first; blank has one photo and no fields set.
        val blank = file(0, photos = 1)
        val full = file(0)
        illegal(full, "1039", "10001", "001", "浙A12345", 2)
        val f = openManage()
        assertEquals(listOf(full, blank), f.mAdapter.data.map { it.id })

        tap(f, 0, R.id.ivMore)
        val d = f.managePlateDialog
        val b = d.mDataBind
        // The dialog fills its fields asynchronously, so nothing is read until the address is set.
        waitFor { b.stAddress.text.isNotEmpty() }
        assertEquals("1039-机动车违反规定停放、临时停车", b.stPlateCode.text.toString())
        // plateCode 2, set through illegal, shows as the blue radio.
        assertEquals(R.id.ra_blue, b.radioPlate.checkedRadioButtonId)
        assertEquals("浙A12345", plate(d))
        assertEquals(listOf("330106-西湖区", "10001-文三路", "001-学院路口-教工路口", "严管路段", "文三路学院路口东50米"),
            listOf(b.stAreaCode, b.stWFDL, b.stWFLD, b.stWFLX, b.stAddress).map { it.text.toString() })
        // On the first case only Next shows; on the last only Prev.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(b.tvPrev.visibility, b.tvNext.visibility))

        // Next moves to the blank case: its photo count reads (1) and it has no code.
        b.tvNext.performClick()
        waitFor { b.tvPhotoCount.text == "(1)" }
        assertEquals("", b.stPlateCode.text.toString())
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(b.tvPrev.visibility, b.tvNext.visibility))

        // Edit unlocks the fields; each field tap below opens a PopMenu, and pick chooses an entry
        // by its text.
        b.tvEdit.performClick()
        settle()
        b.stPlateCode.performClick()
        pick("1345-机动车不按规定车道行驶")
        b.raGreen.performClick()
        b.stAreaCode.performClick()
        pick("330106-西湖区")
        b.stWFDL.performClick()
        pick("10001-文三路")
        b.stWFLD.performClick()
        pick("002-教工路口-古翠路口")
        b.stWFLX.performClick()
        pick("非严管路段")
        b.stAddress.performClick()
        pick("文三路教工路口西30米")
        // Focusing the province field brings up the plate keyboard; each character is pressed as a
        // touch on the key whose first code matches.
        b.etProvince.requestFocus()
        settle()
        "苏E12345D".forEach { press(b.keyboard, it.code) }
        // OK saves through the update call; the back office stores the code parts of the picked
        // texts, type 1 for the road type picked and the colour name for green.
        b.tvOk.performClick()
        waitFor { case(3, blank)["plateNbr"] == "苏E12345D" }
        val saved = case(3, blank)
        assertEquals(listOf("1345", "330106", "10001", "002", 1, "文三路教工路口西30米", "绿牌"),
            listOf(saved["illegalCode"], saved["xzqh"], saved["dlCode"], saved["ldCode"], saved["type"], saved["detailedLocation"], saved["plateColor"]))

        // Submit sets pilotUploadState to 1; the dialog then shows its tip and hides Edit and
        // Submit.
        b.tvSubmit.performClick()
        waitFor { case(3, blank)["pilotUploadState"] == 1 }
        waitFor { b.tvTips.visibility == View.VISIBLE }
        assertEquals(listOf(View.GONE, View.GONE), listOf(b.tvEdit.visibility, b.tvSubmit.visibility))
        // Prev goes back to the full case, whose plate is read from the plate cells.
        b.tvPrev.performClick()
        waitFor { plate(d) == "浙A12345" }

        // Closing the dialog reloads the list, where the submitted case now has status 1.
        b.ivBack.performClick()
        waitFor { f.mAdapter.data.first { it.id == blank }.status == 1 }
    }

    @Test
    fun d3_submitChecksCodeRoadTypeAndPlate() {
        start("SN-D3C")
        // Three cases, each missing one required part: the code, the road, or the plate.
        val noCode = file(0)
        illegal(noCode, null, "10001", "001", "浙A12345", 2)
        val noRoad = file(0)
        illegal(noRoad, "1039", "", "", "浙A12345", 2)
        val noPlate = file(0)
        illegal(noPlate, "1039", "10001", "001", "", 2)
        val f = openManage()
        val b = f.managePlateDialog.mDataBind
        // Each case lacks just one part, so its refusal toast names that part; the loop meets them
        // in list order, newest first.
        val expected = mapOf(noPlate to "请填写车牌号码", noRoad to "请选择违法路段类型", noCode to "请选择违法行为代码")
        tap(f, 0, R.id.ivMore)
        for ((i, id) in f.mAdapter.data.map { it.id }.withIndex()) {
            if (i > 0) b.tvNext.performClick()
            waitFor { b.stPlateTime.text.isNotEmpty() && b.tvSubmit.visibility == View.VISIBLE }
            b.tvSubmit.performClick()
            settle()
            assertTrue(ShadowToast.showedToast(expected.getValue(id)))
        }
        // None of the refused submits reached the server: every case keeps upload state 0.
        assertTrue(illegalIds().all { case(3, it)["pilotUploadState"] == 0 })
    }

    @Test
    fun d3_uploadedCaseOpensReadOnly() {
        start("SN-D3R")
        // A submitted case opens read-only: every action is hidden, inputs are disabled, and
        // tapping a field opens no menu.
        submitted(file(0))
        val f = openManage()
        tap(f, 0, R.id.ivMore)
        val b = f.managePlateDialog.mDataBind
        waitFor { b.stPlateCode.text.isNotEmpty() }
        settle()
        assertEquals(View.VISIBLE, b.tvTips.visibility)
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE),
            listOf(b.tvEdit, b.tvSubmit, b.tvOk, b.tvCancel).map { it.visibility })
        assertFalse(b.raGreen.isEnabled || b.etProvince.isEnabled || b.stAreaCode.isEnabled)
        b.stAreaCode.performClick()
        settle()
        assertNull(openMenu())
    }

    @Test
    fun d3_plateColoursSaveAsTheirCodes() {
        start("SN-D3P")
        val id = file(0)
        // Each colour is saved and confirmed in the back office before the next edit starts.
        illegal(id, "1039", "10001", "001", "浙A1234", 1)
        val f = openManage()
        tap(f, 0, R.id.ivMore)
        val b = f.managePlateDialog.mDataBind
        waitFor { b.stAddress.text.isNotEmpty() }
        for ((radio, colour) in listOf(b.raBlue to "蓝牌", b.raYellow to "黄牌", b.raGreen to "绿牌", b.raGreenyellow to "黄绿牌")) {
            b.tvEdit.performClick()
            settle()
            radio.performClick()
            b.tvOk.performClick()
            waitFor { case(3, id)["plateColor"] == colour }
        }
    }

    @Test
    fun d4_accidentAndDangerEditedSavedAndSubmitted() {
        start("SN-D4")
        // Tab 1 holds only the accident, which has one photo.
        val accident = file(1, photos = 1)
        val danger = file(2)
        val f = openManage()
        f.mDataBind.tab.getTabAt(1)!!.view.performClick()
        waitFor { f.mAdapter.data.map { it.id } == listOf(accident) }
        tap(f, 0, R.id.ivMore)
        val d = f.manageAccidentDialog
        val b = d.mDataBind
        waitFor { b.tvPhotoCount.text == "(1)" }
        // A new accident opens with the accident title and its level not yet set.
        assertEquals(listOf("事故证据", "待定"), listOf(b.tvTitle.text, b.stType.text).map { it.toString() })
        // Submit is refused while the accident address is empty.
        b.tvSubmit.performClick()
        settle()
        assertTrue(ShadowToast.showedToast("请填写事故地点"))
        b.tvEdit.performClick()
        settle()
        b.stAddress.setText("天目山路学院路口北")
        b.stType.performClick()
        // The level picked here is saved as level 4, alongside the typed address.
        pick("特大")
        b.tvOk.performClick()
        waitFor { case(1, accident)["level"] == 4 }
        assertEquals("天目山路学院路口北", case(1, accident)["address"])
        b.tvSubmit.performClick()
        waitFor { b.tvTips.visibility == View.VISIBLE }
        assertEquals(1, case(1, accident)["pilotUploadState"])
        b.ivBack.performClick()
        // After closing, the first row has status 1 and shows the new level's text.
        waitFor { f.mAdapter.data[0].status == 1 }
        assertEquals("特大", row(f, 0).text(R.id.tvNumber))
        // closing reloads the page, and a tab tapped while a page loads is not loaded: wait for the load to end
        settle()
        waitFor { !loading(f) }

        f.mDataBind.tab.getTabAt(2)!!.view.performClick()
        waitFor { f.mAdapter.data.map { it.id } == listOf(danger) }
        // The same dialog object serves dangers; its title and Submit visibility show when the
        // danger has loaded.
        tap(f, 0, R.id.ivMore)
        waitFor { b.tvTitle.text == "隐患证据" && b.tvSubmit.visibility == View.VISIBLE }
        b.tvEdit.performClick()
        settle()
        b.stAddress.setText("莫干山路德胜路口南100米")
        b.tvOk.performClick()
        waitFor { case(2, danger)["address"] == "莫干山路德胜路口南100米" }
        // With the address saved, submit still requires the danger type.
        b.tvSubmit.performClick()
        settle()
        assertTrue(ShadowToast.showedToast("请填写隐患类别"))
        b.tvEdit.performClick()
        settle()
        b.etType.setText("路面坑洼")
        b.tvOk.performClick()
        waitFor { case(2, danger)["type"] == "路面坑洼" }
        b.tvSubmit.performClick()
        waitFor { case(2, danger)["pilotUploadState"] == 1 }
    }

    @Test
    fun d5_codesAndRoadsOfThisDroneLoadedOnOpening() {
        start("SN-D5")
        val f = openManage()
        // Opening the page loads this drone's violation codes into the plate dialog and its roads
        // into trafficInfoMap, keyed area, then road, then section; trafficInfoData ends as the
        // empty string.
        waitFor { f.managePlateDialog.trafficCodeList != null }
        assertEquals(listOf("1039-机动车违反规定停放、临时停车", "1345-机动车不按规定车道行驶", "1625-机动车违反禁令标志指示"),
            f.managePlateDialog.trafficCodeList)
        assertEquals("", f.mViewModel.trafficInfoData.value)
        assertEquals(setOf("330106-西湖区", "330105-拱墅区"), f.mViewModel.trafficInfoMap.keys)
        assertEquals(listOf("001-学院路口-教工路口", "002-教工路口-古翠路口"), f.mViewModel.trafficInfoMap["330106-西湖区"]!!["10001-文三路"]!!.keys.toList())
    }

    @Test
    fun d6_casePhotoOpensFullSize() {
        start("SN-D6")
        file(0, photos = 2)
        val f = openManage()
        tap(f, 0, R.id.ivMore)
        val b = f.managePlateDialog.mDataBind
        // Two photos; tapping the second opens an AlbumDialog whose image view holds the full
        // image.
        waitFor { b.tvPhotoCount.text == "(2)" && b.rvPhoto.childCount == 2 }
        b.rvPhoto.getChildAt(1).performClick()
        waitFor { albums().isNotEmpty() }
        val album = albums().single()
        assertEquals("图片", album.customView.text(R.id.title))
        assertTrue(album.customView.findViewById<SubsamplingScaleImageView>(R.id.pv)!!.hasImage())
        // Closing the case dialog also closes the album.
        b.ivBack.performClick()
        settle()
        assertTrue(albums().isEmpty())
    }

    @Test
    fun d7_backLeavesMultiSelectThenReturnsToPilot() {
        start("SN-D7")
        file(0)
        val f = openManage()
        val nav = NavigateManager.getInstance().navigations
        val before = nav.size
        // The first back only leaves multi-select: the manage page stays, and Pilot is asked for
        // nothing.
        f.mDataBind.tvSelect.performClick()
        main().onBackPressedDispatcher.onBackPressed()
        settle()
        assertFalse(f.mAdapter.selectionMode)
        assertEquals(R.id.manageFragment, navHost().navController.currentDestination?.id)
        assertEquals(before, nav.size)

        // The second back returns to the status page and asks Pilot for its default page; the
        // activity stays open.
        main().onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.fragment_empty, navHost().navController.currentDestination?.id)
        assertEquals(NavigateAction.Value.PILOT_DEFAULT, nav.last().value)
        assertFalse(main().isFinishing)
    }

    // ---- the program's start: signed in, Pilot connected, MainActivity, a drone ----

    private fun start(sn: String?) {
        // The session and Pilot's connection exist before MainActivity is set up; with null no
        // drone is reported and sn keeps its empty value.
        Host.prepare()
        Host.signIn()
        RemoteServerConfigManager.getInstance().changeServerState(ServerState.CONNECTED)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        if (sn == null) return
        this.sn = sn
        // the drone on the remote controller
        val keys = KeyManager.getInstance()
        // Serial, then product type; the app caches the serial asynchronously, so the test waits
        // until droneSn matches.
        keys.setValue(KeyTools.createKey(FlightControllerKey.KeySerialNumber), sn, null)
        keys.setValue(KeyTools.createKey(ProductKey.KeyProductType), ProductType.M30_SERIES, null)
        waitFor { AircraftCacheHelper.instance.droneSn == sn }
    }

    private fun main() = controller!!.get()

    private fun navHost() = main().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** Taps "任务管理" in Pilot's floating box; ManageFragment opens with its first page. */
    private fun openManage(): ManageFragment {
        val pilot = RemoteViewPageManager.getInstance()
        // The entry appears asynchronously; the last matching button is the one clicked.
        waitFor { pilot.getViews(ViewPageType.FLOATING_BOX).any { it.text == "任务管理" } }
        val button = pilot.getViews(ViewPageType.FLOATING_BOX).last { it.text == "任务管理" }
        assertTrue(pilot.click(ViewPageType.FLOATING_BOX, button.id))
        waitFor { navHost().childFragmentManager.primaryNavigationFragment is ManageFragment }
        val f = navHost().childFragmentManager.primaryNavigationFragment as ManageFragment
        // The first page holds at most ten cases of this drone: 11 filed give 10 rows, 3 give 3.
        waitFor { f.mAdapter.data.size == illegalIds().size.coerceAtMost(10) }
        return f
    }

    // ---- cases, filed as the app files them, then set as the server would hold them ----

    /** Files a case of evidence type [type] (0 illegal, 1 accident, 2 danger) with [photos] photos; its id. */
    private fun file(type: Int, photos: Int = 0): Long {
        // A fresh view model for each case; its tip must be the start message before any photo is
        // uploaded.
        val vm = PlateDownloadViewModel()
        var tip: String? = null
        vm.tipsEventData.observeForever { tip = it }
        vm.requestStartByPilot(type)
        waitFor { tip != null }
        assertEquals("开始取证", tip)
        val now = System.currentTimeMillis()
        // Each photo is a 64x48 JPEG written to the screenshot directory under the media file's
        // name, so the upload has a file to send.
        val shots = (1..photos).map { i ->
            MediaFileCache(i, "DJI_${now}_$i", MediaFileType.JPEG, now + i).also {
                ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", File(AppConfig.getScreenShotDir(), "${it.fileName}.jpg"))
            }
        }
        var result: Pair<Boolean, String?>? = null
        vm.uploadPic(shots) { ok, msg -> result = ok to msg }
        waitFor { result != null }
        // Success is reported as true with no message.
        assertEquals(true to null, result)
        // Illegal evidence (type 0) is stored as model 3; the highest id of that model is taken as
        // the case just filed.
        val model = if (type == 0) 3 else type
        return Host.backOffice.cases(model).maxOf { it["id"] as Long }
    }

    /** Sets an illegal case's violation code (null: none), road (10001-001 or none) and plate. */
    private fun illegal(id: Long, code: String?, dl: String, ld: String, plate: String, plateCode: Int) {
        // Only road 10001-001 gets an area, a detailed location and type 2; any other road leaves
        // those empty and type unset.
        val road = dl == "10001" && ld == "001"
        val body = mutableMapOf<String, Any>("id" to id, "xzqh" to (if (road) "330106" else ""), "dlCode" to dl, "ldCode" to ld,
            "detailedLocation" to (if (road) "文三路学院路口东50米" else ""), "plateNbr" to plate, "plateCode" to plateCode)
        if (road) body["type"] = 2
        if (code != null) body["illegalCode"] = code
        update(3, body)
    }

    private fun case(model: Int, id: Long) = Host.backOffice.cases(model).first { it["id"] == id }

    private fun illegalIds() = Host.backOffice.cases(3).filter { it["pilotSn"] == sn }.map { it["id"] as Long }

    /**
     * A submitted case is a complete illegal case sent through the submit API.
     */
    private fun submitted(id: Long): Long {
        illegal(id, "1039", "10001", "001", "浙B54321", 1)
        runBlocking { assertTrue(ApiClient.apiServiceRetrofit.requestIllegalSubmit(id).isSuccess()) }
        return id
    }

    /**
     * Models 1 and 2 use the accident and danger updates, and any other model the illegal one; a
     * refusal fails the test with the server's message.
     */
    private fun update(model: Int, body: Map<String, Any>) = runBlocking {
        val api = ApiClient.apiServiceRetrofit
        val r = when (model) {
            1 -> api.requestAccidentUpdate(body)
            2 -> api.requestDangerUpdate(body)
            else -> api.requestIllegalUpdate(body)
        }
        assertTrue(r.msg, r.isSuccess())
    }

    // ---- the screen ----

    /** Lets the screen settle: half a second of the main looper's clock (animations, delays). */
    private fun settle() = repeat(10) {
        // Ten 50 ms steps with a short real sleep between, so the app's threads can post work
        // between steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(2)
    }

    /** Runs the main looper, its clock too, until [done]; the app's other threads and the stand-in work meanwhile. */
    private fun waitFor(done: () -> Boolean) {
        // At most ten seconds of wall time; each round moves the looper's clock 50 ms, so the
        // app's clock may run well ahead of real time.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun tap(f: ManageFragment, position: Int, id: Int) = row(f, position).findViewById<View>(id)!!.performClick()

    private fun row(f: ManageFragment, position: Int): View {
        // Scrolled and settled first, because findViewHolderForAdapterPosition returns null for
        // rows that are not laid out.
        f.mRecyclerView.scrollToPosition(position)
        settle()
        return f.mRecyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * isLoading is private to the base fragment class, so it is read by reflection.
     */
    private fun loading(f: ManageFragment) = BaseDataBindingHttpRecycleViewFragment::class.java.getDeclaredField("isLoading")
        .apply { isAccessible = true }.getBoolean(f)

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun confirm(f: ManageFragment, message: String) {
        val d = f.messageSelectDialog
        waitFor { d.isShow }
        assertEquals(message, d.mDataBind.tvContent.text)
        d.mDataBind.tvOk.performClick()
    }

    /**
     * The last PopMenu still showing, or null if none is.
     */
    private fun openMenu() = BaseDialog.getRunningDialogList().filterIsInstance<PopMenu>().lastOrNull { it.isShow }

    private fun albums() = BaseDialog.getRunningDialogList().filterIsInstance<AlbumDialog>().filter { it.isShow }

    /** Taps [text] in the menu the dialog opened. */
    private fun pick(text: String) {
        waitFor { openMenu() != null }
        settle()
        val menu = openMenu()!!
        val list = menu.dialogImpl.listMenu
        // Matched by toString; performItemClick needs a view, so one is built from the list's
        // adapter.
        val position = menu.menuList.indexOfFirst { it.toString() == text }
        assertTrue("$text in ${menu.menuList}", position >= 0)
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        settle()
    }

    /** Touches the key of [code] on the plate keyboard. */
    private fun press(keyboard: IKeyboardView, code: Int) {
        // A down and an up 20 ms apart at the key's centre, in the keyboard's own coordinates.
        val key = keyboard.keyboard.keys.first { it.codes[0] == code }
        val x = key.x + key.width / 2f
        val y = key.y + key.height / 2f
        val t = SystemClock.uptimeMillis()
        keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    /**
     * The plate is spread over the first eight cells of llPlate; empty cells add nothing to the
     * joined text.
     */
    private fun plate(d: ManagePlateDialog) =
        (0..7).joinToString("") { (d.mDataBind.llPlate.getChildAt(it) as TextView).text.toString() }

    private companion object {
    }
}
