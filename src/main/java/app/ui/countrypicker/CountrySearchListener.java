package app.ui.countrypicker;

import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.Country;

/**
 * Narrows the list to the countries whose name, code or dial code holds the query.
 */
public final class CountrySearchListener implements SearchView.OnQueryTextListener {
    public final CountryPickerDialog dialog;

    public CountrySearchListener(CountryPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        String needle = query.trim().toLowerCase(Locale.ROOT);
        List<Country> matches = new ArrayList<>();
        for (Country country : dialog.state.getValue().getCountries()) {
            if (country.name.toLowerCase(Locale.ROOT).contains(needle) || country.code.contains(needle)
                    || String.valueOf(country.dialCode).contains(needle)) {
                matches.add(country);
            }
        }
        dialog.getAdapter().updateItems(matches);
        return true;
    }
}
