/*
 * Produces the FavoriteMembersWidgetApi from FavoriteMembersWidgetDependencies via
 * AndroidModule.provideFavoriteMembersWidgetApi. get() passes the module and provider to
 * provideFromProvider, which resolves the dependencies and calls provideChecked. That method
 * builds the API through the module and turns a null result into a NullPointerException. The API
 * type it yields is one of the inputs that AndroidModule_ProvideBelreviaWorkerFactoryFactory
 * requests.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.widget_favorite_members.api.FavoriteMembersWidgetApi;
import belrevia.feature.widget_favorite_members.impl.di.FavoriteMembersWidgetDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideFavoriteMembersWidgetApiFactory implements Factory<FavoriteMembersWidgetApi> {
  private final AndroidModule module;

  /**
   * Queried on every get() before the module is called.
   */
  private final Provider<FavoriteMembersWidgetDependencies> dependenciesProvider;

  public AndroidModule_ProvideFavoriteMembersWidgetApiFactory(AndroidModule module,
      Provider<FavoriteMembersWidgetDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static AndroidModule_ProvideFavoriteMembersWidgetApiFactory create(AndroidModule module,
      Provider<FavoriteMembersWidgetDependencies> dependenciesProvider) {
    return new AndroidModule_ProvideFavoriteMembersWidgetApiFactory(module, dependenciesProvider);
  }

  public static FavoriteMembersWidgetApi provideFromProvider(AndroidModule instance,
      Provider<FavoriteMembersWidgetDependencies> dependenciesProvider) {
    return provideChecked(instance, dependenciesProvider.get());
  }

  public static FavoriteMembersWidgetApi provideChecked(AndroidModule instance,
      FavoriteMembersWidgetDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideFavoriteMembersWidgetApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FavoriteMembersWidgetApi get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
