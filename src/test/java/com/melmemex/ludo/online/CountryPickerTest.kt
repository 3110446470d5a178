package com.melmemex.ludo.online

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.countrypicker.CountryAdapter
import app.ui.countrypicker.CountryPickerDialog
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.melmemex.ludo.online.ui.MainActivity
import com.melmemex.ludo.online.ui.MainMenuActivity
import com.melmemex.ludo.online.ui.splash.SplashFragment
import model.Country
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class CountryPickerTest {
    private val server = startServer()
    private lateinit var activity: MainActivity
    private lateinit var splash: SplashFragment

    @After
    fun stop() = server.stop()

    private fun <T : View> view(id: Int): T = splash.requireView().findViewById(id)

    /** Launches, lets the splash move on, then shows the phone field. */
    private fun phoneField() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        splash = activity.shownFragment() as SplashFragment
        await("main menu") { shadowOf(activity).nextStartedActivity != null }
        splash.showPhoneField()
    }

    /** Types the number after the dial code and sends it: a valid one leaves no error on the field. */
    private fun assertNumberValidates(number: String) {
        view<EditText>(R.id.editText).append(number)
        view<View>(R.id.login_button).performClick()
        assertNull(view<TextInputLayout>(R.id.textField).error)
    }

    private fun openPicker(): CountryPickerDialog {
        view<View>(com.google.android.material.R.id.text_input_start_icon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CountryPickerDialog>().single()
        await("countries") { dialog.adapter.itemCount > 1 }
        return dialog
    }

    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 20000)
    }

    @Test
    fun phoneFieldStartsWithTheGeoCountry() {
        phoneField()
        assertEquals("+1 ", view<EditText>(R.id.editText).text.toString())
        assertNumberValidates("2015550123")
    }

    @Test
    fun pickerListsSearchesAndSetsTheFieldCountry() {
        phoneField()
        var dialog = openPicker()
        assertEquals(PhoneNumberUtil.getInstance().supportedRegions.size, dialog.adapter.itemCount)
        dialog.binding.searchView.setQuery("saudi", false)
        dialog.binding.recyclerView.layOut()
        assertEquals(1, dialog.adapter.itemCount)
        val item = dialog.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Saudi Arabia 966", "${item.findViewById<TextView>(R.id.textViewName).text} ${item.findViewById<TextView>(R.id.textViewCode).text}")
        item.performClick()
        await("the picked country") { view<EditText>(R.id.editText).text.toString() == "+966 " }
        assertFalse(dialog.isAdded)
        assertNumberValidates("512345678")
        dialog = openPicker()
        dialog.binding.imageButtonClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        assertEquals(0, dialog.scope.coroutineContext[Job]!!.children.count())
    }

    @Test
    fun updateItemsTakesAnyOldListToAnyNewOne() {
        val context = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get()
        val adapter = CountryAdapter(R.layout.item_country_picker)
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); itemAnimator = null }
        list.adapter = adapter
        // Replays the dispatched events on the old codes; an insertion leaves a null.
        val replay = mutableListOf<String?>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(start: Int, count: Int) = repeat(count) { replay.add(start, null) }
            override fun onItemRangeRemoved(start: Int, count: Int) = repeat(count) { replay.removeAt(start) }
            override fun onItemRangeMoved(from: Int, to: Int, count: Int) = replay.add(to, replay.removeAt(from))
        })
        val random = Random(7)
        val changes = listOf("abcde" to "ebxad", "" to "abc", "abc" to "", "abcdef" to "fedcba") +
            List(150) { ("abcdefghijkl".toList().shuffled(random).take(random.nextInt(13)).joinToString("")) to
                ("abcdefghijkl".toList().shuffled(random).take(random.nextInt(13)).joinToString("")) }
        for ((old, new) in changes) {
            adapter.updateItems(old.map { Country("$it", "$it", 0) })
            list.layOut()
            replay.clear()
            replay.addAll(old.map { "$it" })
            adapter.updateItems(new.map { Country("$it", "$it", 0) })
            list.layOut()
            assertEquals("$old -> $new", new.map { if (it in old) "$it" else null }, replay)
            assertEquals("$old -> $new", new.map { "$it" }, List(list.childCount) { (list.getChildAt(it).findViewById<TextView>(R.id.textViewName)).text.toString() })
        }
    }
}
