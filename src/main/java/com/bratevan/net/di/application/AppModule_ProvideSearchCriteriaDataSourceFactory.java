/*
 * Dagger factory behind the SearchCriteriaDataSource binding. It has no dependencies of its own,
 * so get goes straight through provideFromProvider and provideChecked to
 * AppModule.provideSearchCriteriaDataSource.
 */
package com.bratevan.net.di.application;

import belrevia.feature.search_criteria.api.SearchCriteriaDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSearchCriteriaDataSourceFactory implements Factory<SearchCriteriaDataSource> {
  private final AppModule module;

  public AppModule_ProvideSearchCriteriaDataSourceFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideSearchCriteriaDataSourceFactory create(AppModule module) {
    return new AppModule_ProvideSearchCriteriaDataSourceFactory(module);
  }

  public static SearchCriteriaDataSource provideFromProvider(AppModule module) {
    return provideChecked(module);
  }

  public static SearchCriteriaDataSource provideChecked(AppModule instance) {
    // A null from the module is turned into a NullPointerException here, when the binding is
    // provided, rather than later at first use.
    return Preconditions.checkNotNull(instance.provideSearchCriteriaDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchCriteriaDataSource get() {
    return provideFromProvider(module);
  }
}
