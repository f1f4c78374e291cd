/*
 * Yields the DataStore holding FavoritesWidgetStatus by passing an Android Context from its
 * provider to FavoriteWidgetModule.provideFavoritesWidgetStateDataStore. get() goes through
 * provideFromProviders, which resolves the context. proxyProvideFavoritesWidgetStatusDataStore
 * then calls the module and throws a NullPointerException on a null result.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import androidx.datastore.core.DataStore;

import belrevia.feature.widget_favorite_members.api.domain.models.FavoritesWidgetStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteWidgetModule_ProvideFavoritesWidgetStatusDataStoreFactory implements Factory<DataStore<FavoritesWidgetStatus>> {
  private final FavoriteWidgetModule module;

  private final Provider<Context> contextProvider;

  public FavoriteWidgetModule_ProvideFavoritesWidgetStatusDataStoreFactory(
      FavoriteWidgetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<FavoritesWidgetStatus> get() {
    return provideFromProviders(module, contextProvider);
  }

  public static FavoriteWidgetModule_ProvideFavoritesWidgetStatusDataStoreFactory create(
      FavoriteWidgetModule module, Provider<Context> contextProvider) {
    return new FavoriteWidgetModule_ProvideFavoritesWidgetStatusDataStoreFactory(module, contextProvider);
  }

  /**
   * Returns a raw DataStore. get() hands it back as DataStore<FavoritesWidgetStatus> through an
   * unchecked conversion, so the element type is not verified when the value is returned.
   */
  public static DataStore provideFromProviders(FavoriteWidgetModule module,
      Provider<Context> contextProvider) {
    return proxyProvideFavoritesWidgetStatusDataStore(module, contextProvider.get());
  }

  public static DataStore proxyProvideFavoritesWidgetStatusDataStore(FavoriteWidgetModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideFavoritesWidgetStateDataStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
