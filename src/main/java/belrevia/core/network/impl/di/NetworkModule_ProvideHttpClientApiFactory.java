/*
 * Supplies an HttpClient by taking a Retrofit from the injected provider and passing it to the
 * module's provideHttpClient, rejecting a null result. Holders of a factory call get(), while the
 * static methods build the same value without one.
 */
package belrevia.core.network.impl.di;

import belrevia.core.network.api.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideHttpClientApiFactory implements Factory<HttpClient> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideHttpClientApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpClient get() {
    // A fresh Retrofit is requested and the module method runs on every call, so each call may
    // yield a new client unless the provider or module reuses one.
    return provideHttpClient(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideHttpClientApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideHttpClientApiFactory(module, retrofitProvider);
  }

  public static HttpClient provideInstance(NetworkModule instance, Provider<Retrofit> retrofitProvider) {
    return provideHttpClient(instance, retrofitProvider.get());
  }

  public static HttpClient provideHttpClient(NetworkModule instance, Retrofit retrofit) {
    // If the module returns null, the check throws a NullPointerException with this message
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.provideHttpClient(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
