/*
 * Lets tests run the app against a local server and wait for its asynchronous work, since
 * Robolectric's main looper runs posted tasks only when idled.
 */
package com.melmemex.ludo.online

import android.os.Looper
import androidx.fragment.app.Fragment
import apiserver.ApiServer
import com.melmemex.ludo.online.ui.MainActivity
import org.robolectric.Shadows.shadowOf

/** Starts the API server stand-in with that link and points the app at it. */
fun startServer(link: String = ""): ApiServer = ApiServer(link).also { System.setProperty("api.url", it.url()) }

/** Runs the main looper until the condition holds, for at most ten seconds. */
fun await(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // Drains the tasks posted to the main thread before each test of the condition.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // Throws IllegalStateException naming what was awaited once ten seconds have passed.
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        // The pause gives the server and background threads time to progress between rounds.
        Thread.sleep(10)
    }
}

/** The fragment that the nav host shows. */
fun MainActivity.shownFragment(): Fragment =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
