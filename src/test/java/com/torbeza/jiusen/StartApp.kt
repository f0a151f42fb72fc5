/*
 * Runs the app once under Robolectric with native graphics on a fixed 360×640dp xhdpi screen,
 * after registering a user on the AppServer. Each screen is built from the intent the previous one
 * started. Every shot drains the main looper first, so posted layout and data updates appear in
 * the PNG.
 */
package com.torbeza.jiusen

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.torbeza.jiusen.TestApp.app
import com.torbeza.jiusen.TestApp.nextStarted
import com.torbeza.jiusen.TestApp.server
import com.torbeza.jiusen.TestApp.waitUntil
import com.torbeza.jiusen.databinding.ActivityLoginBinding
import com.torbeza.jiusen.ui.login.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app from its launcher against the stand-in server, as a user would: the welcome
 * screen, the login screen (with a demo account typed in) and the main screen's tabs. Saves a PNG
 * of each screen under target/screens. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    /**
     * The folder comes from the screens system property, defaulting to target/screens, and is
     * created if missing.
     */
    private val dir = File(System.getProperty("screens", "target/screens")).apply { mkdirs() }

    private fun shot(activity: Activity, name: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val view: View = activity.window.decorView
        // createBitmap throws on a zero width or height, so the decor view must already be laid
        // out. At xhdpi, a full-screen decor view is 720×1280 pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${activity.javaClass.simpleName} -> ${File(dir, "$name.png")}")
    }

    @Test
    fun start() {
        server.addUser("13900000000", "demo123", "演示读者")
        val welcome = Robolectric.buildActivity(Launcher1::class.java).setup().get()
        shot(welcome, "1-welcome")
        // Moves Robolectric's paused clock on three seconds so the welcome screen's timed start of
        // login runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        // Robolectric only records started intents, so each next screen is built by hand from the
        // recorded one.
        val login = Robolectric.buildActivity(LoginActivity::class.java, nextStarted()).setup().get()
        shot(login, "2-login")
        val binding = ActivityLoginBinding.bind(login.findViewById(R.id.root))
        binding.editPhone.setText("13900000000")
        binding.editPwd.setText("demo123")
        binding.btnLogin.performClick()

        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup().get()
        // Login finishes asynchronously. Waiting for the token in the default preferences file
        // keeps the main-screen shots from showing a logged-out state.
        waitUntil { app.getSharedPreferences("${app.packageName}_preferences", 0).contains("token") }
        shot(main, "3-main-home")
        main.findViewById<View>(R.id.navigation_bookshelf).performClick()
        shot(main, "4-main-bookshelf")
        main.findViewById<View>(R.id.navigation_my).performClick()
        shot(main, "5-main-my")
    }
}
