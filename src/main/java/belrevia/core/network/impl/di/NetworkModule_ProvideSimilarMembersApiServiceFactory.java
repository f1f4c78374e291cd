/*
 * Produces SimilarMembersApiService instances from a Retrofit pulled through the injected provider
 * and passed to the module's provideSimilarMembersApiService. The module and provider are set once
 * at construction. Every request runs through the final static method, which refuses a null
 * result.
 */
package belrevia.core.network.impl.di;

import belrevia.core.network.api.similar_members.SimilarMembersApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSimilarMembersApiServiceFactory implements Factory<SimilarMembersApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSimilarMembersApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SimilarMembersApiService get() {
    // The provider is consulted lazily, once per get(), and the module builds the service again
    // each time.
    return provideSimilarMembersApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideSimilarMembersApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSimilarMembersApiServiceFactory(module, retrofitProvider);
  }

  public static SimilarMembersApiService provideInstance(NetworkModule instance,
      Provider<Retrofit> retrofitProvider) {
    // This is the same as get() but takes the module and provider as arguments, so no factory
    // instance is needed.
    return provideSimilarMembersApiService(instance, retrofitProvider.get());
  }

  public static SimilarMembersApiService provideSimilarMembersApiService(NetworkModule instance,
      Retrofit retrofit) {
    // A null from the module becomes a NullPointerException with this message rather than an empty
    // binding.
    return Preconditions.checkNotNull(instance.provideSimilarMembersApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
