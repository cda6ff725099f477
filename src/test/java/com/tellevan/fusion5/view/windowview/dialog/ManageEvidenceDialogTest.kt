/*
 * Seeds evidence records and matching media cache rows, opens the evidence dialog on a
 * MainActivity, and checks how its view model groups them. Inserts run on the IO dispatcher
 * through `io` and finish before the dialog opens. The dialog's load is awaited with `waitFor`.
 * One record's start time is put in the app-wide appViewModel.uploadEvIdList before opening and
 * cleared at the end.
 */
package com.tellevan.fusion5.view.windowview.dialog

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import com.tellevan.fusion5.App
import com.tellevan.fusion5.Host
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.entity.db.RepositoryProvider
import com.tellevan.fusion5.entity.media.EvidenceRecord
import com.tellevan.fusion5.entity.media.MediaFileCache
import com.tellevan.fusion5.ui.activity.MainActivity
import dji.sdk.keyvalue.value.camera.MediaFileType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The local evidence groups dialog, opened through its constructor and show. */
@RunWith(RobolectricTestRunner::class)
class ManageEvidenceDialogTest {

    /** Runs the main looper with its clock moving (the dialogs animate) until [done] holds. */
    private fun waitFor(ms: Long = 10_000, done: () -> Boolean) = Host.idleUntil(ms) {
        // Each poll moves the main looper's clock on by 50 ms, so delayed posts such as the
        // dialog's animations run before [done] is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done()
    }

    /**
     * Blocks the test thread until the suspend block returns on the IO dispatcher, so rows are
     * stored before the next step reads them.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun groupsTheOfficersEvidenceOfTheLastSevenDaysByType() {
        Host.prepare()
        // Sign-in must come before the next line, which reads the user id with !! and fails when
        // no one is signed in.
        Host.signIn()
        val me = AccountHelper.getInstance().userInfoVo!!.id
        val records = RepositoryProvider.providerEvidenceRecordRepository(App.application)
        val files = RepositoryProvider.providerMediaFileCacheRepository(App.application)
        val now = System.currentTimeMillis()
        // The second argument is whole days since the epoch (start divided by 86_400_000 ms); the
        // record ends 60 s after it starts.
        fun record(start: Long, type: Int, userId: Long = me) = EvidenceRecord(start, start / 86_400_000L, start + 60_000, type, userId).also {
            // The cache id is the start in seconds modulo a million: 5_123_456_789 ms gives
            // 5_123_456 s, then 123_456.
            val cache = MediaFileCache((start / 1000 % 1_000_000).toInt(), "DJI_$start.JPG", MediaFileType.JPEG, start + 1000)
                .apply { evRecordTime = start }
            io { records.insert(it); files.insertOrIgnoreAll(listOf(cache)) }
        }
        // Type 4 at 60 and 30 minutes ago and type 5 at 45 minutes ago are this officer's recent
        // records; the next two must not appear.
        val quick1 = record(now - 3_600_000, 4)
        val quick2 = record(now - 1_800_000, 4)
        val plate = record(now - 2_700_000, 5)
        record(now - 600_000, 5, me + 1) // another officer's
        record(now - 8 * 86_400_000L, 4) // too old
        // This start time being listed is what makes the type 5 record show uploadStatus 1 below.
        appViewModel.uploadEvIdList.add(plate.startTime)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = ManageEvidenceDialog(main)
        dialog.showAtCenter()
        // runCatching turns a failed read of the view model before it is ready into null, so the
        // poll keeps waiting.
        assertTrue(waitFor { dialog.isShow && runCatching { dialog.mViewModel.evidenceGroupMapData.value }.getOrNull() != null })
        val groups = dialog.mViewModel.evidenceGroupMapData.value!!
        assertEquals(listOf(4, 5), groups.keys.toList())
        // Newest first within a group: 30 minutes ago comes before 60 minutes ago.
        assertEquals(listOf(quick2.startTime, quick1.startTime), groups[4]!!.map { it.er.startTime })
        assertEquals(listOf(plate.startTime to 1), groups[5]!!.map { it.er.startTime to it.er.uploadStatus })

        // only the back arrow closes it
        assertFalse(dialog.isCancelable)
        dialog.mDataBind.ivBack.performClick()
        assertTrue(waitFor { !dialog.isShow })
        // The list is app-wide, so it is emptied before another test reads it.
        appViewModel.uploadEvIdList.clear()
    }
}
