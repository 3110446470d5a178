package di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import j4.a_2;

import java.util.Map;

/**
 * Builds each view-model class from its provider.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, a_2<? extends ViewModel>> providers;

    public ViewModelFactory(Map<Class<? extends ViewModel>, a_2<? extends ViewModel>> providers) {
        this.providers = providers;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return modelClass.cast(providers.get(modelClass).get());
    }
}
