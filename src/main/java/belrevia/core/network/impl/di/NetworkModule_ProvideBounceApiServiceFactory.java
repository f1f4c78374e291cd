/*
 * Supplies BounceApiService by passing the Retrofit from moshiRetrofitProvider to
 * NetworkModule.provideBounceApiService, through the same get, provideInstance and proxy path as
 * the other service factories. No value is kept here, so each get calls the module method again;
 * the component wraps this factory in DoubleCheck to keep one service.
 */
package belrevia.core.network.impl.di;

import belrevia.core.network.api.bounce.BounceApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBounceApiServiceFactory
    implements Factory<BounceApiService> {
  private final NetworkModule module;
  /**
   * In the component this is moshiRetrofitProvider, the Retrofit built without Gson.
   */
  private final Provider<Retrofit> moshiRetrofitProvider;

  public NetworkModule_ProvideBounceApiServiceFactory(
      NetworkModule module, Provider<Retrofit> moshiRetrofitProvider) {
    this.module = module;
    this.moshiRetrofitProvider = moshiRetrofitProvider;
  }

  @Override
  public BounceApiService get() {
    return provideInstance(module, moshiRetrofitProvider);
  }

  public static NetworkModule_ProvideBounceApiServiceFactory create(
      NetworkModule module, Provider<Retrofit> moshiRetrofitProvider) {
    return new NetworkModule_ProvideBounceApiServiceFactory(module, moshiRetrofitProvider);
  }

  public static BounceApiService provideInstance(
      NetworkModule module, Provider<Retrofit> moshiRetrofitProvider) {
    // The provider's get runs before the module call, so building the service may first build the
    // Retrofit and its OkHttpClient.
    return proxyProvideBounceApiService(module, moshiRetrofitProvider.get());
  }

  /** Proxies {@link NetworkModule#provideBounceApiService(Retrofit)}. */
  public static BounceApiService proxyProvideBounceApiService(
      NetworkModule instance, Retrofit moshiRetrofit) {
    return Preconditions.checkNotNull(
        instance.provideBounceApiService(moshiRetrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
