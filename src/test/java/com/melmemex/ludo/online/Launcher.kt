package com.melmemex.ludo.online

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melmemex.ludo.online.ui.MainActivity
import com.melmemex.ludo.online.ui.MainMenuActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start, not a test: runs the app in Robolectric beside the API server stand-in and prints what
 * each screen shows. Left out of the plain test run; the README names its command.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(activity: Activity, what: String) =
        println("== ${activity.javaClass.simpleName} ($what): ${texts(activity.window.decorView)}")

    @Test
    fun start() {
        val server = startServer("https://game.example/?af={apsflyer_id}&ad={ad_id}")
        println("API server stand-in at ${server.url()}")
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val splash = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        show(splash, "${splash.shownFragment().javaClass.simpleName}, loading")
        var next: android.content.Intent? = null
        await("the next screen") { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        println("Stored link: " + app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).getString("game", null))
        show(Robolectric.buildActivity(MainMenuActivity::class.java, next).setup().get(), "main menu")
        server.stop()
    }
}
