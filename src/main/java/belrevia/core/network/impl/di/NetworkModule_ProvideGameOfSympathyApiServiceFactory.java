/*
 * Supplies GameOfSympathyApiService by passing the Retrofit from retrofitProvider to
 * NetworkModule.provideGameOfSympathyApiService. get delegates to provideInstance, which reads the
 * provider and calls the proxy, and the proxy turns a null result into a NullPointerException. The
 * factory stores no result; caching comes from the component's DoubleCheck wrapper.
 */
package belrevia.core.network.impl.di;

import belrevia.core.network.api.like_or_not.GameOfSympathyApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideGameOfSympathyApiServiceFactory
    implements Factory<GameOfSympathyApiService> {
  private final NetworkModule module;
  /**
   * Unlike most sibling service factories, this one is handed retrofitProvider by the component,
   * which is the Retrofit built with Gson.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideGameOfSympathyApiServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GameOfSympathyApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static NetworkModule_ProvideGameOfSympathyApiServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideGameOfSympathyApiServiceFactory(module, retrofitProvider);
  }

  public static GameOfSympathyApiService provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideGameOfSympathyApiService(module, retrofitProvider.get());
  }

  /** Proxies {@link NetworkModule#provideGameOfSympathyApiService(Retrofit)}. */
  public static GameOfSympathyApiService proxyProvideGameOfSympathyApiService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideGameOfSympathyApiService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
