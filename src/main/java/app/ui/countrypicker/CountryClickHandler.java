package app.ui.countrypicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.Country;

/**
 * Hands the tapped country to the dialog's onCountrySelected, then closes the dialog.
 */
public final class CountryClickHandler implements Function1<Country, Unit> {
    public final CountryPickerDialog dialog;

    public CountryClickHandler(CountryPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(Country country) {
        if (dialog.onCountrySelected != null) {
            dialog.onCountrySelected.invoke(country);
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
