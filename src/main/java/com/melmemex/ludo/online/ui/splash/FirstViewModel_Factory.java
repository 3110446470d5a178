package com.melmemex.ludo.online.ui.splash;

import data.repo.ExampleRepo;

import g4.c_2;

import j4.a_2;

public final class FirstViewModel_Factory implements c_2<FirstViewModel> {
    private final a_2<ExampleRepo> exampleRepoProvider;

    public FirstViewModel_Factory(a_2<ExampleRepo> exampleRepoProvider) {
        this.exampleRepoProvider = exampleRepoProvider;
    }

    /**
     * Each call takes a repo from the provider and returns a new view model.
     */
    @Override public FirstViewModel get() {
        return newInstance(exampleRepoProvider.get());
    }

    public static FirstViewModel_Factory create(a_2<ExampleRepo> exampleRepoProvider) {
        return new FirstViewModel_Factory(exampleRepoProvider);
    }

    /**
     * Static so callers with a repo at hand can build the view model without the provider.
     */
    public static FirstViewModel newInstance(ExampleRepo exampleRepo) {
        return new FirstViewModel(exampleRepo);
    }
}
