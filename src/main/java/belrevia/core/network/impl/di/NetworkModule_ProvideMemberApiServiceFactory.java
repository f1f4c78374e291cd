/*
 * Produces a MemberApiService by resolving Retrofit through the injected provider and calling the
 * module's provideMemberApiService with it. A null from the module is turned into an exception.
 * The instance path through get() and the static path share the final static method.
 */
package belrevia.core.network.impl.di;

import belrevia.core.network.api.member.MemberApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMemberApiServiceFactory implements Factory<MemberApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMemberApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MemberApiService get() {
    // The Retrofit is fetched at call time rather than at construction, so the provider is not
    // touched until the first get().
    return provideMemberApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideMemberApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMemberApiServiceFactory(module, retrofitProvider);
  }

  public static MemberApiService provideInstance(NetworkModule instance,
      Provider<Retrofit> retrofitProvider) {
    return provideMemberApiService(instance, retrofitProvider.get());
  }

  public static MemberApiService provideMemberApiService(NetworkModule instance, Retrofit retrofit) {
    // The module is called with the given Retrofit, and a null return throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMemberApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
