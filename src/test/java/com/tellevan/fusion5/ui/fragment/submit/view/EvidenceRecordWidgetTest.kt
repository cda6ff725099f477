/*
 * Exercises the quick-capture widget and the plate edit dialog on a MainActivity built by
 * Robolectric. The first test follows one flow through shared state. The action bar lists codes,
 * and the picker dialog removes one. Tapping a code starts a record held in AircraftCacheHelper,
 * and confirming saves it to the evidence repository. A plate edit then opens as a popup window
 * and writes back to the same row. The second test drives EditPlateInfoDialog directly against an
 * inserted record and reads the toast each confirm shows. Database reads run on Dispatchers.IO,
 * and every UI check polls the main looper.
 */
package com.tellevan.fusion5.ui.fragment.submit.view

import android.os.Looper
import java.time.Duration
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.interfaces.BaseDialog
import com.tellevan.fusion5.App
import com.tellevan.fusion5.Host
import com.tellevan.fusion5.R
import com.tellevan.fusion5.entity.db.RepositoryProvider
import com.tellevan.fusion5.entity.media.EvidenceRecord
import com.tellevan.fusion5.entity.media.EvidenceRecordGroup
import com.tellevan.fusion5.entity.media.MediaFileCache
import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.ui.activity.MainActivity
import com.tellevan.fusion5.ui.fragment.submit.dialog.EditPlateInfoDialog
import com.tellevan.fusion5.ui.fragment.submit.dialog.PlateActionDialog
import com.tellevan.fusion5.ui.fragment.submit.plate.IEditTextSingle
import dji.sdk.keyvalue.value.camera.MediaFileType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The quick capture bar: its action picker, the record it saves, and the plate edit with its checks. */
@RunWith(RobolectricTestRunner::class)
class EvidenceRecordWidgetTest {

    /** Runs the main looper with its clock moving (the dialogs animate) until [done] holds. */
    private fun waitFor(ms: Long = 10_000, done: () -> Boolean) = Host.idleUntil(ms) {
        // Each poll advances the main looper clock by 50 ms; ms is handed to Host.idleUntil, and
        // with a predicate that never holds, waitFor(300) serves as a fixed wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done()
    }

    /**
     * Created on first use, which in both tests comes after main() has run Host.prepare.
     */
    private val records by lazy { RepositoryProvider.providerEvidenceRecordRepository(App.application) }
    /**
     * Repository calls run on the IO dispatcher while the test thread blocks for the result.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun main(): MainActivity {
        Host.prepare()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // the device has been up a while: the app's double-tap guard drops any tap in the first 500 ms of uptime
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
    }

    /**
     * Gives null instead of throwing while the adapter is unset or any position has no bound view
     * holder, so waitFor keeps polling. For example, with three items but only two bound, the !!
     * on the third throws and codes returns null.
     */
    private fun codes(rv: RecyclerView) = runCatching { (0 until rv.adapter!!.itemCount).map {
        rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvText).text.toString()
    } }.getOrNull()

    /**
     * Writes one character into each single-character box of ll_plate in order; boxes past the end
     * of the text are cleared, so a six-character plate leaves any further boxes empty.
     */
    private fun plate(v: View, text: String, color: Int) {
        val ll = v.findViewById<android.view.ViewGroup>(R.id.ll_plate)
        // A color of 0 skips the radio group, so an earlier check or clearCheck stays in place.
        if (color != 0) v.findViewById<android.widget.RadioGroup>(R.id.radio_plate).check(color)
        (0 until ll.childCount).forEach { (ll.getChildAt(it) as IEditTextSingle).setText(text.getOrNull(it)?.toString() ?: "") }
    }

    @Test
    fun picksActionsRecordsAndEditsThePlate() {
        val main = main()
        val widget = EvidenceRecordWidget(main)
        main.findViewById<FrameLayout>(android.R.id.content).addView(widget)
        val events = ArrayList<String>()
        // Records start, finish and edit callbacks as strings so their order can be asserted;
        // onWillstart answers true.
        widget.setOnFinishListener(object : EvidenceRecordWidget.OnRecordListener() {
            override fun onStart(currentIndex: Int) { events += "start $currentIndex" }
            override fun onFinished(ev: EvidenceRecord?, autoUpload: Boolean) { events += "finish ${ev?.viocode} $autoUpload" }
            override fun onWillstart() = true
            override fun editFinished(ev: EvidenceRecordGroup) { events += "edit ${ev.er.plateNbr}" }
        })
        val rv = widget.mDataBind.rvAction
        // Polls until all three rows are bound and read back in this order.
        assertTrue(waitFor { codes(rv) == listOf("快速抓拍", "1039A", "1039B") })

        // the picker lists the codes, all chosen; dropping 1039A leaves it off the bar
        widget.mDataBind.ivAdd.performClick()
        // The lambda looks up the single showing picker; it is polled until non-null and then
        // called once more to get the dialog.
        val picker = { BaseDialog.getRunningDialogList().filterIsInstance<PlateActionDialog>().singleOrNull { it.isShow } }
            .also { assertTrue(waitFor { it() != null }) }()!!
        val list = picker.customView.findViewById<RecyclerView>(R.id.rv)
        assertTrue(waitFor { list.childCount == 2 })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        picker.customView.findViewById<View>(R.id.tv_next).performClick()
        assertTrue(waitFor { !picker.isShow && codes(rv) == listOf("快速抓拍", "1039B") })

        // 1039B runs a type-5 record; confirming saves it and hands it on for upload
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Tapping a code starts a record held in AircraftCacheHelper, which the test reads
        // directly.
        val er = AircraftCacheHelper.getInstance().evidenceRecord!!
        assertEquals(5 to "1039B", er.type to er.viocode)
        widget.mDataBind.cvComfirm.performClick()
        // The save completes asynchronously, so an exception or null from findByStartTime counts
        // as not yet saved.
        assertTrue(waitFor { io { runCatching { records.findByStartTime(er.startTime) }.getOrNull() } != null })
        assertEquals(listOf("start 1", "finish 1039B true"), events)

        // the plate is edited and saved on the record
        val photo = MediaFileCache(1, "DJI_0001.JPG", MediaFileType.JPEG, er.startTime).apply { evRecordTime = er.startTime }
        widget.showMediaInfo(er, listOf(photo))
        // The edit dialog is a popup window, so it is found through the application shadow's
        // latest popup.
        assertTrue(waitFor { shadowOf(Host.app).latestPopupWindow?.isShowing == true })
        val edit = shadowOf(Host.app).latestPopupWindow.contentView
        assertEquals("(1039B)" + er.vioDes, edit.findViewById<TextView>(R.id.tvPlateCode).text.toString())
        plate(edit, "粤B12345", R.id.ra_blue)
        edit.findViewById<View>(R.id.tvComfirm).performClick()
        assertTrue(waitFor { io { records.findByStartTime(er.startTime).plateNbr } == "粤B12345" })
        // A blue plate is expected to be stored as plate type code 2.
        assertEquals(2, io { records.findByStartTime(er.startTime).plateTypeCode })
        assertEquals("edit 粤B12345", events.last())

        // finished and the next started at once: saving the first leaves the next one running
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val first = AircraftCacheHelper.getInstance().evidenceRecord!!
        widget.mDataBind.cvComfirm.performClick()
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = AircraftCacheHelper.getInstance().evidenceRecord!!
        assertTrue(waitFor { io { runCatching { records.findByStartTime(first.startTime) }.getOrNull() } != null })
        waitFor(300) { false }
        assertSame(next, AircraftCacheHelper.getInstance().evidenceRecord)
    }

    @Test
    fun plateChecksOnlyFor1039CodesWithEightCharactersForGreenPlates() {
        val main = main()
        val er = EvidenceRecord(1_790_000_000_000, 20_717).apply { type = 5; viocode = "1039A" }
        io { records.insert(er) }
        val group = EvidenceRecordGroup(er, emptyList())
        val d = EditPlateInfoDialog(main)
        val confirm = d.contentView.findViewById<View>(R.id.tvComfirm)
        d.showAtParent(false, group)
        assertTrue(waitFor { d.isShowing })
        // Each attempt resets the toast shadow and reopens the dialog if a successful confirm
        // closed it. It then fills the plate, confirms, waits 300 ms and returns the latest toast,
        // or null if none was shown.
        fun tryPlate(text: String, color: Int): String? {
            ShadowToast.reset()
            if (!d.isShowing) d.showAtParent(false, group).also { waitFor { d.isShowing } }
            plate(d.contentView, text, color)
            confirm.performClick()
            waitFor(300) { false }
            return ShadowToast.getTextOfLatestToast()
        }
        // Clearing the radio group makes the first attempt hit the missing-color check.
        d.contentView.findViewById<android.widget.RadioGroup>(R.id.radio_plate).clearCheck()
        assertEquals("请选择车牌颜色", tryPlate("粤B12345", 0))
        // Under a 1039 code, six characters fail on blue and seven fail on green, and the dialog
        // stays open after each rejected confirm.
        assertEquals("车牌号填错错误", tryPlate("粤B1234", R.id.ra_blue))
        assertEquals("车牌号填错错误", tryPlate("粤B12345", R.id.ra_green))
        assertTrue(d.isShowing)
        // Eight characters on green-yellow pass with no toast, close the dialog and are stored as
        // plate type code 51.
        assertEquals(null, tryPlate("粤BD12345", R.id.ra_greenyellow))
        assertFalse(d.isShowing)
        assertTrue(waitFor { io { records.findByStartTime(er.startTime).let { it.plateNbr to it.plateTypeCode } } == "粤BD12345" to 51 })

        // other codes take any plate
        er.viocode = "1234"
        assertEquals(null, tryPlate("粤B1", R.id.ra_blue))
        assertTrue(waitFor { io { records.findByStartTime(er.startTime).plateNbr } == "粤B1" })
    }
}
