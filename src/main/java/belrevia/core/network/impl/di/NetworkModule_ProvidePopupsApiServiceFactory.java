/*
 * Supplies PopupsApiService instances. It takes a Retrofit from the injected provider when asked
 * and hands it to the module's providePopupsApiService, refusing null. get() and provideInstance
 * both end in the final static method, which makes the one module call.
 */
package belrevia.core.network.impl.di;

import belrevia.core.network.api.popups.PopupsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePopupsApiServiceFactory implements Factory<PopupsApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePopupsApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PopupsApiService get() {
    // The Retrofit is resolved at call time, so the provider is untouched until the first request,
    // and each request repeats the lookup.
    return providePopupsApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidePopupsApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePopupsApiServiceFactory(module, retrofitProvider);
  }

  public static PopupsApiService provideInstance(NetworkModule instance,
      Provider<Retrofit> retrofitProvider) {
    // This produces the same value as get() from explicit arguments, with one provider call per
    // invocation.
    return providePopupsApiService(instance, retrofitProvider.get());
  }

  public static PopupsApiService providePopupsApiService(NetworkModule instance, Retrofit retrofit) {
    // A null return becomes a NullPointerException with this message, so callers never see null.
    return Preconditions.checkNotNull(instance.providePopupsApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
