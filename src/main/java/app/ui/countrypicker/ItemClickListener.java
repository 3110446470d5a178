/*
 * Click handler for one adapter row: at click time it reads the country last bound to its holder
 * and passes it to the adapter's onItemClick, doing nothing if no country is bound yet or no
 * handler is set.
 */
package app.ui.countrypicker;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.Country;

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
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(countryAdapter, "this$1");
        // Read now rather than captured at construction, since the holder is rebound as rows
        // scroll.
        Country country = viewHolder.country;
        if (country != null) {
            Function1 onItemClick = countryAdapter.onItemClick;
            if (onItemClick != null) {
                onItemClick.invoke(country);
            }
        }
    }
}
