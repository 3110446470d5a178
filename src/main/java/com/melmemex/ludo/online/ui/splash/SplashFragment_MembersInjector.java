/*
 * Dagger members injector that sets SplashFragment.viewModelFactory. injectMembers asks the
 * provider for a value on each call and passes it to the static setter. A caller that already
 * holds a factory can use that setter directly.
 */
package com.melmemex.ludo.online.ui.splash;

import dagger.MembersInjector;

import di.ViewModelFactory;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public SplashFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<SplashFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new SplashFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(SplashFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(SplashFragment instance, ViewModelFactory viewModelFactory) {
        // The field is assigned directly, so viewModelFactory must stay reachable from this
        // package.
        instance.viewModelFactory = viewModelFactory;
    }
}
