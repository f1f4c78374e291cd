/*
 * Resolves a UserApiService by taking a Retrofit from the injected provider and handing it to the
 * module's provideUserApiService. A null result is rejected. Both the instance path and the static
 * helpers converge on the final static method.
 */
package belrevia.core.network.impl.di;

import belrevia.core.network.api.user.UserApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideUserApiServiceFactory implements Factory<UserApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideUserApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApiService get() {
    // Each call resolves a new Retrofit and calls the module again, and no instance is kept here.
    return provideUserApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideUserApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUserApiServiceFactory(module, retrofitProvider);
  }

  public static UserApiService provideInstance(NetworkModule instance,
      Provider<Retrofit> retrofitProvider) {
    // This static equivalent of get() resolves the provider once and then delegates.
    return provideUserApiService(instance, retrofitProvider.get());
  }

  public static UserApiService provideUserApiService(NetworkModule instance, Retrofit retrofit) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
