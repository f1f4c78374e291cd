/*
 * Supplies EventsCollectorApiService by reading a Retrofit from moshiRetrofitProvider and handing
 * it to NetworkModule.provideEventsCollectorApiService. get, provideInstance and the proxy method
 * form one chain, and only the proxy touches the module. Nothing is cached here; a single instance
 * per component exists only because the component wraps this factory in DoubleCheck.
 */
package belrevia.core.network.impl.di;

import belrevia.core.network.api.events_collector.EventsCollectorApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideEventsCollectorApiServiceFactory
    implements Factory<EventsCollectorApiService> {
  private final NetworkModule module;
  /**
   * The component supplies its cached moshiRetrofitProvider, so every service made here is built
   * on one Retrofit.
   */
  private final Provider<Retrofit> moshiRetrofitProvider;

  public NetworkModule_ProvideEventsCollectorApiServiceFactory(
      NetworkModule module, Provider<Retrofit> moshiRetrofitProvider) {
    this.module = module;
    this.moshiRetrofitProvider = moshiRetrofitProvider;
  }

  @Override
  public EventsCollectorApiService get() {
    return provideInstance(module, moshiRetrofitProvider);
  }

  public static NetworkModule_ProvideEventsCollectorApiServiceFactory create(
      NetworkModule module, Provider<Retrofit> moshiRetrofitProvider) {
    return new NetworkModule_ProvideEventsCollectorApiServiceFactory(module, moshiRetrofitProvider);
  }

  public static EventsCollectorApiService provideInstance(
      NetworkModule module, Provider<Retrofit> moshiRetrofitProvider) {
    return proxyProvideEventsCollectorApiService(module, moshiRetrofitProvider.get());
  }

  /** Proxies {@link NetworkModule#provideEventsCollectorApiService(Retrofit)}. */
  public static EventsCollectorApiService proxyProvideEventsCollectorApiService(
      NetworkModule instance, Retrofit moshiRetrofit) {
    // A null return from the module method throws NullPointerException with this message instead
    // of reaching callers.
    return Preconditions.checkNotNull(
        instance.provideEventsCollectorApiService(moshiRetrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
