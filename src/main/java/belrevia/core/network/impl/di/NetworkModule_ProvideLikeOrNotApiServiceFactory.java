/*
 * Builds the LikeOrNotApiService binding. A Retrofit is pulled from the provider and handed to the
 * module's provideLikeOrNotApiService, and a null result is refused. The factory object and the
 * static helpers end in the same static method, so both paths behave alike.
 */
package belrevia.core.network.impl.di;

import belrevia.core.network.api.like_or_not.LikeOrNotApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideLikeOrNotApiServiceFactory implements Factory<LikeOrNotApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideLikeOrNotApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LikeOrNotApiService get() {
    // Both the provider lookup and the module call repeat on each get(), and no instance is kept.
    return provideLikeOrNotApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideLikeOrNotApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLikeOrNotApiServiceFactory(module, retrofitProvider);
  }

  /**
   * This is the same as get() but works from explicit arguments, so a caller can resolve the
   * service without building a factory first.
   */
  public static LikeOrNotApiService provideInstance(NetworkModule instance,
      Provider<Retrofit> retrofitProvider) {
    return provideLikeOrNotApiService(instance, retrofitProvider.get());
  }

  public static LikeOrNotApiService provideLikeOrNotApiService(NetworkModule instance,
      Retrofit retrofit) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLikeOrNotApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
