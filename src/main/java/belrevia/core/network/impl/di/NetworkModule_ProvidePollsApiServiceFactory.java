/*
 * Resolves a PollsApiService by asking the injected provider for a Retrofit and passing it to the
 * module's providePollsApiService. A null result is rejected. The factory instance and the static
 * helpers all end in the same static method.
 */
package belrevia.core.network.impl.di;

import belrevia.core.network.api.polls.PollsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePollsApiServiceFactory implements Factory<PollsApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePollsApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PollsApiService get() {
    // Both the provider lookup and the module call happen anew on each invocation, and no instance
    // is retained.
    return providePollsApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidePollsApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePollsApiServiceFactory(module, retrofitProvider);
  }

  public static PollsApiService provideInstance(NetworkModule instance,
      Provider<Retrofit> retrofitProvider) {
    // This static form of get() lets a caller resolve the service from a module and provider
    // without a factory object.
    return providePollsApiService(instance, retrofitProvider.get());
  }

  public static PollsApiService providePollsApiService(NetworkModule instance, Retrofit retrofit) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePollsApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
