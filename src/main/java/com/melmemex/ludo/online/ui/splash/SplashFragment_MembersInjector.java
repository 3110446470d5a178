package com.melmemex.ludo.online.ui.splash;

import f4.a_2;

import di.ViewModelFactory;

public final class SplashFragment_MembersInjector implements a_2<SplashFragment> {
    private final j4.a_2<ViewModelFactory> viewModelFactoryProvider;

    public SplashFragment_MembersInjector(j4.a_2<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static a_2<SplashFragment> create(j4.a_2<ViewModelFactory> viewModelFactoryProvider) {
        return new SplashFragment_MembersInjector(viewModelFactoryProvider);
    }

    /**
     * Takes a value from the provider on every injection; whether it is shared depends on the
     * provider.
     */
    @Override
    public void injectMembers(SplashFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Assigns the field directly, so viewModelFactory must stay accessible from this package.
     */
    public static void injectViewModelFactory(SplashFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
