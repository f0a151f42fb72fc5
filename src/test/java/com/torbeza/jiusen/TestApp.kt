package com.torbeza.jiusen

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer

/** The stand-in server, started once on a free loopback port, and helpers that wait for the app. */
object TestApp {
    val server: AppServer by lazy {
        AppServer.start(0).also { System.setProperty("jiusen.host", it.host()) }
    }

    val app: MyApplication get() = RuntimeEnvironment.getApplication() as MyApplication

    /** Runs the main looper until the condition holds, while the app's threads talk to the server. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Waits for the next activity that the app starts. */
    fun nextStarted(): Intent {
        var intent: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity.also { intent = it } != null }
        return intent!!
    }
}
