/*
 * Robolectric tests of ListPlateViewModel and the two adapters that display its data, run against
 * the repositories from RepositoryProvider. The `record` helper seeds an evidence record together
 * with one cached JPEG tied to it by evRecordTime. The first test runs the view model's grouping
 * and binds the result to PlateListStatusAdapter in a RecyclerView. The second calls
 * processPlateEvent and reads the uploads that Host.backOffice recorded. Each test calls
 * Host.prepare and then signIn before anything else, because the officer id comes from
 * AccountHelper's userInfoVo.
 */
package com.tellevan.fusion5.ui.fragment.submit

import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellevan.fusion5.App
import com.tellevan.fusion5.Host
import com.tellevan.fusion5.R
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.entity.db.RepositoryProvider
import com.tellevan.fusion5.entity.media.EvidenceRecord
import com.tellevan.fusion5.entity.media.MediaFileCache
import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.ui.fragment.submit.plate.MissionFile
import com.tellevan.fusion5.viewmodel.HomeViewModel
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.MediaFileType
import dji.v5.manager.KeyManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.app.Activity
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The local evidence of the last 7 days in its adapters, the plate-violation event it creates. */
@RunWith(RobolectricTestRunner::class)
class ListPlateViewModelTest {

    private fun signIn() = Host.signIn()

    /**
     * Blocks the test thread until the suspending repository call finishes on Dispatchers.IO, so
     * the rows are stored before the view model reads them.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }
    /**
     * Lazy, so the repository is first built when a test uses it, which is after Host.prepare has
     * run.
     */
    private val records by lazy { RepositoryProvider.providerEvidenceRecordRepository(App.application) }
    private val files by lazy { RepositoryProvider.providerMediaFileCacheRepository(App.application) }

    /**
     * The record runs from start to start + 60 s, and its second argument is the day number. For
     * example, start = 1_700_003_456_000 gives day 19675 and a cache index of 1_700_003_456 %
     * 1_000_000 = 3456, dated one second after the start.
     */
    private fun record(start: Long, type: Int, userId: Long, code: String = "", plate: String = ""): EvidenceRecord {
        val er = EvidenceRecord(start, start / 86_400_000L, start + 60_000, type, userId).apply { viocode = code; plateNbr = plate }
        // Indexes stay distinct within a test because all the start times in a test differ by less
        // than 1,000,000 seconds.
        val cache = MediaFileCache((start / 1000 % 1_000_000).toInt(), "DJI_${start}.JPG", MediaFileType.JPEG, start + 1000)
            .apply { evRecordTime = start }
        io { records.insert(er); files.insertOrIgnoreAll(listOf(cache)) }
        return er
    }

    /**
     * Four records are seeded, but only the two that belong to this officer and fall within the
     * last 7 days are expected back, newest first.
     */
    @Test
    fun listsTheOfficersEvidenceOfTheLastSevenDays() {
        Host.prepare()
        signIn()
        val me = AccountHelper.getInstance().userInfoVo!!.id
        val now = System.currentTimeMillis()
        // The status is set after the insert, so the update is what stores it. This is the row
        // expected to show as done, with its plate.
        val older = record(now - 3 * 3_600_000, 5, me, "1039A", "粤B12345").apply { uploadStatus = 2; io { records.update(this) } }
        val newer = record(now - 3_600_000, 4, me)
        record(now - 1_800_000, 4, me + 1) // another officer's
        record(now - 9 * 86_400_000L, 4, me) // too old
        // Putting newer's start time in the shared upload list is what the status list is expected
        // to show as uploading.
        appViewModel.uploadEvIdList.add(newer.startTime)

        val vm = ListPlateViewModel()
        vm.convertMediaFileListDataToMediaSectionAndFlushData()
        // The conversion finishes asynchronously, so the test idles until the LiveData holds a
        // value.
        assertTrue(Host.idleUntil { vm.mediaFileListData.value != null })
        val groups = vm.mediaFileListData.value!!
        // Newer comes first even though it was inserted second.
        assertEquals(listOf(newer.startTime, older.startTime), groups.map { it.er.startTime })
        // Each group holds exactly one file, and that file's evidenceRecord is the same instance
        // as the group's er, not an equal copy.
        assertTrue(groups.all { g -> g.mediaFileList.single().evidenceRecord === g.er })

        // the status list shows them: uploading in blue, done in green
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = PlateListStatusAdapter().apply { setList(groups) }
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(rv)
        // Waits until layout has bound both rows.
        assertTrue(Host.idleUntil { rv.childCount == 2 })
        val status = (0..1).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvStatus) }
        assertEquals(listOf("上传中", "已完成"), status.map { it.text.toString() })
        assertEquals(listOf(Color.parseColor("#1677FF"), Color.parseColor("#02DE5D")), status.map { it.currentTextColor })
        // Row 0 is newer, which has no plate number, so it shows an empty string.
        assertEquals(listOf("", "粤B12345"), (0..1).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvNbr).text.toString() })

        // the photo list takes the uploaded URL of its file
        val photos = TaskSubmitPhotoAdapter(activity).apply { setList(listOf(MissionFile(7, now).apply { remarks = "左侧" })) }
        // The event carries the same index, 7, and time as the MissionFile, and that row is
        // expected to take the event's upload flag and URL.
        photos.notifyUploadEvent(MediaFileCache(7, "DJI_7.JPG", MediaFileType.JPEG, now, upload = true, url = "http://x/7.jpg"))
        assertEquals(true to "http://x/7.jpg", photos.data[0].let { it.upload to it.url })
        // appViewModel is shared across tests, so the list is emptied to keep later tests from
        // seeing this entry.
        appViewModel.uploadEvIdList.clear()
    }

    /**
     * The event is built from the drone serial, the violation code and the plate. A record that
     * already has an eventId, or a record of type 4, succeeds without a new upload, and a refused
     * event calls the error callback.
     */
    @Test
    fun createsThePlateEventOnlyForViolationRecordsWithoutOne() {
        Host.prepare()
        signIn()
        // getDeviceInfo reads the serial from KeyManager into AircraftCacheHelper. The assertion
        // checks that the serial is cached before any event is built from it.
        KeyManager.getInstance().setValue(KeyTools.createKey(FlightControllerKey.KeySerialNumber), "SN-C7", null)
        runBlocking { HomeViewModel().getDeviceInfo() }
        assertEquals("SN-C7", AircraftCacheHelper.getInstance().droneSn)
        val me = AccountHelper.getInstance().userInfoVo!!.id
        val now = System.currentTimeMillis()
        val vm = ListPlateViewModel()
        val results = ArrayList<String>()

        // With plateTypeCode 2, the event is expected to carry strictControl "1".
        val strict = record(now - 60_000, 5, me, "1039B", "粤B12345").apply { plateTypeCode = 2 }
        val photo = listOf(MediaFileCache(1, "A.JPG", MediaFileType.JPEG, now - 50_000))
        vm.processPlateEvent(photo, strict, { results += "ok" }, { results += "error" })
        assertTrue(Host.idleUntil { results == listOf("ok") })
        // Processing sets eventId on the record, and the upload is matched by that id.
        val event = Host.backOffice.uploads().single { it.has("eventId") && it.get("eventId").asLong == strict.eventId }
        assertEquals(listOf("SN-C7", "1039B", "粤B12345", "1"),
            listOf("droneSn", "vioCode", "licensePlate", "strictControl").map { event.get(it).asString })

        // a record that has its event creates no other but goes on; a quick capture needs none
        val before = Host.backOffice.uploads().size
        // strict now has an eventId, so only the success callback is expected.
        vm.processPlateEvent(photo, strict, { results += "again" }, { results += "error" })
        vm.processPlateEvent(photo, record(now - 40_000, 4, me), { results += "quick" }, { results += "error" })
        // Each poll advances the main looper clock by 50 ms, so callbacks posted with a delay also
        // run.
        assertTrue(Host.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); results == listOf("ok", "again", "quick") })
        // The upload count is unchanged, which proves that neither of the two calls posted an
        // event.
        assertEquals(before, Host.backOffice.uploads().size)

        // a refused event marks the record failed
        val noCode = record(now - 30_000, 5, me, "", "粤B12345")
        // The empty violation code is expected to make the event fail.
        vm.processPlateEvent(photo, noCode, { results += "ok" }, { results += "error" })
        assertTrue(Host.idleUntil { results.last() == "error" })
        // The failure status is written to the same in-memory object that was passed in.
        assertEquals(3, noCode.uploadStatus)
    }
}
