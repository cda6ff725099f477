package com.tellevan.fusion5.crash

import android.content.Intent
import android.os.Process
import com.tellevan.fusion5.Host
import com.tellevan.fusion5.Screens
import com.tellevan.fusion5.ui.activity.LoginActivity
import com.tellevan.fusion5.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowProcess

/**
 * A crash on any thread restarts the start screen in a new task, then the process is killed. Here the kill ends the
 * crashed thread's handler (the JVM running the tests goes on), so the restart can be seen. Alone in its class: the
 * handler is installed by the first App of a JVM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CrashRestartTest.Killed::class])
class CrashRestartTest {
    @get:Rule val screens = Screens()

    @Implements(Process::class)
    class Killed : ShadowProcess() {
        companion object {
            @JvmField var pid = 0

            @Suppress("ACCIDENTAL_OVERRIDE")
            @JvmStatic @Implementation
            fun killProcess(pid: Int) {
                this.pid = pid
                throw ThreadDeath()
            }
        }
    }

    @Test
    fun aCrashRestartsTheSplashInANewTask() {
        screens.open(LoginActivity::class.java)
        val crash = Thread { throw IllegalStateException("crash") }
        crash.start()
        crash.join()
        assertEquals(Process.myPid(), Killed.pid)
        val restart: Intent = shadowOf(Host.app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0 && restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
