/*
 * Supplies the map entry that SearchMembersModule contributes under the SearchMembersDependencies
 * key. get() fetches a SearchMembersDependencies from the stored provider and passes it through
 * provideSearchMembersDependenciesIntoMap. That method returns the same object typed as
 * BaseDependencies, and the result then goes through the usual null check.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.search_members.impl.di.SearchMembersDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchMembersModule_ProvideSearchMembersDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final SearchMembersModule module;

  /**
   * Usually backed by the ten-input dependencies factory, so one get() here can set off the whole
   * build of those inputs.
   */
  private final Provider<SearchMembersDependencies> dependenciesProvider;

  public SearchMembersModule_ProvideSearchMembersDependenciesIntoMapFactory(SearchMembersModule module, Provider<SearchMembersDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static SearchMembersModule_ProvideSearchMembersDependenciesIntoMapFactory create(SearchMembersModule module, Provider<SearchMembersDependencies> dependenciesProvider) {
    return new SearchMembersModule_ProvideSearchMembersDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  /**
   * The provider is asked once per call. The entry is whatever object it returns at that moment,
   * not one held from earlier.
   */
  public static BaseDependencies provideFromProvider(SearchMembersModule module, Provider<SearchMembersDependencies> dependenciesProvider) {
    return provideChecked(module, dependenciesProvider.get());
  }

  /**
   * The module returns its argument unchanged, so checkNotNull can only fire if the provider
   * yielded null.
   */
  public static BaseDependencies provideChecked(SearchMembersModule instance, SearchMembersDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideSearchMembersDependenciesIntoMap(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseDependencies get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
