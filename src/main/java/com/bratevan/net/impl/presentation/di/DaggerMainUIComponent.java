/*
 * Builds the dependency graph for AppActivity from a MainUIModule and a parent MainComponent. The
 * Builder collects both, build() rejects a missing one, and the constructor wires the providers
 * once through initialize. Each inject call then takes one shared AppBinder, created lazily from
 * the module's activity and the parent's AppStore and DispatchersProvider. It also reads the
 * router, global routing and navigator holder from the parent, then sets all of them on the
 * activity.
 */
package com.bratevan.net.impl.presentation.di;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import com.bratevan.net.api.domain.AppStore;
import com.bratevan.net.impl.di.MainComponent;
import com.bratevan.net.impl.presentation.AppActivity;
import com.bratevan.net.impl.presentation.AppActivity_MembersInjector;
import com.bratevan.net.impl.presentation.AppBinder;

import belrevia.core.routing.api.domain.GlobalRouting;
import belrevia.core.utils.DispatchersProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainUIComponent implements MainUIComponent {
    public static final class Builder {
        private MainComponent mainComponent;
        private MainUIModule mainUIModule;

        private Builder() {
        }

        public Builder mainComponent(MainComponent mainComponent) {
            // Null is rejected here with a NullPointerException, so build() only has to catch a
            // setter that was never called.
            this.mainComponent = (MainComponent)Preconditions.checkNotNull(mainComponent);
            return this;
        }

        public MainUIComponent build() {
            // Each check throws IllegalStateException if its setter was skipped; the order in
            // which the setters were called does not matter.
            Preconditions.checkBuilderRequirement(this.mainUIModule, MainUIModule.class);
            Preconditions.checkBuilderRequirement(this.mainComponent, MainComponent.class);
            return new DaggerMainUIComponent(this);
        }

        public Builder mainUIModule(MainUIModule mainUIModule) {
            this.mainUIModule = (MainUIModule)Preconditions.checkNotNull(mainUIModule);
            return this;
        }
    }

    /**
     * Adapts the parent's appStore() method to a Provider so the binder factory can ask for it
     * lazily. Each get() calls the parent again, and a null result throws.
     */
    private static class com_bratevan_net_impl_di_MainComponent_provideAppStore implements Provider<AppStore> {
        private final MainComponent mainComponent;

        com_bratevan_net_impl_di_MainComponent_provideAppStore(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public AppStore get() {
            return (AppStore)Preconditions.checkNotNull(this.mainComponent.appStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_bratevan_net_impl_di_MainComponent_provideDispatchersProvider implements Provider<DispatchersProvider> {
        private final MainComponent mainComponent;

        com_bratevan_net_impl_di_MainComponent_provideDispatchersProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public DispatchersProvider get() {
            return (DispatchersProvider)Preconditions.checkNotNull(this.mainComponent.dispatchersProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Wrapped in DoubleCheck, so the first get() builds the AppBinder and every later inject on
     * this component reuses that same instance.
     */
    private Provider<AppBinder> appBinderProvider;
    private com_bratevan_net_impl_di_MainComponent_provideAppStore appStoreProvider;
    private MainUIModule_ActivityFactory activityFactory;
    /**
     * Kept for the router, routing and navigator holder, which injectAppActivity reads from the
     * parent on every call rather than through providers.
     */
    private MainComponent mainComponent;
    private com_bratevan_net_impl_di_MainComponent_provideDispatchersProvider dispatchersProviderProvider;

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // The activity factory and the two parent adapters are created first because the binder
        // factory below takes all three as inputs.
        this.activityFactory = MainUIModule_ActivityFactory.create(builder.mainUIModule);
        this.appStoreProvider = new com_bratevan_net_impl_di_MainComponent_provideAppStore(builder.mainComponent);
        this.dispatchersProviderProvider = new com_bratevan_net_impl_di_MainComponent_provideDispatchersProvider(builder.mainComponent);
        this.appBinderProvider = DoubleCheck.provider(MainUIModule_AppBinderFactory.create(builder.mainUIModule, this.activityFactory, this.appStoreProvider, this.dispatchersProviderProvider));
    }

    private AppActivity injectAppActivity(AppActivity appActivity) {
        AppActivity_MembersInjector.injectBinder(appActivity, (AppBinder)this.appBinderProvider.get());
        // Each parent getter that returns null throws NullPointerException with this message, so
        // none of these activity fields is set to null.
        AppActivity_MembersInjector.injectRouter(appActivity, (Router)Preconditions.checkNotNull(this.mainComponent.router(), "Cannot return null from a non-@Nullable component method"));
        AppActivity_MembersInjector.injectRouting(appActivity, (GlobalRouting)Preconditions.checkNotNull(this.mainComponent.globalRouting(), "Cannot return null from a non-@Nullable component method"));
        AppActivity_MembersInjector.injectNavigatorHolder(appActivity, (NavigatorHolder)Preconditions.checkNotNull(this.mainComponent.navigatorHolder(), "Cannot return null from a non-@Nullable component method"));
        return appActivity;
    }

    @Override
    public void inject(AppActivity appActivity) {
        injectAppActivity(appActivity);
    }

    private DaggerMainUIComponent(Builder builder) {
        // Stored before initialize runs; injectAppActivity reads this field, while initialize
        // reads the builder directly.
        this.mainComponent = builder.mainComponent;
        initialize(builder);
    }
}
