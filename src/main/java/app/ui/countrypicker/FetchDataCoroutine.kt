package app.ui.countrypicker

import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.Country
import java.util.Locale
import kotlin.coroutines.Continuation

/**
 * Puts every region that libphonenumber supports, sorted by name, into the dialog's state.
 */
class FetchDataCoroutine(private val dialog: CountryPickerDialog, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val countries = withContext(Dispatchers.Default) {
            val phoneUtil = PhoneNumberUtil.getInstance()
            phoneUtil.supportedRegions.map {
                Country(it.lowercase(Locale.ROOT), Locale("", it).displayCountry, phoneUtil.getCountryCodeForRegion(it))
            }.sortedBy { it.name }
        }
        dialog.state.value = CountryPickerState(countries)
    }
}
