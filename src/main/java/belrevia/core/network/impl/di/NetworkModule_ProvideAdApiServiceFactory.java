/*
 * Supplies AdApiService by passing a Retrofit taken from retrofitProvider to
 * NetworkModule.provideAdApiService. get goes through the static provideInstance and
 * proxyProvideAdApiService, so callers without a factory instance can reach the same path. The
 * factory holds no result; the single service per component comes from the DoubleCheck wrapper
 * that DaggerCoreNetworkComponent puts around it.
 */
package belrevia.core.network.impl.di;

import belrevia.core.network.api.AdApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAdApiServiceFactory implements Factory<AdApiService> {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAdApiServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static NetworkModule_ProvideAdApiServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAdApiServiceFactory(module, retrofitProvider);
  }

  public static AdApiService provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideAdApiService(module, retrofitProvider.get());
  }

  /** Proxies {@link NetworkModule#provideAdApiService(Retrofit)}. */
  public static AdApiService proxyProvideAdApiService(
      NetworkModule instance, Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideAdApiService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
