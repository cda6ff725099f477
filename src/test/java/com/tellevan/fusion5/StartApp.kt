package com.tellevan.fusion5

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.tellevan.fusion5.ui.activity.LoginActivity
import com.tellevan.fusion5.ui.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The program's start (README): App and the launcher activity as the manifest declares them, against the back
 * office at -Dfusion5.server (host:port of its REST API; its websocket on the next port), else one started here.
 * Prints each screen it reaches and saves a screenshot of it under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        Host.prepare(server = System.getProperty("fusion5.server"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(splash)
        show(Host.next(LoginActivity::class.java, 30_000))
    }

    private var toasts = 0

    private fun show(activity: Activity) {
        Host.idleUntil(500) { false }
        val root = activity.window.decorView
        println("== screen: ${activity.javaClass.simpleName}")
        Host.texts(root).forEach { println("   $it") }
        if (ShadowToast.shownToastCount() > toasts) println("   toast: ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/${activity.javaClass.simpleName}.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: $file")
    }
}
