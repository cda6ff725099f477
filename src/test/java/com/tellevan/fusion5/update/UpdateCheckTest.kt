package com.tellevan.fusion5.update

import android.content.Intent
import android.os.Looper
import android.view.View
import com.liulishuo.filedownloader.services.FileDownloadService
import com.tellevan.fusion5.Host
import com.tellevan.fusion5.R
import com.tellevan.fusion5.signInToMain
import com.tellevan.fusion5.tap
import com.tellevan.fusion5.ui.activity.MainActivity
import com.xuexiang.xupdate.utils.UpdateUtils
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/**
 * MainActivity asks the back office for the latest apk at idle (XUpdate with the project's UpdateHttpService,
 * UpdateParser and UpdatePrompter); a newer one is offered and downloaded from storage through FileOssHelper.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {

    @Test
    fun mainScreenOffersANewerApkAndDownloadsIt() {
        // the back office's version is the installed one: nothing shows
        val first = signInToMain()
        val toasts = ShadowToast.shownToastCount()
        assertTrue(Host.idleUntil { ShadowLog.getLogsForTag("[XUpdate]").any { it.msg.startsWith("Code:2004") } })
        assertNull(prompt(first))
        assertEquals(toasts, ShadowToast.shownToastCount())
        // a newer one published, the main screen opened again (as from Pilot's home page)
        val apk = ByteArray(2048) { it.toByte() }
        Host.backOffice.publishApk(2, "2.0.0", 1, "修复已知问题", apk)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var dialog: XUpdateDIalogFragment? = null
        assertTrue(Host.idleUntil { prompt(main)?.view?.also { dialog = prompt(main) } != null })
        val root = dialog!!.requireView()
        assertEquals(listOf("发现新版本", "新版本大小：2KB", "修复已知问题", "V2.0.0", "立即升级"), Host.texts(root))
        assertTrue(root.findViewById<View>(R.id.ivClose).isShown) // not forced
        serveDownloads()
        root.findViewById<View>(R.id.btnUpdate).tap()
        var install: Intent? = null
        assertTrue(Host.idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // FileDownloader's callbacks come with a delay
            shadowOf(Host.app).nextStartedActivity?.also { install = it } != null
        })
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertTrue(File(install!!.data!!.path!!).readBytes().contentEquals(apk))
        assertNull(prompt(main))
    }

    @Test
    fun parserOffersOnlyAHigherCodeAndForcesItOnZero() {
        val installed = UpdateUtils.getVersionCode(Host.app)
        fun parse(code: Int, forced: Int) = UpdateParser().parseJson(
            """{"softwareVersionCode":$code,"forcedUpdate":$forced,"versionCode":"9.0","log":"","url":"http://x/a.apk","size":1.5}""")
        assertFalse(parse(installed, 0).isHasUpdate)
        parse(installed + 1, 0).let {
            assertTrue(it.isHasUpdate)
            assertTrue(it.isForce)
            assertEquals(1536L, it.size) // MB to KB
        }
        parse(installed + 1, 1).let {
            assertTrue(it.isHasUpdate)
            assertFalse(it.isForce)
        }
    }

    companion object {
        private fun prompt(main: MainActivity) =
            main.supportFragmentManager.fragments.filterIsInstance<XUpdateDIalogFragment>().firstOrNull()

        /**
         * Android's part: the download service FileDownloader binds (declared in the library's manifest, in a process
         * of its own; all one process here).
         */
        private fun serveDownloads() {
            val intent = Intent(Host.app, FileDownloadService.SeparateProcessService::class.java)
            val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java, intent).create().get()
            shadowOf(Host.app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
        }
    }
}
