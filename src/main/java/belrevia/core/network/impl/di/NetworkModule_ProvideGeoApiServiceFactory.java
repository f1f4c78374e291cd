/*
 * Supplies GeoApiService by passing the Retrofit from moshiRetrofitProvider to
 * NetworkModule.provideGeoApiService, along the get, provideInstance and proxy chain. The proxy
 * rejects a null module result with NullPointerException. No instance is kept here, so each get
 * calls the module again unless the caller caches, as the component does with DoubleCheck.
 */
package belrevia.core.network.impl.di;

import belrevia.core.network.api.geo.GeoApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideGeoApiServiceFactory implements Factory<GeoApiService> {
  private final NetworkModule module;
  private final Provider<Retrofit> moshiRetrofitProvider;

  public NetworkModule_ProvideGeoApiServiceFactory(
      NetworkModule module, Provider<Retrofit> moshiRetrofitProvider) {
    this.module = module;
    this.moshiRetrofitProvider = moshiRetrofitProvider;
  }

  @Override
  public GeoApiService get() {
    return provideInstance(module, moshiRetrofitProvider);
  }

  /**
   * create only stores its arguments; nothing is fetched from the provider until get.
   */
  public static NetworkModule_ProvideGeoApiServiceFactory create(
      NetworkModule module, Provider<Retrofit> moshiRetrofitProvider) {
    return new NetworkModule_ProvideGeoApiServiceFactory(module, moshiRetrofitProvider);
  }

  public static GeoApiService provideInstance(
      NetworkModule module, Provider<Retrofit> moshiRetrofitProvider) {
    return proxyProvideGeoApiService(module, moshiRetrofitProvider.get());
  }

  /** Proxies {@link NetworkModule#provideGeoApiService(Retrofit)}. */
  public static GeoApiService proxyProvideGeoApiService(
      NetworkModule instance, Retrofit moshiRetrofit) {
    return Preconditions.checkNotNull(
        instance.provideGeoApiService(moshiRetrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
