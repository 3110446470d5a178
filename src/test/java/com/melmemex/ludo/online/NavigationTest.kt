package com.melmemex.ludo.online

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.melmemex.ludo.online.ui.MainActivity
import com.melmemex.ludo.online.ui.second.SecondFragment
import com.melmemex.ludo.online.ui.splash.SplashFragment
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    private val server = startServer()

    @After
    fun stop() = server.stop()

    private fun launch(intent: Intent? = null) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    private fun toSecond(activity: MainActivity) {
        NavHostFragment.findNavController(activity.shownFragment()).navigate(R.id.action_FirstFragment_to_SecondFragment)
        await("second screen") { activity.shownFragment() is SecondFragment }
    }

    @Test
    fun startShowsTheSplashWithTheActionBarHidden() {
        val activity = launch()
        assertTrue(activity.shownFragment() is SplashFragment)
        assertFalse(activity.supportActionBar!!.isShowing)
    }

    @Test
    fun upPopsToTheSplashAndIsFalseAtTheStart() {
        val activity = launch()
        assertFalse(activity.onSupportNavigateUp())
        toSecond(activity)
        assertTrue(activity.onSupportNavigateUp())
        await("splash") { activity.shownFragment() is SplashFragment }
    }

    @Test
    fun upFromADeepLinkRelaunchesTheActivityAtTheGraph() {
        val intent = Intent(Intent.ACTION_MAIN).putExtra(
            "android-support-nav:controller:deepLinkIds", intArrayOf(R.id.nav_graph, R.id.SecondFragment)
        )
        val activity = launch(intent)
        await("second screen") { activity.shownFragment() is SecondFragment }
        assertTrue(activity.onSupportNavigateUp())
        val relaunch = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, relaunch.component!!.className)
        assertTrue(relaunch.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertArrayEquals(intArrayOf(R.id.nav_graph), relaunch.getIntArrayExtra("android-support-nav:controller:deepLinkIds"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun secondScreenButtonLeadsBackToTheSplash() {
        val activity = launch()
        toSecond(activity)
        activity.shownFragment().requireView().findViewById<android.view.View>(R.id.button_second).performClick()
        await("splash") { activity.shownFragment() is SplashFragment }
    }
}
