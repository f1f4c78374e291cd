/*
 * Produces an HttpClient from a Retrofit taken from the injected provider. Unlike the factory for
 * the other HttpClient, get() goes through provideInstance, and the last step calls the module's
 * provideSecondaryHttpClient. A null result is refused.
 */
package belrevia.core.network.impl.di;

import belrevia.core.network.api.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMoshiHttpClientApiFactory implements Factory<HttpClient> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMoshiHttpClientApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpClient get() {
    // The provider is passed on unresolved, and provideInstance fetches the Retrofit, so there is
    // still one provider call per get().
    return provideInstance(module, retrofitProvider);
  }

  public static NetworkModule_ProvideMoshiHttpClientApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMoshiHttpClientApiFactory(module, retrofitProvider);
  }

  public static HttpClient provideInstance(NetworkModule instance, Provider<Retrofit> retrofitProvider) {
    return provideMoshiHttpClient(instance, retrofitProvider.get());
  }

  public static HttpClient provideMoshiHttpClient(NetworkModule instance, Retrofit retrofit) {
    // The module method invoked here is provideSecondaryHttpClient, not one named after this
    // factory. A null return throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSecondaryHttpClient(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
