package di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import api.ApiService;

import app.data.flow.DbDataSource;

import com.melmemex.ludo.online.ui.splash.FirstViewModel;
import com.melmemex.ludo.online.ui.splash.FirstViewModel_Factory;

import data.repo.ExampleRepo;

import java.util.Collections;

import javax.inject.Provider;

import network.ApiServiceHolder;
import network.NetworkModule;
import network.ServiceFactory;

import retrofit2.Retrofit;

public final class AppComponentImpl {
    public final Provider<ViewModelFactory> viewModelFactoryProvider;

    public AppComponentImpl(Context context) {
        Retrofit retrofit = (Retrofit) new ServiceFactory(1, new NetworkModule()).get();
        ApiService apiService = retrofit.create(ApiService.class);
        ApiServiceHolder holder = (ApiServiceHolder) new ServiceFactory(0, (Provider<ApiService>) () -> apiService).get();
        ExampleRepo exampleRepo = new ExampleRepo(new DbDataSource(context), holder, holder.apiService);
        Provider<FirstViewModel> firstViewModelProvider = FirstViewModel_Factory.create(() -> exampleRepo);
        ViewModelFactory viewModelFactory = new ViewModelFactory(
                Collections.<Class<? extends ViewModel>, Provider<? extends ViewModel>>singletonMap(FirstViewModel.class, firstViewModelProvider));
        this.viewModelFactoryProvider = () -> viewModelFactory;
    }
}
