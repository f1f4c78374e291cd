/*
 * Builds a NameInternationalDataSource by resolving the UserApiService provider and passing the
 * value to the module's provideDataSource, which must not return null. Each get() resolves the
 * provider again and builds a new data source. Sharing comes from the DoubleCheck wrapper that the
 * component puts around this factory.
 */
package belrevia.feature.my_profile_impl.presentation.international.name_international.di;

import belrevia.core.network.api.user.UserApiService;
import belrevia.feature.my_profile_api.domain.international.name_international.NameInternationalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NameInternationalModule_ProvideNameInternationalDataSourceFactory implements Factory<NameInternationalDataSource> {
  private final NameInternationalModule module;

  private final Provider<UserApiService> userApiServiceProvider;

  public NameInternationalModule_ProvideNameInternationalDataSourceFactory(
      NameInternationalModule module, Provider<UserApiService> userApiServiceProvider) {
    this.module = module;
    this.userApiServiceProvider = userApiServiceProvider;
  }

  @Override
  public NameInternationalDataSource get() {
    return provideInstance(module, userApiServiceProvider);
  }

  /**
   * Only stores the module and provider, and nothing is resolved until get().
   */
  public static NameInternationalModule_ProvideNameInternationalDataSourceFactory create(
      NameInternationalModule module, Provider<UserApiService> userApiServiceProvider) {
    return new NameInternationalModule_ProvideNameInternationalDataSourceFactory(module, userApiServiceProvider);
  }

  /**
   * The provider is resolved here on each call, before the module method runs.
   */
  public static NameInternationalDataSource provideInstance(NameInternationalModule module,
      Provider<UserApiService> userApiServiceProvider) {
    return proxyProvideDataSource(module, userApiServiceProvider.get());
  }

  /**
   * checkNotNull throws a NullPointerException with the given message if provideDataSource returns
   * null.
   */
  public static NameInternationalDataSource proxyProvideDataSource(NameInternationalModule instance,
      UserApiService userApiService) {
    return Preconditions.checkNotNull(instance.provideDataSource(userApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
