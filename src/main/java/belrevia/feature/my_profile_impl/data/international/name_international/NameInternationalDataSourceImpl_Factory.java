/*
 * Creates a NameInternationalDataSourceImpl from a user API service provider; the factory caches
 * nothing, so each get reads the provider once and returns a new object.
 */
package belrevia.feature.my_profile_impl.data.international.name_international;

import belrevia.core.network.api.user.UserApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NameInternationalDataSourceImpl_Factory implements Factory<NameInternationalDataSourceImpl> {
  private Provider<UserApiService> userApiServiceProvider;

  public NameInternationalDataSourceImpl_Factory(Provider<UserApiService> userApiServiceProvider) {
    this.userApiServiceProvider = userApiServiceProvider;
  }

  @Override
  public NameInternationalDataSourceImpl get() {
    return provideInstance(userApiServiceProvider);
  }

  // Static so callers can build the object without a factory instance; whatever the provider
  // returns goes straight to the constructor.
  public static NameInternationalDataSourceImpl provideInstance(Provider<UserApiService> userApiServiceProvider) {
    return new NameInternationalDataSourceImpl(userApiServiceProvider.get());
  }
}
