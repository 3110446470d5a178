package app.ui.countrypicker;

import android.view.View;

import model.Country;

import u4.l_2;

/**
 * Passes the bound country to the adapter's onItemClick. Nothing happens if the holder is not
 * bound yet or no handler is set.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final CountryAdapter.CountryViewHolder holder;
    public final CountryAdapter adapter;

    public ItemClickListener(CountryAdapter.CountryViewHolder holder, CountryAdapter countryAdapter) {
        this.holder = holder;
        this.adapter = countryAdapter;
    }

    @Override
    public final void onClick(View view) {
        CountryAdapter.CountryViewHolder viewHolder = this.holder;
        CountryAdapter countryAdapter = this.adapter;
        v4.i_2.f("this$0", viewHolder);
        v4.i_2.f("this$1", countryAdapter);
        Country country = viewHolder.country;
        if (country != null) {
            l_2 onItemClick = countryAdapter.onItemClick;
            if (onItemClick != null) {
                onItemClick.invoke(country);
            }
        }
    }
}
