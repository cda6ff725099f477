package com.tellevan.fusion5.view.djiremoteview

import android.content.Intent
import android.graphics.Rect
import android.graphics.YuvImage
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import backoffice.BackOffice
import com.google.gson.JsonObject
import com.tellevan.fusion5.Host
import com.tellevan.fusion5.R
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.config.AppConfig
import com.tellevan.fusion5.entity.db.RepositoryProvider
import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.helper.AircraftHelper
import com.tellevan.fusion5.ui.activity.MainActivity
import com.tellevan.fusion5.util.SpUtil
import dji.open.pilot.base.ui.NavigateAction
import dji.open.pilot.base.ui.model.ViewPageType
import dji.open.pilot.client.manager.RemoteServerConfigManager
import dji.open.pilot.client.manager.ServerState
import dji.open.pilot.client.manager.ui.NavigateManager
import dji.open.pilot.client.manager.ui.RemoteViewPageManager
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.DJIKeyInfo
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.ProductKey
import dji.sdk.keyvalue.value.camera.CameraCType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.common.LocationCoordinate3D
import dji.sdk.keyvalue.value.product.CameraComponentInfo
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.et.create
import dji.v5.manager.KeyManager
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.datacenter.camera.CameraStreamManager
import java.awt.image.BufferedImage
import java.io.File
import java.io.OutputStream
import java.net.ServerSocket
import java.security.MessageDigest
import javax.imageio.ImageIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowToast

/**
 * Evidence capture in Pilot's floating box, from the state the sign-in leaves: Pilot connects and opens
 * MainActivity from its home page, the drone (an M30 with its camera) connects, and DjiRemoteManager draws the menu.
 * The officer taps the box through the Pilot stand-in; the camera is played through the DJI stand-in (frames given
 * to its stream manager, photos through KeyStartShootPhoto); the back office is the in-process stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [EvidenceCaptureTest.JpegYuvImage::class])
class EvidenceCaptureTest {
    private lateinit var main: ActivityController<MainActivity>

    @Before
    fun open() {
        Host.prepare()
        signIn()
        RemoteServerConfigManager.getInstance().changeServerState(ServerState.CONNECTED)
        val entry = NavigateManager.getInstance().tapHomePageEntry()!!
        main = Robolectric.buildActivity(MainActivity::class.java, Intent().setClassName(Host.app, entry.className!!)).setup()
        device(FlightControllerKey.KeySerialNumber, SN)
        device(FlightControllerKey.KeyConnection, true)
        device(FlightControllerKey.KeyAircraftLocation3D, LocationCoordinate3D(LAT, LON, 40.0))
        device(ProductKey.KeyProductType, ProductType.M30_SERIES)
        device(ProductKey.KeyProductCameraCOverview, listOf(CameraComponentInfo(CAMERA, CameraCType.M30)))
        assertTrue(Host.idleUntil { AIRCRAFT in shown() })
    }

    /** The drone goes and Pilot's link to the plug-in drops: MainActivity finishes and is destroyed. */
    @After
    fun close() {
        device(ProductKey.KeyProductType, null)
        device(FlightControllerKey.KeyConnection, false)
        RemoteServerConfigManager.getInstance().changeServerState(ServerState.DISCONNECT)
        Host.idleUntil(1000) { main.get().isFinishing }
        main.pause().stop().destroy()
    }

    /** The menu with the aircraft's name; each type's tap posts its float event and swaps in its evidence view. */
    @Test
    fun menuInFloatingBoxSwapsInEachEvidenceView() {
        assertEquals(MENU + AIRCRAFT, shown())
        val events = ArrayList<String>()
        val observer = Observer<String> { events += it }
        appViewModel.floatEvent.observeForever(observer)
        for ((button, event) in listOf("违法取证" to "FloatIllegalView", "事故取证" to "FloatIAccidentView", "隐患取证" to "FloatLatentView")) {
            tap(button)
            assertEquals(event, events.last())
            assertEquals(listOf("开始取证", "返回"), shown())
            tap("返回")
            assertEquals(MENU, shown())
        }
        appViewModel.floatEvent.removeObserver(observer)
    }

    /** Each type opens a server session of its model; finishing without photos saves the
     *  record and cancels the session with its message. */
    @Test
    fun startOpensSessionOfItsTypeAndFinishWithoutPhotosCancelsIt() {
        val records = RepositoryProvider.providerEvidenceRecordRepository(Host.app)
        val types = listOf(listOf("违法取证", 0, 3, "开启违法取证拍摄"), listOf("事故取证", 1, 1, "开启事故取证拍摄"), listOf("隐患取证", 2, 2, "开启隐患取证拍摄"))
        for ((button, type, model, tip) in types) {
            tap(button as String)
            ShadowToast.reset()
            tap("开始取证")
            assertTrue(ShadowToast.showedToast(tip as String))
            assertTrue(Host.idleUntil { ShadowToast.showedToast("开始取证") })
            assertEquals(model to SN, session()!!.let { it.model to it.pilotSn })
            assertEquals(listOf("正在抓拍中\n0张", "完成取证"), shown())
            val record = AircraftCacheHelper.instance.evidenceRecord!!
            assertEquals(type, record.type)

            tap("完成取证")
            assertTrue(Host.idleUntil { ShadowToast.showedToast("未检测到取证素材，任务已取消") })
            assertNull(session())
            assertEquals(listOf("开始取证", "返回"), shown())
            val saved = db { records.findByStartTime(record.startTime) }
            assertTrue(saved.endTime >= saved.startTime)
            assertEquals("", saved.photoIndexList)
            tap("返回")
        }
    }

    /** Each photo grabs the camera's frame as a JPEG named in the record; finish saves the record and its
     *  cache rows, uploads every frame, reports them and files the case. */
    @Test
    fun finishSavesRecordUploadsFramesAndFilesCase() {
        val cases = Host.backOffice.cases(3).size
        // the drone's position reaches the app with its telemetry, once the websocket is up
        assertTrue(Host.idleUntil(15_000) { AircraftHelper.instance.attitudeData.locateData?.gpsLat == LAT })
        tap("违法取证")
        tap("开始取证")
        assertTrue(Host.idleUntil { ShadowToast.showedToast("开始取证") })
        frame(60)
        photo()
        assertTrue(Host.idleUntil { "正在抓拍中\n1张" in shown() })
        assertTrue(ShadowToast.showedToast("拍照成功"))
        assertEquals(W to H, ImageIO.read(shots().single()).let { it.width to it.height })
        frame(160)
        photo()
        assertTrue(Host.idleUntil { "正在抓拍中\n2张" in shown() })
        val record = AircraftCacheHelper.instance.evidenceRecord!!
        val jpgs = shots().associate { it.nameWithoutExtension to it.readBytes() }
        assertEquals(record.photoIndexList.split("-").toSet(), jpgs.keys)
        passShotGuard()

        tap("完成取证")
        assertTrue(Host.idleUntil { ShadowToast.showedToast("取证成功,已存入任务管理中心") })
        val saved = db { RepositoryProvider.providerEvidenceRecordRepository(Host.app).findByStartTime(record.startTime) }
        assertEquals(record.photoIndexList, saved.photoIndexList)
        assertTrue(saved.endTime >= saved.startTime)
        val rows = db { RepositoryProvider.providerMediaFileCacheRepository(Host.app).findByEvidenceList(record.startTime) }
        assertEquals(jpgs.keys, rows.map { it.fileName }.toSet())
        val objects = Host.backOffice.objects()
        val uploads = Host.backOffice.uploads()
        for (row in rows) {
            assertTrue(row.upload)
            val key = BackOffice.BUCKET + "/" + row.url.substringAfter("/${BackOffice.BUCKET}/")
            assertTrue(row.url.endsWith("/${row.fileName}.jpg"))
            assertTrue(objects[key]!!.contentEquals(jpgs[row.fileName]!!))
            val callback = uploads.single { it.has("objectKey") && "${BackOffice.BUCKET}/${it["objectKey"].asString}" == key }
            assertTrue(callback["fingerprint"].asString.equals(md5(jpgs[row.fileName]!!), ignoreCase = true))
            assertEquals(SN, callback["sn"].asString)
        }
        val case = Host.backOffice.cases(3).also { assertEquals(cases + 1, it.size) }.last()
        assertEquals(SN, case["pilotSn"])
        assertEquals(rows.map { it.url }.toSet(), (case["fileInfo"] as List<*>).map { (it as JsonObject)["url"].asString }.toSet())
        assertEquals(LAT, case["latitude"])
        assertEquals(LON, case["longitude"])
        assertTrue(shots().isEmpty())

        // The next session reuses the view's STS; while its upload waits on the storage, back is refused.
        ShadowToast.reset()
        tap("开始取证")
        frame(200)
        photo()
        assertTrue(Host.idleUntil { "正在抓拍中\n1张" in shown() })
        passShotGuard()
        synchronized(Host.backOffice) {
            tap("完成取证")
            assertTrue(Host.idleUntil { ShadowToast.showedToast("开始取证上传") })
            tap("返回")
            assertTrue(ShadowToast.showedToast("正在上传图片中，请稍后"))
            assertEquals(listOf("开始取证", "返回"), shown())
        }
        assertTrue(Host.idleUntil { ShadowToast.showedToast("取证成功,已存入任务管理中心") })
        tap("返回")
        assertEquals(MENU, shown())
    }

    /** Landing during a session cancels it on the server and saves nothing. */
    @Test
    fun landingCancelsSession() {
        device(FlightControllerKey.KeyIsFlying, true)
        tap("违法取证")
        tap("开始取证")
        assertTrue(Host.idleUntil { ShadowToast.showedToast("开始取证") })
        val record = AircraftCacheHelper.instance.evidenceRecord!!
        frame(120)
        photo()
        assertTrue(Host.idleUntil { "正在抓拍中\n1张" in shown() })

        device(FlightControllerKey.KeyIsFlying, false)
        assertTrue(Host.idleUntil { ShadowToast.showedToast("未检测到取证素材，任务已取消") })
        assertNull(session())
        assertNull(AircraftCacheHelper.instance.evidenceRecord)
        assertEquals(listOf("开始取证", "返回"), shown())
        assertNull(db { RepositoryProvider.providerEvidenceRecordRepository(Host.app).findByStartTime(record.startTime) })
    }

    /** "任务管理" has Pilot open MainActivity, whose status page opens the management page. */
    @Test
    fun taskManagementNavigatesPilotToMainActivity() {
        tap("任务管理")
        val action = NavigateManager.getInstance().navigations.last()
        assertEquals(NavigateAction.Value.SELF_DEFINE, action.value)
        assertEquals(MainActivity::class.java.name, action.className)
        val nav = Navigation.findNavController(main.get(), R.id.nav_host_fragment)
        assertTrue(Host.idleUntil { nav.currentDestination?.id == R.id.manageFragment })
    }

    // ---- the rules ----

    /** The camera shooting, or a shot less than 2 s ago, refuses both start and finish. */
    @Test
    fun startAndFinishRefusedWhileShootingOrWithinTwoSecondsOfShot() {
        val refused = "开始取证失败，当前取证存在照片未拍摄完成"
        tap("违法取证")
        device(CameraKey.KeyIsShootingPhoto, true, CAMERA)
        tap("开始取证")
        assertTrue(ShadowToast.showedToast(refused))
        device(CameraKey.KeyIsShootingPhoto, false, CAMERA)
        ShadowToast.reset()
        tap("开始取证")
        assertTrue(ShadowToast.showedToast(refused))
        assertEquals(listOf("开始取证", "返回"), shown())
        passShotGuard()
        tap("开始取证")
        assertEquals(listOf("正在抓拍中\n0张", "完成取证"), shown())

        frame(80)
        photo()
        tap("完成取证")
        assertTrue(ShadowToast.showedToast("结束取证失败，当前取证存在照片未拍摄完成"))
        assertEquals(listOf("正在抓拍中\n1张", "完成取证"), shown())
        passShotGuard()
        tap("完成取证")
        assertEquals(listOf("开始取证", "返回"), shown())
        assertTrue(Host.idleUntil { ShadowToast.showedToast("取证成功,已存入任务管理中心") })
    }

    /** Each capture saves one frame: later frames add none, and a box drawn afresh leaves no second grabber behind. */
    @Test
    fun eachCaptureSavesOneFrame() {
        tap("违法取证")
        tap("开始取证")
        frame(50)
        photo()
        assertTrue(Host.idleUntil { "正在抓拍中\n1张" in shown() })
        frame(70)
        frame(90)
        assertEquals(1, shots().size)
        photo()
        assertTrue(Host.idleUntil { "正在抓拍中\n2张" in shown() })
        assertEquals(2, shots().size)
        assertEquals(shots().map { it.nameWithoutExtension }.toSet(), AircraftCacheHelper.instance.evidenceRecord!!.photoIndexList.split("-").toSet())

        // In flight, Pilot's link drops in the middle of the session; in the box drawn afresh a photo grabs one frame
        device(FlightControllerKey.KeyIsFlying, true)
        close()
        open()
        tap("违法取证")
        tap("开始取证")
        photo()
        assertTrue(Host.idleUntil { "正在抓拍中\n1张" in shown() })
        assertEquals(1, AircraftCacheHelper.instance.evidenceRecord!!.photoIndexList.split("-").size)
        assertEquals(3, shots().size)
        device(FlightControllerKey.KeyIsFlying, false)
    }

    /** A start the server never got fails its toast; the frames upload, then ending the session fails: the files stay. */
    @Test
    fun failedRunKeepsItsFiles() {
        val cases = Host.backOffice.cases(3).size
        tap("违法取证")
        val dead = ServerSocket(0).use { it.localPort }
        SpUtil.put("STRING_REQUEST_URL_HOST", "127.0.0.1:$dead/prod-api")
        tap("开始取证")
        assertTrue(Host.idleUntil { ShadowToast.showedToast("开始取证失败") })
        Host.prepare()
        frame(140)
        photo()
        assertTrue(Host.idleUntil { "正在抓拍中\n1张" in shown() })
        val jpg = shots().single()
        passShotGuard()

        tap("完成取证")
        assertTrue(Host.idleUntil { ShadowToast.getTextOfLatestToast()?.startsWith("取证失败") == true })
        assertTrue(jpg.exists())
        val stored = Host.backOffice.objects().filterKeys { it.endsWith("/${jpg.name}") }.values.single()
        assertTrue(stored.contentEquals(jpg.readBytes()))
        assertTrue(Host.backOffice.uploads().any { it.has("name") && it["name"].asString == jpg.name })
        assertEquals(cases, Host.backOffice.cases(3).size)
    }

    // ---- the officer, the drone and the host ----

    /** The state the sign-in leaves: the SM2 keys, the officer's token and profile. */
    private fun signIn() = Host.signIn()

    private fun <T> device(key: DJIKeyInfo<T>, value: T?, index: ComponentIndexType? = null) {
        KeyManager.getInstance().setValue(if (index == null) key.create() else key.create(index), value, null)
        Host.idleUntil(50) { false }
    }

    /** The camera sends a grey NV21 frame of brightness [luma]. */
    private fun frame(luma: Int) {
        val nv21 = ByteArray(W * H * 3 / 2) { if (it < W * H) luma.toByte() else 128.toByte() }
        (MediaDataCenter.getInstance().cameraStreamManager as CameraStreamManager).putFrame(CAMERA, nv21, W, H)
    }

    private fun photo() {
        KeyManager.getInstance().performAction(CameraKey.KeyStartShootPhoto.create(CAMERA), null)
        Host.idleUntil(50) { false }
    }

    private fun passShotGuard() = Host.idleUntil(2100) { false }

    private fun shots() = File(AppConfig.getScreenShotDir()).listFiles { f -> f.name.endsWith(".jpg") }!!.toList()

    /** The texts of the views Pilot shows in its floating box, top to bottom. */
    private fun shown(): List<String> {
        val pages = RemoteViewPageManager.getInstance()
        return pages.getViews(ViewPageType.FLOATING_BOX).filter { it.text.isNotEmpty() && pages.isShown(ViewPageType.FLOATING_BOX, it.id) }.map { it.text }
    }

    /** The officer taps the shown view with [text] in the floating box. */
    private fun tap(text: String) {
        val pages = RemoteViewPageManager.getInstance()
        val view = pages.getViews(ViewPageType.FLOATING_BOX).single { it.text == text && pages.isShown(ViewPageType.FLOATING_BOX, it.id) }
        assertTrue(pages.click(ViewPageType.FLOATING_BOX, view.id))
        Host.idleUntil(100) { false }
    }

    /** The back office's open evidence session of the drone. */
    private fun session(): BackOffice.Case? {
        val field = BackOffice::class.java.getDeclaredField("sessions").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return synchronized(Host.backOffice) { (field.get(Host.backOffice) as Map<String, BackOffice.Case>)[SN] }
    }

    /** Reads the app's Room database off the main thread, as the app does. */
    private fun <T> db(read: suspend () -> T): T = runBlocking(Dispatchers.IO) { read() }

    private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    /** Robolectric leaves out YuvImage's native JPEG encoder; this one encodes NV21 as the device does. */
    @Implements(YuvImage::class)
    class JpegYuvImage {
        @RealObject
        private lateinit var yuv: YuvImage

        @Implementation
        fun compressToJpeg(rect: Rect, quality: Int, stream: OutputStream): Boolean {
            val d = yuv.yuvData
            val w = yuv.width
            val image = BufferedImage(rect.width(), rect.height(), BufferedImage.TYPE_INT_RGB)
            for (y in 0 until rect.height()) for (x in 0 until rect.width()) {
                val px = x + rect.left
                val py = y + rect.top
                val uv = w * yuv.height + (py / 2) * w + (px and 1.inv())
                val l = d[py * w + px].toInt() and 0xff
                val v = (d[uv].toInt() and 0xff) - 128
                val u = (d[uv + 1].toInt() and 0xff) - 128
                fun c(f: Double) = f.toInt().coerceIn(0, 255)
                image.setRGB(x, y, c(l + 1.402 * v) shl 16 or (c(l - 0.344 * u - 0.714 * v) shl 8) or c(l + 1.772 * u))
            }
            return ImageIO.write(image, "jpg", stream)
        }
    }

    private companion object {
        const val SN = "1581F5BKD225A00B"
        const val AIRCRAFT = "M30_SERIES"
        const val LAT = 22.543
        const val LON = 114.057
        const val W = 64
        const val H = 48
        val CAMERA = ComponentIndexType.LEFT_OR_MAIN
        val MENU = listOf("违法取证", "事故取证", "隐患取证", "任务管理")
    }
}
