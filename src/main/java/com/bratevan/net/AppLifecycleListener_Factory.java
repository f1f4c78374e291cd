package com.bratevan.net;

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLifecycleListener_Factory implements Factory<AppLifecycleListener> {
    private Provider globalNewsDataSourceProvider;

    /**
     * Builds a new listener on every call and casts the provider's value to GlobalNewsDataSource.
     */
    public static AppLifecycleListener provideInstance(Provider provider) {
        return new AppLifecycleListener((GlobalNewsDataSource) provider.get());
    }

    @Override
    public AppLifecycleListener get() {
        return provideInstance(this.globalNewsDataSourceProvider);
    }
}
