/*
 * Dagger factory that builds AppLocaleDataSourceImpl from a Context held behind a Provider. The
 * Context is fetched each time get runs, so it is not read until an instance is actually
 * requested.
 */
package belrevia.feature.change_app_locale.impl.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLocaleDataSourceImpl_Factory implements Factory<AppLocaleDataSourceImpl> {
    private final Provider<Context> contextProvider;

    public AppLocaleDataSourceImpl_Factory(Provider<Context> contextProvider) {

        this.contextProvider = contextProvider;
    }

    @Override
    public AppLocaleDataSourceImpl get() {
        return newInstance(contextProvider);
    }

    public static AppLocaleDataSourceImpl_Factory create(Provider<Context> contextProvider) {
        return new AppLocaleDataSourceImpl_Factory(contextProvider);
    }

    public static AppLocaleDataSourceImpl newInstance(Provider<Context> contextProvider) {
        // The provider is resolved only here, at construction time, and its Context goes straight
        // into the constructor.
        return new AppLocaleDataSourceImpl(contextProvider.get());
    }
}
