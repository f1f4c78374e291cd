/*
 * Supplies the worker factory for the favourite members widget. Each get() fetches a data source
 * from its provider and hands it to the module's provideUpdateWorkerFactory, whose result must not
 * be null.
 */
package belrevia.feature.widget_favorite_members.impl.di;

import belrevia.feature.widget_favorite_members.api.FavoriteMembersWidgetUpdateWorkerFactory;
import belrevia.feature.widget_favorite_members.impl.domain.FavoriteMembersWidgetDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoriteMembersWidgetModule_ProvideFavoriteMembersWidgetUpdateWorkerFactoryFactory implements Factory<FavoriteMembersWidgetUpdateWorkerFactory> {
  private final FavoriteMembersWidgetModule module;

  private final Provider<FavoriteMembersWidgetDataSource> favoriteMembersWidgetDataSourceProvider;

  public FavoriteMembersWidgetModule_ProvideFavoriteMembersWidgetUpdateWorkerFactoryFactory(
      FavoriteMembersWidgetModule module,
      Provider<FavoriteMembersWidgetDataSource> favoriteMembersWidgetDataSourceProvider) {
    this.module = module;
    this.favoriteMembersWidgetDataSourceProvider = favoriteMembersWidgetDataSourceProvider;
  }

  @Override
  public FavoriteMembersWidgetUpdateWorkerFactory get() {
    // A data source is requested on each call, so each worker factory gets whatever the data
    // source provider returns at that moment.
    return provideUpdateWorkerFactory(module, favoriteMembersWidgetDataSourceProvider.get());
  }

  public static FavoriteMembersWidgetModule_ProvideFavoriteMembersWidgetUpdateWorkerFactoryFactory create(
      FavoriteMembersWidgetModule module,
      Provider<FavoriteMembersWidgetDataSource> favoriteMembersWidgetDataSourceProvider) {
    return new FavoriteMembersWidgetModule_ProvideFavoriteMembersWidgetUpdateWorkerFactoryFactory(module, favoriteMembersWidgetDataSourceProvider);
  }

  public static FavoriteMembersWidgetUpdateWorkerFactory provideUpdateWorkerFactory(
      FavoriteMembersWidgetModule instance,
      FavoriteMembersWidgetDataSource favoriteMembersWidgetDataSource) {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateWorkerFactory(favoriteMembersWidgetDataSource));
  }
}
