/*
 * Drives FileUploadService2 under Robolectric the way the app does. A test stores an evidence
 * record with its photo cache rows, starts the service, and posts the photos on
 * appViewModel.mediaUploadEvent. The service then uploads each photo's bytes to storage and
 * reports the record to the back office. The tests check the back office, the repository rows and
 * the status LiveData the service posts. Host.prepare(), signIn() and connectDrone() run first in
 * every test, and the batch report is checked against the serial set there.
 */
package com.tellevan.fusion5.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.liulishuo.filedownloader.services.FileDownloadService
import java.time.Duration
import com.tellevan.fusion5.App
import com.tellevan.fusion5.Host
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.entity.db.RepositoryProvider
import com.tellevan.fusion5.entity.media.EvidenceRecord
import com.tellevan.fusion5.entity.media.MediaFileCache
import com.tellevan.fusion5.fileoss.FileOssHelper
import com.tellevan.fusion5.viewmodel.HomeViewModel
import com.tellevan.fusion5.viewmodel.PlateDownloadViewModel
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.v5.manager.KeyManager
import dji.sdk.keyvalue.value.camera.DateTime
import dji.sdk.keyvalue.value.camera.MediaFileType
import dji.v5.manager.datacenter.media.MediaFile
import dji.v5.utils.common.DiskUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.io.File

/** The upload service as its intent starts it, and the storage helpers under it. */
@RunWith(RobolectricTestRunner::class)
class FileUploadService2Test {

    /**
     * Each test calls this right after Host.prepare(), before anything is sent to the back office.
     */
    private fun signIn() = Host.signIn()

    /** The drone as the device reports it, identified by the app's own device query. */
    private fun connectDrone(sn: String) {
        // The serial is set on the flight controller key first, and getDeviceInfo() then runs to
        // completion inside runBlocking, so the app has read it before the test goes on.
        KeyManager.getInstance().setValue(KeyTools.createKey(FlightControllerKey.KeySerialNumber), sn, null)
        runBlocking { HomeViewModel().getDeviceInfo() }
    }

    /**
     * Runs a suspending repository call on the IO dispatcher and blocks the calling test thread
     * until it returns, handing back its result.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }
    /**
     * Both repositories are lazy, so they are first built inside a test, after Host.prepare() has
     * run.
     */
    private val records by lazy { RepositoryProvider.providerEvidenceRecordRepository(App.application) }
    private val files by lazy { RepositoryProvider.providerMediaFileCacheRepository(App.application) }

    /** A record of [type] with [n] camera photos kept in the cache rows, as the capture leaves them. */
    private fun record(start: Long, type: Int, n: Int, eventId: Long? = null): Pair<EvidenceRecord, List<MediaFileCache>> {
        // The record spans one minute from start, and its second argument is the day number: for
        // start 1_790_000_100_000 that is 20717, with end 1_790_000_160_000; eventId stays null
        // unless given.
        val er = EvidenceRecord(start, start / 86_400_000L, start + 60_000, type).apply { this.eventId = eventId; viocode = "1039A" }
        // Photo i is named from the seconds of start modulo 100_000, so 1_790_000_100_000 gives
        // DJI_100_1.JPG and DJI_100_2.JPG; its id is those seconds plus i (1_790_000_101, still
        // inside Int) and its time is i seconds after start.
        val caches = (1..n).map { i ->
            val name = "DJI_${start / 1000 % 100_000}_$i.JPG"
            MediaFileCache((start / 1000).toInt() + i, name, MediaFileType.JPEG, start + i * 1000).apply {
                evRecordTime = start
                evidenceRecord = er
                // The media file's bytes are the text photo plus the file name; the tests compare
                // what storage holds against exactly these bytes.
                mediaFile = MediaFile(id, name, MediaFileType.JPEG, DateTime(2026, 1, 1, 0, 0, i), 0, "photo $name".toByteArray())
            }
        }
        // Record and cache rows are written before anything is posted, so the service finds them
        // when the photos arrive.
        io { records.insert(er); files.insertOrIgnoreAll(caches) }
        return er to caches
    }

    /** Android's part: the download service FileDownloader binds (the library's manifest declares it, in a process of its own). */
    private fun serveDownloads() {
        // Robolectric binds no services by itself: the service is built and created here, and the
        // shadow application hands its binder to any bindService call with this intent, so
        // FileDownloader can run in the test.
        val intent = Intent(Host.app, FileDownloadService.SeparateProcessService::class.java)
        val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java, intent).create().get()
        shadowOf(Host.app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
    }

    /**
     * Kept only so stop() can destroy the service a test started; stays null if start() was never
     * called.
     */
    private var service: ServiceController<FileUploadService2>? = null

    /**
     * Creates the service and delivers one start command with start id 1, as the system does when
     * the intent starts it.
     */
    private fun start() = Robolectric.buildService(FileUploadService2::class.java, Intent(Host.app, FileUploadService2::class.java))
        .create().startCommand(0, 1).also { service = it }

    /** The app's event bus outlives a test here: the service goes and its (sticky) last batch with it. */
    @After
    fun stop() {
        service?.destroy()
        appViewModel.mediaUploadEvent.value = emptyList()
    }

    @Test
    fun uploadsTheOriginalsAndBindsThemToTheEvent() {
        Host.prepare()
        signIn()
        connectDrone("SN-F1")
        // the plate event the capture created on the back office
        val (er, photos) = record(1_790_000_100_000, 5, 2)
        // createPlateEvent sets eventId on er asynchronously; the test waits for it, then writes
        // er back so the stored row the service reads carries the id too.
        PlateDownloadViewModel().createPlateEvent(photos, er)
        assertTrue(Host.idleUntil { er.eventId != null })
        io { records.update(er) }

        // a part of the first photo left in the cache by an earlier failed download
        File(DiskUtil.getExternalCacheDirPath(Host.app, "mediaFileCache/")).apply { mkdirs() }
            .resolve(photos[0].fileName).writeText("partial")
        val controller = start()
        val reported = ArrayList<EvidenceRecord>()
        // Attached before the photos are posted, so no status the service reports is missed.
        appViewModel.uploadPlateStatusEvent.observeForever { reported += it }
        appViewModel.mediaUploadEvent.postValue(photos)

        // A lambda so it is re-run on each poll; single() fails unless exactly one upload carries
        // this record's eventId.
        val event = { Host.backOffice.uploads().single { it.has("eventId") && it.get("eventId").asLong == er.eventId } }
        // The event counts as complete once both photo URLs are on it, and its status field is
        // then the string 1.
        assertTrue(Host.idleUntil { event().getAsJsonArray("photoUrls").size() == 2 })
        assertEquals("1", event().get("status").asString)
        // Each object, found by the key ending in its file name, must equal the bytes record()
        // gave it; for the first photo this shows the seven-byte partial file left in the cache
        // was not sent.
        photos.forEach { p ->
            assertArrayEquals("photo ${p.fileName}".toByteArray(), Host.backOffice.objects().entries.single { it.key.endsWith("/" + p.fileName) }.value)
        }
        // The record comes back through uploadPlateStatusEvent with uploadStatus 2, and the same
        // value is stored in its row.
        assertTrue(Host.idleUntil { reported.any { it.startTime == er.startTime && it.uploadStatus == 2 } })
        assertEquals(2, io { records.findByStartTime(er.startTime).uploadStatus })
        // Every cache row of the record ends marked uploaded with a non-empty URL.
        assertTrue(io { files.findByEvidenceList(er.startTime).all { it.upload && it.url.isNotEmpty() } })

        // The notification posted under id 100 is read through the shadow NotificationManager and
        // its title compared as shown.
        val note = shadowOf(Host.app.getSystemService(NotificationManager::class.java)).getNotification(100)
        assertEquals("照片上传中", note.extras.getString(Notification.EXTRA_TITLE))
        // Once the batch is done the service stops itself, which the shadow of the created service
        // records.
        assertTrue(Host.idleUntil { shadowOf(controller.get()).isStoppedBySelf })
    }

    @Test
    fun otherProviderGoesThroughOssAndReportsARecordOnlyWhenAllItsPhotosHaveUrls() {
        Host.prepare()
        signIn()
        connectDrone("SN-F1")
        // The back office hands out another provider's credentials; the finally block sets minio
        // back even when an assertion fails, since backOffice is kept on Host.
        Host.backOffice.stsProvider = "aliyun"
        try {
            // Type 0 record with no eventId and two photos, DJI_200_1.JPG and DJI_200_2.JPG.
            val (er, photos) = record(1_790_000_200_000, 0, 2)
            start()
            // Batch reports for this drone's serial, filtered afresh on each call.
            val batches = { Host.backOffice.uploads().filter { it.get("kind").asString == "batch" && it.get("droneSn").asString == "SN-F1" } }
            // Only the first photo is posted. It gets a URL in its cache row, yet after a further
            // 500 ms wait with a condition that never holds, no batch has been sent and
            // uploadStatus is still 0.
            appViewModel.mediaUploadEvent.postValue(photos.take(1))
            assertTrue(Host.idleUntil { io { files.findByFileName(photos[0].fileName)!!.url.isNotEmpty() } })
            Host.idleUntil(500) { false }
            assertEquals(0, batches().size)
            assertEquals(0, io { records.findByStartTime(er.startTime).uploadStatus })

            // The second photo completes the record: exactly one batch follows, carrying two URLs,
            // each containing one photo's file name, and the record reaches uploadStatus 2.
            appViewModel.mediaUploadEvent.postValue(photos.drop(1))
            assertTrue(Host.idleUntil { batches().size == 1 })
            val urls = batches()[0].getAsJsonArray("photoUrls").map { it.asString }
            assertEquals(2, urls.size)
            photos.forEach { p -> assertTrue(urls.toString(), urls.any { it.contains("/" + p.fileName) }) }
            assertTrue(Host.idleUntil { io { records.findByStartTime(er.startTime).uploadStatus } == 2 })

            // what the storage holds downloads back
            val local = File(Host.app.getExternalFilesDir(null), "back.jpg")
            var got: File? = null
            // The download service is bound before FileOssHelper starts, so FileDownloader's bind
            // succeeds.
            serveDownloads()
            // The first URL is downloaded to back.jpg; success stores the file in got and any
            // failure is rethrown.
            FileOssHelper.getInstance().downloadWayLineOss(urls[0], local.path, { got = it }, { throw it })
            assertTrue(Host.idleUntil {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // FileDownloader's callbacks come with a delay
                got != null
            })
            // The downloaded bytes must be those the first media file was built with.
            assertArrayEquals(photos[0].mediaFile!!.let { "photo ${it.fileName}".toByteArray() }, got!!.readBytes())
        } finally {
            Host.backOffice.stsProvider = "minio"
        }
    }

    @Test
    fun aRefusedReportMarksTheRecordFailed() {
        Host.prepare()
        signIn()
        connectDrone("SN-F1")
        // This record starts with eventId 987_654 and the test creates no plate event for it, so
        // the report goes out with that id as given.
        val (er, photos) = record(1_790_000_300_000, 5, 1, eventId = 987_654)
        start()
        appViewModel.mediaUploadEvent.postValue(photos)
        // The record's row is polled until it reaches uploadStatus 3.
        assertTrue(Host.idleUntil { io { records.findByStartTime(er.startTime).uploadStatus } == 3 })
        // The refusal touches only the report: the photo's object is still in storage.
        assertTrue(Host.backOffice.objects().keys.any { it.endsWith("/" + photos[0].fileName) })
    }
}
