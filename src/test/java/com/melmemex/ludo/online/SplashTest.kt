/*
 * Drives MainActivity's splash flow under Robolectric against a local HTTP server. Each test gets
 * its own server, and its address reaches the app through the api.url system property. Every test
 * launches the activity fresh. It then expects MainMenuActivity to start, at once or after
 * waiting, or it walks the phone-then-PIN login by typing into views and clicking the login
 * button. Asynchronous results are reached through await, which idles the main looper until a
 * condition holds. Stored state is read back from the app's shared preferences.
 */
package com.melmemex.ludo.online

import android.content.Context
import android.provider.Settings
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.appsflyer.AppsFlyerLib
import com.google.android.material.textfield.TextInputLayout
import com.melmemex.ludo.online.ui.MainActivity
import com.melmemex.ludo.online.ui.MainMenuActivity
import com.melmemex.ludo.online.ui.splash.SplashFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /**
     * Link template that the server's checkHistory answers with;
     * newUserStoresTheServedLinkAndMovesOn checks that the app stores it with both placeholders
     * filled in.
     */
    private val link = "https://game.example/?af={apsflyer_id}&ad={ad_id}"
    /**
     * Started while the instance is built, so api.url is set before any launch reads it. JUnit
     * builds one instance per test, so each test gets its own server on a fresh port. It is a var
     * because one test swaps in a server with no link, and stop then shuts whichever is current.
     */
    private var server = startServer(link)
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The app's preferences file, named after the package; isReady and game are the keys the tests
     * set and read.
     */
    private val prefs = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
    private lateinit var activity: MainActivity
    private lateinit var splash: SplashFragment

    @After
    fun stop() = server.stop()

    /**
     * The type argument is not checked here, so a wrong T fails only where the result is used.
     */
    private fun <T : View> view(id: Int): T = splash.requireView().findViewById(id)

    private fun shown(id: Int) = view<View>(id).visibility == View.VISIBLE

    private fun launch() {
        // setup() runs create, start and resume; the returning-user test relies on its redirect
        // having happened by the time setup() returns.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        splash = activity.shownFragment() as SplashFragment
    }

    private fun awaitMainMenu() = await("main menu") {
        // nextStartedActivity takes the intent off the shadow's queue, so each poll consumes one
        // and intents for other activities are passed over.
        shadowOf(activity).nextStartedActivity?.component?.className == MainMenuActivity::class.java.name
    }

    /** Launches as a new user, lets the splash move on, then shows the phone field. */
    private fun phoneField() {
        launch()
        awaitMainMenu()
        // Called directly because a new user is sent on to the main menu first; the fragment's
        // views are still reachable afterwards.
        splash.showPhoneField()
    }

    private fun pinField() {
        phoneField()
        // Ten digits without the country code. The server's disclaimer reads +12015550123, so the
        // app sends 12015550123. Its last four digits, 0123, are the PIN that /userActive accepts.
        view<EditText>(R.id.editText).append("2015550123")
        view<View>(R.id.login_button).performClick()
        await("PIN field") { shown(R.id.lineField) }
    }

    private fun awaitToast(text: Int) = await("toast") { ShadowToast.getTextOfLatestToast() == app.getString(text) }

    @Test
    fun returningUserGoesStraightToTheMainMenu() {
        // commit writes the flag synchronously, before launch reads it.
        prefs.edit().putBoolean("isReady", true).commit()
        launch()
        assertEquals(MainMenuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertFalse(shown(R.id.phone_card_view))
    }

    @Test
    fun newUserStoresTheServedLinkAndMovesOn() {
        launch()
        assertTrue(shown(R.id.progressBar))
        awaitMainMenu()
        assertTrue(activity.isFinishing)
        // An unset ANDROID_ID is expected to fill {ad_id} with an empty string.
        val adId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val appsflyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(app)
        assertEquals("https://game.example/?af=$appsflyerId&ad=$adId", prefs.getString("game", null))
    }

    @Test
    fun newUserWithNoServedLinkStoresNothingAndMovesOn() {
        // Swaps in a server whose checkHistory answers with an empty link.
        server.stop()
        server = startServer("")
        launch()
        awaitMainMenu()
        assertNull(prefs.getString("game", null))
    }

    @Test
    fun validPhoneAsksForThePinWithTheDisclaimer() {
        phoneField()
        assertTrue(shown(R.id.phone_card_view) && shown(R.id.login_button))
        pinField()
        // This text comes from the server's /login answer, which prefixes the sent phone with a
        // plus sign.
        assertEquals("We sent a code to +12015550123", view<TextView>(R.id.car_text).text.toString())
        assertFalse(shown(R.id.phone_card_view))
    }

    @Test
    fun emptyOrInvalidPhoneSetsTheFieldError() {
        phoneField()
        val error = app.getString(R.string.error_phone)
        view<EditText>(R.id.editText).setText("")
        // Done on the keyboard runs the same phone check as the login button.
        view<EditText>(R.id.editText).onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(error, view<TextInputLayout>(R.id.textField).error)
        // Cleared so the next assertion proves that the button sets the error again, instead of
        // the first error simply remaining.
        view<TextInputLayout>(R.id.textField).error = null
        view<EditText>(R.id.editText).setText("+1 123")
        view<View>(R.id.login_button).performClick()
        assertEquals(error, view<TextInputLayout>(R.id.textField).error)
    }

    @Test
    fun phoneWithTheServerDownToastsAndShowsThePhoneFieldAgain() {
        phoneField()
        // With the server stopped the login request cannot connect, which the app reports as
        // check_internet.
        server.stop()
        view<EditText>(R.id.editText).append("2015550123")
        view<View>(R.id.login_button).performClick()
        awaitToast(R.string.check_internet)
        await("phone field") { shown(R.id.phone_card_view) }
    }

    @Test
    fun shortOrWrongPinIsRefused() {
        pinField()
        val pin = view<EditText>(R.id.lineField)
        pin.setText("12")
        view<View>(R.id.login_button).performClick()
        // No await here: a two-digit PIN is refused before any request, so the toast is already
        // there.
        assertEquals(app.getString(R.string.incorrect_code), ShadowToast.getTextOfLatestToast())
        pin.setText("9999")
        view<View>(R.id.login_button).performClick()
        // 9999 is not 0123, the last four digits of the phone, so /userActive answers success
        // false.
        awaitToast(R.string.timeout_or_invalid)
        assertTrue(shown(R.id.lineField))
        // A refused PIN leaves the field shown and emptied for a new try.
        assertEquals("", pin.text.toString())
    }

    @Test
    fun rightPinSentWithDoneOpensTheMainMenu() {
        pinField()
        view<EditText>(R.id.lineField).setText("0123")
        view<EditText>(R.id.lineField).onEditorAction(EditorInfo.IME_ACTION_DONE)
        // This stored flag is what sends the next launch straight to the main menu, as in
        // returningUserGoesStraightToTheMainMenu.
        await("stored isReady") { prefs.getBoolean("isReady", false) }
        awaitMainMenu()
    }
}
