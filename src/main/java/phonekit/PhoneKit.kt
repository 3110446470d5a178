package phonekit

import android.content.Context
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.Country
import phonestate.KitState
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Keeps the phone field's country and parses and checks the numbers typed into it.
 */
class PhoneKit(context: Context, iconEnabled: Boolean) {
    var inputRef = WeakReference<TextInputLayout>(null)
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
    val parser = Parser()
    private val state = MutableStateFlow<KitState>(KitState.Idle)
    val countryState: StateFlow<KitState> = state

    suspend fun applyCountry(input: TextInputLayout, region: String) {
        val code = region.lowercase(Locale.ROOT)
        val dialCode = phoneUtil.getCountryCodeForRegion(code.uppercase(Locale.ROOT))
        state.value = KitState.Ready(Country(code, Locale("", code).displayCountry, dialCode))
        input.editText?.apply {
            setText("+$dialCode ")
            setSelection(text.length)
        }
    }

    inner class Parser {
        fun parse(number: String, region: String): Phonenumber.PhoneNumber? = try {
            phoneUtil.parseAndKeepRawInput(number, region.uppercase(Locale.ROOT))
        } catch (e: NumberParseException) {
            null
        }
    }
}
