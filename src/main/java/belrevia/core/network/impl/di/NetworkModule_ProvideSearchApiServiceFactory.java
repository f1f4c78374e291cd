/*
 * Supplies a SearchApiService by resolving Retrofit from the injected provider and passing it to
 * the module's provideSearchApiService. A null result is rejected. Instance calls through get()
 * and static calls through provideInstance share the last static method.
 */
package belrevia.core.network.impl.di;

import belrevia.core.network.api.search.SearchApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSearchApiServiceFactory implements Factory<SearchApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSearchApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchApiService get() {
    // Retrofit is fetched and the module invoked on each call, with nothing cached between calls.
    return provideSearchApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideSearchApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSearchApiServiceFactory(module, retrofitProvider);
  }

  public static SearchApiService provideInstance(NetworkModule instance,
      Provider<Retrofit> retrofitProvider) {
    // This static path matches get() for callers holding only the module and provider, and
    // resolves the provider once.
    return provideSearchApiService(instance, retrofitProvider.get());
  }

  public static SearchApiService provideSearchApiService(NetworkModule instance, Retrofit retrofit) {
    // If the module returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.provideSearchApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
