/*
 * Bottom-sheet dialog that shows a country list in a RecyclerView, with a search field that the
 * arguments can hide. Its arguments come from the bundleArgs parcelable and are read lazily. The
 * adapter is also created lazily, from the row layout those arguments name, so neither may be
 * touched before the arguments are set. onCreateView builds the view binding. onViewCreated wires
 * the list, close button, search listener and row-click handler, then starts two coroutines in a
 * main-thread scope whose children onDestroyView cancels.
 */
package app.ui.countrypicker;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melmemex.ludo.online.R;

import common.DispatchingClickListener;

import databinding.BottomSheetCountryPickerBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import model.Country;

public final class CountryPickerDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public Function1<? super Country, Unit> onCountrySelected;
    public BottomSheetCountryPickerBinding binding;
    /**
     * A supervisor job, so one failing child coroutine does not cancel the others or the scope;
     * children run on the main dispatcher.
     */
    public final CoroutineScope scope;
    /**
     * Starts with an empty country list.
     */
    public final MutableStateFlow<CountryPickerState> state;
    public final Lazy args;
    public final Lazy adapterLazy;

    public CountryPickerDialog() {
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
        this.state = StateFlowKt.MutableStateFlow(new CountryPickerState(EmptyList.INSTANCE));

        final class ArgsInitializer extends Lambda implements Function0 {
            public ArgsInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Read on first access only; a missing bundleArgs entry fails here with
                // IllegalArgumentException instead of surfacing as a null later.
                Parcelable parcelable = CountryPickerDialog.this.requireArguments().getParcelable("bundleArgs");
                if (parcelable == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return (CountryPickerArgs) parcelable;
            }
        }
        this.args = LazyKt.lazy(new ArgsInitializer());

        final class AdapterInitializer extends Lambda implements Function0 {
            public AdapterInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The adapter's row layout comes from the arguments, so the first getAdapter call
                // also reads them.
                return new CountryAdapter(getArgs().itemLayoutId);
            }
        }
        this.adapterLazy = LazyKt.lazy(new AdapterInitializer());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        LinearLayout linearLayout;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated without a parent; the fragment attaches the returned view itself.
        View viewInflate = getLayoutInflater().inflate(R.layout.bottom_sheet_country_picker, null, false);
        // i tracks the id being looked up, so the exception below names the first view that was
        // not found.
        int i = R.id.imageButtonClose;

        AppCompatImageView appCompatImageView = (AppCompatImageView) a2.f.k(viewInflate, R.id.imageButtonClose);
        if (appCompatImageView != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) a2.f.k(viewInflate, R.id.recyclerView);
            if (recyclerView != null) {
                i = R.id.searchView;
                SearchView searchView = (SearchView) a2.f.k(viewInflate, R.id.searchView);
                if (searchView != null) {
                    linearLayout = (LinearLayout) viewInflate;
                    this.binding = new BottomSheetCountryPickerBinding(linearLayout, appCompatImageView, recyclerView, searchView);
                    return linearLayout;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        BottomSheetCountryPickerBinding currentBinding = this.binding;
        // binding is set in onCreateView, which runs before onViewCreated.
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View searchView = currentBinding.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "searchView");
        // When the arguments disable search, the field is removed from layout entirely, not just
        // left empty.
        searchView.setVisibility(getArgs().isSearchEnabled ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = currentBinding.recyclerView;
        Context context = recyclerView.getContext();
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(getAdapter());
        currentBinding.imageButtonClose.setOnClickListener(new DispatchingClickListener(5, this));
        currentBinding.searchView.setOnQueryTextListener(new CountrySearchListener(this));
        // The adapter lives as long as this fragment and outlives its views, so each new view
        // installs a fresh handler here.
        getAdapter().onItemClick = new CountryClickHandler(this);
        // Both coroutines run in this scope; onDestroyView cancels them together, and they are
        // launched again here when a new view is created.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectViewStateCoroutine(this, null));
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchDataCoroutine(this, null));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The collectors hold this view's binding; the scope stays open for the next view.
        JobKt.cancelChildren(this.scope.getCoroutineContext(), null);
    }

    public final CountryPickerArgs getArgs() {
        // The first call reads and caches the arguments; later calls return the same object.
        return (CountryPickerArgs) this.args.getValue();
    }

    public final CountryAdapter getAdapter() {
        return (CountryAdapter) this.adapterLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style is set in onCreate, before the dialog is built, so the bottom sheet picks it
        // up.
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_PhoneNumberKit_BottomSheetDialog);
    }
}
