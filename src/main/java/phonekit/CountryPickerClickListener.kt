package phonekit

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.ui.countrypicker.CountryPickerArgs
import app.ui.countrypicker.CountryPickerDialog
import kotlinx.coroutines.launch

/**
 * Opens the country picker; the chosen country becomes the kit's field's country.
 */
class CountryPickerClickListener(
    private val itemLayoutId: Int,
    private val searchEnabled: Boolean,
    private val kit: PhoneKit,
    private val activity: AppCompatActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val dialog = CountryPickerDialog()
        dialog.arguments = bundleOf("bundleArgs" to CountryPickerArgs(itemLayoutId, searchEnabled))
        dialog.onCountrySelected = { country ->
            kit.inputRef.get()?.let { input -> kit.scope.launch { kit.applyCountry(input, country.code) } }
        }
        dialog.show(activity.supportFragmentManager, CountryPickerDialog::class.java.name)
    }
}
