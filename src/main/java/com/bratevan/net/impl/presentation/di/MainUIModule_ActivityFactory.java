/*
 * Provider for AppActivity that asks the module for its view on every get() and casts it, going
 * from get through proxyProvideActivity to provideActivity. A null view throws
 * NullPointerException, and a view of another type fails the cast with ClassCastException.
 */
package com.bratevan.net.impl.presentation.di;

import com.bratevan.net.impl.presentation.AppActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainUIModule_ActivityFactory implements Factory<AppActivity> {
    private final MainUIModule module;

    public MainUIModule_ActivityFactory(MainUIModule mainUIModule) {
        this.module = mainUIModule;
    }

    public static MainUIModule_ActivityFactory create(MainUIModule mainUIModule) {
        return new MainUIModule_ActivityFactory(mainUIModule);
    }

    public static AppActivity proxyProvideActivity(MainUIModule mainUIModule) {
        return provideActivity(mainUIModule);
    }

    public static AppActivity provideActivity(MainUIModule mainUIModule) {
        return (AppActivity) Preconditions.checkNotNull(mainUIModule.provideAppView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppActivity get() {
        return proxyProvideActivity(this.module);
    }
}
