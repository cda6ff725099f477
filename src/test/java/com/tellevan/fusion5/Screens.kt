package com.tellevan.fusion5

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.blankj.utilcode.util.AppUtils
import android.widget.CheckBox
import com.tellevan.fusion5.ui.activity.LoginActivity
import com.tellevan.fusion5.ui.activity.LoginStatusActivity
import com.tellevan.fusion5.ui.activity.MainActivity
import com.tellevan.fusion5.ui.activity.SplashActivity
import org.junit.rules.ExternalResource
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

/**
 * The screens a test opened, as the system opens them, closed (destroyed) after the test so that their observers
 * of the app-wide view model (`appViewModel`, made once a JVM while each test has an App of its own) go with them.
 */
class Screens : ExternalResource() {
    private val opened = ArrayList<ActivityController<out Activity>>()

    fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(Host.app, cls), before: (T) -> Unit = {}): T {
        val c = Robolectric.buildActivity(cls, intent)
        opened += c
        before(c.get())
        return c.setup().get()
    }

    /** Waits for the app to start an activity of [cls] and returns its intent. */
    fun started(cls: Class<*>, ms: Long = 10_000): Intent {
        var intent: Intent? = null
        Host.idleUntil(ms) {
            intent = shadowOf(Host.app).nextStartedActivity
            while (intent != null && intent!!.component?.className != cls.name) intent = shadowOf(Host.app).nextStartedActivity
            intent != null
        }
        return intent ?: throw AssertionError("${cls.simpleName} was not started")
    }

    /** Waits for the app to start an activity of [cls] and opens it. */
    fun <T : Activity> next(cls: Class<T>, ms: Long = 10_000): T = open(cls, started(cls, ms))

    /** The program's start: the launcher activity, on to the login screen (the stand-in's keys fetched). */
    fun login(): LoginActivity {
        Host.prepare()
        open(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(Host.app, SplashActivity::class.java))
        return next(LoginActivity::class.java)
    }

    override fun before() {
        Exit.count = 0
    }

    override fun after() {
        // what the app posted runs now: a LiveData of the app-wide view model whose post was dropped with the
        // looper would take no post again
        shadowOf(Looper.getMainLooper()).idle()
        opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    }
}

/** AppUtils.exitApp ends the process (System.exit), here it is counted instead. */
@Implements(AppUtils::class)
class Exit {
    companion object {
        @JvmField var count = 0

        @JvmStatic @Implementation
        fun exitApp() {
            count++
        }
    }
}

/** Waits until a toast with [text] has been shown. */
fun toastShown(text: String, ms: Long = 5_000): Boolean = Host.idleUntil(ms) { ShadowToast.showedToast(text) }

/** Types [text] into the edit field whose hint is [hint]. */
fun Activity.type(hint: String, text: String) {
    fun find(v: View): EditText? = when {
        v is EditText && v.hint?.toString() == hint -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    (find(window.decorView) ?: throw AssertionError("no field $hint")).setText(text)
    shadowOf(Looper.getMainLooper()).idle()
}

/** A tap, 0.6 s after whatever came before (the app ignores a second tap on a view within 0.5 s). */
fun View.tap() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Splash, login with the seeded account, login status, main screen: as the officer starts the app. */
fun signInToMain(): MainActivity {
    Host.prepare()
    Robolectric.buildActivity(SplashActivity::class.java).setup()
    val login = Host.next(LoginActivity::class.java, 30_000)
    login.findViewById<EditText>(R.id.etUserPhone).setText(Host.PHONE)
    login.findViewById<EditText>(R.id.etUserPass).setText(Host.PASSWORD)
    login.findViewById<CheckBox>(R.id.cBoxAgree).isChecked = true
    login.findViewById<View>(R.id.tvLogin).tap()
    Host.next(LoginStatusActivity::class.java)
    return Host.next(MainActivity::class.java)
}
