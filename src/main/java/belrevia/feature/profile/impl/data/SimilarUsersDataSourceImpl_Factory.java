/*
 * Creates a new SimilarUsersDataSourceImpl on each get() by resolving its single
 * SimilarMembersApiService provider at call time, with construction done by the static
 * provideInstance. Nothing is cached, so repeated calls give separate instances.
 */
package belrevia.feature.profile.impl.data;

import belrevia.core.network.api.similar_members.SimilarMembersApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimilarUsersDataSourceImpl_Factory implements Factory<SimilarUsersDataSourceImpl> {
  private Provider<SimilarMembersApiService> similarMembersApiServiceProvider;

  public SimilarUsersDataSourceImpl_Factory(
      Provider<SimilarMembersApiService> similarMembersApiServiceProvider) {
    this.similarMembersApiServiceProvider = similarMembersApiServiceProvider;
  }

  /**
   * The provider is resolved here, so a failure inside it surfaces on the call that requests the
   * data source.
   */
  public static SimilarUsersDataSourceImpl provideInstance(
      Provider<SimilarMembersApiService> similarMembersApiServiceProvider) {
    return new SimilarUsersDataSourceImpl(similarMembersApiServiceProvider.get());
  }

  @Override
  public SimilarUsersDataSourceImpl get() {
    return provideInstance(similarMembersApiServiceProvider);
  }
}
