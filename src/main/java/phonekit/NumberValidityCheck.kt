package phonekit

import phonestate.KitState
import java.util.Locale

/**
 * Whether the text is a valid number of the ready state's country.
 */
class NumberValidityCheck(private val kit: PhoneKit, private val text: CharSequence) {
    operator fun invoke(ready: KitState.Ready): Boolean {
        val number = kit.parser.parse(text.toString(), ready.country.code) ?: return false
        return kit.phoneUtil.isValidNumberForRegion(number, ready.country.code.uppercase(Locale.ROOT))
    }
}
