/*
 * Supplies SearchCriteriaMapper objects through a Dagger factory: the static method and get() each
 * build a fresh mapper on every call, with nothing cached.
 */
package com.bratevan.net.models.mappers.myprofile.searchcriteria;

import dagger.internal.Factory;

public final class SearchCriteriaMapper_Factory implements Factory<SearchCriteriaMapper> {
  private static final SearchCriteriaMapper_Factory INSTANCE = new SearchCriteriaMapper_Factory();

  public static SearchCriteriaMapper newSearchCriteriaMapper() {
    return new SearchCriteriaMapper();
  }

  @Override
  public SearchCriteriaMapper get() {
    return new SearchCriteriaMapper();
  }
}
