/*
 * Factory that turns a SimilarUsersModule and a provider of SimilarMembersApiService into a
 * SimilarUsersDataSource. get passes through provideInstance, which resolves the api service, to
 * provideSimilarUsersDataSource, which calls the module's provideDataSource and throws if that
 * returns null. The factory keeps no result, so every get produces a new data source. The
 * similar-users component wraps it in DoubleCheck to reuse one instance.
 */
package belrevia.feature.profile.impl.presentation.similar_users.di;

import belrevia.core.network.api.similar_members.SimilarMembersApiService;
import belrevia.feature.profile.api.domain.similar_users.SimilarUsersDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SimilarUsersModule_ProvideSimilarUsersDataSourceFactory implements Factory<SimilarUsersDataSource> {
  private final SimilarUsersModule module;

  private final Provider<SimilarMembersApiService> apiServiceProvider;

  public SimilarUsersModule_ProvideSimilarUsersDataSourceFactory(SimilarUsersModule module,
      Provider<SimilarMembersApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static SimilarUsersModule_ProvideSimilarUsersDataSourceFactory create(SimilarUsersModule module,
      Provider<SimilarMembersApiService> apiServiceProvider) {
    return new SimilarUsersModule_ProvideSimilarUsersDataSourceFactory(module, apiServiceProvider);
  }

  public static SimilarUsersDataSource provideInstance(SimilarUsersModule instance,
      Provider<SimilarMembersApiService> apiServiceProvider) {
    // The api service is fetched from its provider here, once per call, not when the factory is
    // created.
    return provideSimilarUsersDataSource(instance, apiServiceProvider.get());
  }

  public static SimilarUsersDataSource provideSimilarUsersDataSource(SimilarUsersModule instance,
      SimilarMembersApiService apiService) {
    return Preconditions.checkNotNull(instance.provideDataSource(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SimilarUsersDataSource get() {
    return provideInstance(module, apiServiceProvider);
  }
}
