/*
 * Drives the plate panel end to end under Robolectric. It seeds a drone serial number through the
 * key manager and loads plate data through the view models into AircraftCacheHelper. It then shows
 * the panel on a real MainActivity and clicks through its road and detailed-location pickers. The
 * pickers are DialogX dialogs found through the running dialog list, so each step polls the main
 * looper until the expected dialog or row appears. The confirm listener captures the values the
 * panel hands on, which are checked against the panel's own texts.
 */
package com.tellevan.fusion5.ui.fragment.submit.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.kongzue.dialogx.interfaces.BaseDialog
import com.tellevan.fusion5.Host
import com.tellevan.fusion5.R
import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.ui.activity.MainActivity
import com.tellevan.fusion5.viewmodel.HomeViewModel
import com.tellevan.fusion5.viewmodel.MainViewModel
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.v5.manager.KeyManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The violation code, road and address panel with its pickers, over the drone's plate data. */
@RunWith(RobolectricTestRunner::class)
class PlatePanelTest {

    /**
     * Each poll advances the main looper by 50 ms so posted work and animations run before done()
     * is checked; callers assert on whatever Host.idleUntil returns.
     */
    private fun waitFor(done: () -> Boolean) = Host.idleUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done()
    }

    /**
     * Picks the last showing dialog of type T in the running list when several are open; d is set
     * inside the predicate, so the found dialog is returned without a second search.
     */
    private inline fun <reified T : BaseDialog> shown(): T {
        var d: T? = null
        assertTrue(waitFor { BaseDialog.getRunningDialogList().filterIsInstance<T>().lastOrNull { it.isShow }?.also { d = it } != null })
        return d!!
    }

    /** Taps the row reading [text] in a picker's list. */
    private fun pick(list: RecyclerView, text: String) {
        // Only attached children are scanned, so a row not laid out on screen is never found and
        // the assertion fails.
        lateinit var row: View
        assertTrue(waitFor {
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { v -> Host.texts(v).contains(text) }?.also { row = it } != null
        })
        row.performClick()
    }

    @Test
    fun picksRoadSectionAndDetailedLocation() {
        Host.prepare()
        Host.signIn()
        runBlocking {
            // Seeds the serial-number key first, then runs getDeviceInfo in a blocking coroutine
            // so it has finished before plate data is queried.
            KeyManager.getInstance().setValue(KeyTools.createKey(FlightControllerKey.KeySerialNumber), "SN-E5", null)
            HomeViewModel().getDeviceInfo()
        }
        var loaded = false
        // The callback only flips a flag; the wait polls it, and the road keys are then expected
        // in this exact order.
        MainViewModel().queryPlateInfo { loaded = true }
        assertTrue(waitFor { loaded })
        assertEquals(listOf("10001-文三路", "10002-天目山路", "20001-莫干山路"),
            AircraftCacheHelper.getInstance().plateInfo!!.vioRoadMap.keys.toList())

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val panel = PlatePanel(main)
        var picked: List<String>? = null
        // Keeps the seven listener arguments in order so the confirm step can compare them as one
        // list.
        panel.setOnComfirmListener { a, b, c, d, e, f, g -> picked = listOf(a, b, c, d, e, f, g) }
        // Called before showAtCenter; the panel is then expected to open on the first road and
        // that road's first section.
        panel.initPlateType(1)
        panel.showAtCenter()
        val v = panel.customView
        fun text(id: Int) = v.findViewById<TextView>(id).text.toString()
        assertTrue(waitFor { panel.isShow })
        assertEquals(listOf("10001-文三路", "001-学院路口-教工路口"), listOf(text(R.id.tvPlateRoad), text(R.id.tvPlateAddress)))

        // another road: its first section, and the detailed locations the back office knows there
        v.findViewById<View>(R.id.tvPlateRoad).performClick()
        // Choosing another road resets the section to that road's first one, as the next assertion
        // checks.
        pick(shown<TaskRodeDialog>().customView.findViewById(R.id.rv_key), "10002-天目山路")
        assertEquals("001-学院路口-文二路口", text(R.id.tvPlateAddress))
        v.findViewById<View>(R.id.tvDetailAddress).performClick()
        pick(shown<TaskAddressDialog>().customView.findViewById(R.id.rv_key), "天目山路学院路口北")
        assertTrue(waitFor { text(R.id.tvDetailAddress) == "天目山路学院路口北" })

        v.findViewById<View>(R.id.tv_next).performClick()
        // The fifth value is expected empty, and the second and sixth are read back from the
        // panel's own views, so only the code, road, section and detailed location are pinned to
        // fixed strings.
        assertEquals(listOf("1039X", text(R.id.tvPlateCode), "10002-天目山路", "001-学院路口-文二路口", "", text(R.id.tvDetailCode), "天目山路学院路口北"), picked)
        assertTrue(text(R.id.tvPlateCode).startsWith("(1039X)"))
        assertTrue(waitFor { !panel.isShow })

        // the plate-entry popup pages through the frames it is given
        val input = PlateInputDialog(main)
        // Two image urls give a pager adapter with two items; this is checked without showing the
        // dialog.
        input.setImageUrls(mutableListOf("a", "b"))
        assertEquals(2, input.contentView.findViewById<ViewPager2>(R.id.mViewPager2).adapter?.itemCount)
    }
}
