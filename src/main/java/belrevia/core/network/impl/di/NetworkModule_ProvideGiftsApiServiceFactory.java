/*
 * Supplies GiftsApiService by reading a Retrofit from moshiRetrofitProvider and handing it to
 * NetworkModule.provideGiftsApiService. get forwards to the static provideInstance, which can also
 * be called without a factory instance. Each get repeats the module call, and the component keeps
 * one service by wrapping this factory in DoubleCheck.
 */
package belrevia.core.network.impl.di;

import belrevia.core.network.api.gifts.GiftsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideGiftsApiServiceFactory
    implements Factory<GiftsApiService> {
  private final NetworkModule module;
  private final Provider<Retrofit> moshiRetrofitProvider;

  public NetworkModule_ProvideGiftsApiServiceFactory(
      NetworkModule module, Provider<Retrofit> moshiRetrofitProvider) {
    this.module = module;
    this.moshiRetrofitProvider = moshiRetrofitProvider;
  }

  @Override
  public GiftsApiService get() {
    return provideInstance(module, moshiRetrofitProvider);
  }

  public static NetworkModule_ProvideGiftsApiServiceFactory create(
      NetworkModule module, Provider<Retrofit> moshiRetrofitProvider) {
    return new NetworkModule_ProvideGiftsApiServiceFactory(module, moshiRetrofitProvider);
  }

  public static GiftsApiService provideInstance(
      NetworkModule module, Provider<Retrofit> moshiRetrofitProvider) {
    return proxyProvideGiftsApiService(module, moshiRetrofitProvider.get());
  }

  /** Proxies {@link NetworkModule#provideGiftsApiService(Retrofit)}. */
  public static GiftsApiService proxyProvideGiftsApiService(
      NetworkModule instance, Retrofit moshiRetrofit) {
    // A null from provideGiftsApiService throws NullPointerException here, so a missing service is
    // reported at creation instead of at first use.
    return Preconditions.checkNotNull(
        instance.provideGiftsApiService(moshiRetrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
