package app.ui.countrypicker

import model.Country

data class CountryPickerState(val countries: List<Country>)
