package app.ui.countrypicker;

import model.Country;

/**
 * Hands the tapped country to the dialog's onCountrySelected, then closes the dialog.
 */
public final class CountryClickHandler implements u4.l_2<Country, k4.i_2> {
    public final CountryPickerDialog dialog;

    public CountryClickHandler(CountryPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public k4.i_2 invoke(Country country) {
        if (dialog.onCountrySelected != null) {
            dialog.onCountrySelected.invoke(country);
        }
        dialog.dismiss();
        return k4.i_2.a;
    }
}
