/*
 * Builds a Retrofit by pulling an OkHttpClient from the injected provider and passing it to the
 * module's provideMoshiRetrofit. Only the HTTP client is an input, and no Gson provider is
 * involved. A null result is rejected.
 */
package belrevia.core.network.impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMoshiRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideMoshiRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The OkHttpClient is fetched on every call, and the module builds a Retrofit around it each
    // time, since nothing is cached here.
    return provideMoshiRetrofit(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideMoshiRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideMoshiRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideInstance(NetworkModule instance,
      Provider<OkHttpClient> okHttpClientProvider) {
    return provideMoshiRetrofit(instance, okHttpClientProvider.get());
  }

  public static Retrofit provideMoshiRetrofit(NetworkModule instance, OkHttpClient okHttpClient) {
    // A null from the module throws a NullPointerException with this message instead of reaching
    // Retrofit consumers.
    return Preconditions.checkNotNull(instance.provideMoshiRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
