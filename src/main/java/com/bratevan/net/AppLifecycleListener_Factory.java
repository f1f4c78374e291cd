/*
 * Builds an AppLifecycleListener from a GlobalNewsDataSource taken from the stored Provider;
 * create and the constructor only store the provider, and every get call asks the provider again
 * and constructs a new listener.
 */
package com.bratevan.net;

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLifecycleListener_Factory implements Factory<AppLifecycleListener> {
    private final Provider globalNewsDataSourceProvider;

    public AppLifecycleListener_Factory(Provider globalNewsDataSourceProvider) {
        this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    }

    public static AppLifecycleListener_Factory create(Provider globalNewsDataSourceProvider) {
        return new AppLifecycleListener_Factory(globalNewsDataSourceProvider);
    }

    /**
     * The provider's value is cast to GlobalNewsDataSource, so a value of another type fails here
     * with ClassCastException.
     */
    public static AppLifecycleListener provideInstance(Provider provider) {
        return new AppLifecycleListener((GlobalNewsDataSource) provider.get());
    }

    @Override
    public AppLifecycleListener get() {
        return provideInstance(this.globalNewsDataSourceProvider);
    }
}
