/*
 * Factory that builds an AppBinder by calling the module's provideAppBinder with an activity, an
 * AppStore and a DispatchersProvider. An instance holds the module and three providers, and get()
 * resolves each provider at that moment before passing the values through the static helpers. The
 * module is asked again on every get(), so one shared binder exists only because the component
 * wraps this factory in DoubleCheck.
 */
package com.bratevan.net.impl.presentation.di;

import com.bratevan.net.api.domain.AppStore;
import com.bratevan.net.impl.presentation.AppActivity;
import com.bratevan.net.impl.presentation.AppBinder;

import belrevia.core.utils.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainUIModule_AppBinderFactory implements Factory<AppBinder> {
    private final Provider<AppActivity> activityProvider;
    private final Provider<AppStore> appStoreProvider;
    private final Provider<DispatchersProvider> dispatchersProvider;
    private final MainUIModule module;

    public MainUIModule_AppBinderFactory(MainUIModule mainUIModule, Provider<AppActivity> provider, Provider<AppStore> provider2, Provider<DispatchersProvider> provider3) {
        this.module = mainUIModule;
        this.activityProvider = provider;
        this.appStoreProvider = provider2;
        this.dispatchersProvider = provider3;
    }

    public static MainUIModule_AppBinderFactory create(MainUIModule mainUIModule, Provider<AppActivity> provider, Provider<AppStore> provider2, Provider<DispatchersProvider> provider3) {
        return new MainUIModule_AppBinderFactory(mainUIModule, provider, provider2, provider3);
    }

    public static AppBinder proxyProvideAppBinder(MainUIModule mainUIModule, Provider<AppActivity> provider, Provider<AppStore> provider2, Provider<DispatchersProvider> provider3) {
        // Providers are resolved in argument order: activity, then store, then dispatchers. If any
        // of them throws, the module is never called.
        return provideAppBinder(mainUIModule, provider.get(), provider2.get(), provider3.get());
    }

    public static AppBinder provideAppBinder(MainUIModule mainUIModule, AppActivity appActivity, AppStore appStore, DispatchersProvider dispatchersProvider) {
        // A null binder from the module throws NullPointerException instead of being returned.
        return (AppBinder) Preconditions.checkNotNull(mainUIModule.provideAppBinder(appActivity, appStore, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppBinder get() {
        return proxyProvideAppBinder(this.module, this.activityProvider, this.appStoreProvider, this.dispatchersProvider);
    }
}
