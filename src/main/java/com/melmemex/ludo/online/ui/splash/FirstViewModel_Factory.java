/*
 * Dagger factory that builds a new FirstViewModel on every get(), taking its ExampleRepo from the
 * provider at the moment of the call.
 */
package com.melmemex.ludo.online.ui.splash;

import dagger.internal.Factory;

import data.repo.ExampleRepo;

import javax.inject.Provider;

public final class FirstViewModel_Factory implements Factory<FirstViewModel> {
    private final Provider<ExampleRepo> exampleRepoProvider;

    public FirstViewModel_Factory(Provider<ExampleRepo> exampleRepoProvider) {
        this.exampleRepoProvider = exampleRepoProvider;
    }

    @Override public FirstViewModel get() {
        return newInstance(exampleRepoProvider.get());
    }

    public static FirstViewModel_Factory create(Provider<ExampleRepo> exampleRepoProvider) {
        return new FirstViewModel_Factory(exampleRepoProvider);
    }

    /**
     * Lets a caller that already holds a repo construct the view model without going through a
     * provider.
     */
    public static FirstViewModel newInstance(ExampleRepo exampleRepo) {
        return new FirstViewModel(exampleRepo);
    }
}
