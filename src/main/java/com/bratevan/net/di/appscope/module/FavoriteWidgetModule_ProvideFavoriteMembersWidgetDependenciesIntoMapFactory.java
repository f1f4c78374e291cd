/*
 * Converts the FavoriteMembersWidgetDependencies object into the broader BaseDependencies type
 * through FavoriteWidgetModule.provideBaseDependencies. get() calls provideFromProviders, which
 * resolves the single provider and hands the value to
 * proxyProvideFavoriteMembersWidgetDependenciesIntoMap. That method calls the module and throws a
 * NullPointerException if the module returns null.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.widget_favorite_members.impl.di.FavoriteMembersWidgetDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteWidgetModule_ProvideFavoriteMembersWidgetDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final FavoriteWidgetModule module;

  /**
   * Its type matches what FavoriteWidgetModule_ProvideFavoriteMembersWidgetDependenciesFactory
   * produces. It is resolved afresh on every get(), since nothing is cached.
   */
  private final Provider<FavoriteMembersWidgetDependencies> favoriteMembersWidgetDependenciesProvider;

  public FavoriteWidgetModule_ProvideFavoriteMembersWidgetDependenciesIntoMapFactory(
      FavoriteWidgetModule module,
      Provider<FavoriteMembersWidgetDependencies> favoriteMembersWidgetDependenciesProvider) {
    this.module = module;
    this.favoriteMembersWidgetDependenciesProvider = favoriteMembersWidgetDependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    return provideFromProviders(module, favoriteMembersWidgetDependenciesProvider);
  }

  public static FavoriteWidgetModule_ProvideFavoriteMembersWidgetDependenciesIntoMapFactory create(
      FavoriteWidgetModule module,
      Provider<FavoriteMembersWidgetDependencies> favoriteMembersWidgetDependenciesProvider) {
    return new FavoriteWidgetModule_ProvideFavoriteMembersWidgetDependenciesIntoMapFactory(module, favoriteMembersWidgetDependenciesProvider);
  }

  public static BaseDependencies provideFromProviders(FavoriteWidgetModule module,
      Provider<FavoriteMembersWidgetDependencies> favoriteMembersWidgetDependenciesProvider) {
    return proxyProvideFavoriteMembersWidgetDependenciesIntoMap(module, favoriteMembersWidgetDependenciesProvider.get());
  }

  /**
   * Callable directly with an already-built dependencies object, skipping the Provider step. A
   * null module instance fails on the method call before checkNotNull is reached.
   */
  public static BaseDependencies proxyProvideFavoriteMembersWidgetDependenciesIntoMap(
      FavoriteWidgetModule instance,
      FavoriteMembersWidgetDependencies favoriteMembersWidgetDependencies) {
    return Preconditions.checkNotNull(instance.provideBaseDependencies(favoriteMembersWidgetDependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
