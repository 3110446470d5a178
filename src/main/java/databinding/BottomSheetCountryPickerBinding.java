package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of bottom_sheet_country_picker.
 */
public final class BottomSheetCountryPickerBinding {
    public final LinearLayout root;
    public final AppCompatImageView imageButtonClose;
    public final RecyclerView recyclerView;
    public final SearchView searchView;

    public BottomSheetCountryPickerBinding(LinearLayout root, AppCompatImageView imageButtonClose, RecyclerView recyclerView,
            SearchView searchView) {
        this.root = root;
        this.imageButtonClose = imageButtonClose;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }
}
