package di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import api.ApiService;

import app.data.flow.DbDataSource;

import com.melmemex.ludo.online.ui.splash.FirstViewModel;
import com.melmemex.ludo.online.ui.splash.FirstViewModel_Factory;

import d5.a0_2;

import data.repo.ExampleRepo;

import j4.a_2;

import java.util.Collections;

import network.ApiServiceHolder;
import network.ServiceFactory;

import retrofit2.Retrofit;

public final class AppComponentImpl {
    public final a_2<ViewModelFactory> viewModelFactoryProvider;

    public AppComponentImpl(Context context) {
        Retrofit retrofit = (Retrofit) new ServiceFactory(1, new a0_2()).get();
        ApiService apiService = retrofit.create(ApiService.class);
        ApiServiceHolder holder = (ApiServiceHolder) new ServiceFactory(0, (a_2<ApiService>) () -> apiService).get();
        ExampleRepo exampleRepo = new ExampleRepo(new DbDataSource(context), holder, holder.apiService);
        a_2<FirstViewModel> firstViewModelProvider = FirstViewModel_Factory.create(() -> exampleRepo);
        ViewModelFactory viewModelFactory = new ViewModelFactory(
                Collections.<Class<? extends ViewModel>, a_2<? extends ViewModel>>singletonMap(FirstViewModel.class, firstViewModelProvider));
        this.viewModelFactoryProvider = () -> viewModelFactory;
    }
}
