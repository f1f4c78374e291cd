/*
 * Resolves the application from its provider inside provideInstance(), then hands it to the
 * module, and the proxy method checks the result. Because the application is looked up at request
 * time, this factory can be built before the application is available.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.data.main.common.SubscriptionButtonDynamicTitleDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds SubscriptionButtonDynamicTitleDataSource from the BrateVanApplication; no result is
 * cached, so every get() calls the module anew.
 */
public final class AppModule_ProvideSubscriptionButtonDynamicTitleDataSourceFactory implements Factory<SubscriptionButtonDynamicTitleDataSource> {
  private AppModule module;

  /**
   * Consulted on every get(); the provider's own scoping decides whether the same application
   * object is passed each time.
   */
  private Provider<BrateVanApplication> applicationProvider;

  public AppModule_ProvideSubscriptionButtonDynamicTitleDataSourceFactory(AppModule module,
      Provider<BrateVanApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SubscriptionButtonDynamicTitleDataSource get() {
    return provideInstance(module, applicationProvider);
  }

  public static SubscriptionButtonDynamicTitleDataSource provideInstance(AppModule module,
      Provider<BrateVanApplication> applicationProvider) {
    // The application is fetched before the module call; an exception there means the module never
    // runs.
    return proxyProvideSubscriptionButtonDynamicTitleDataSource(module, applicationProvider.get());
  }

  public static SubscriptionButtonDynamicTitleDataSource proxyProvideSubscriptionButtonDynamicTitleDataSource(
      AppModule instance, BrateVanApplication application) {
    // A null data source from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSubscriptionButtonDynamicTitleDataSource(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
