/*
 * Turns a Retrofit from the injected provider into a MemberGetCoinsApiService by way of the
 * module's provideMemberGetCoinsApiService. A null result is refused. get(), provideInstance and
 * the last static method form a chain that ends in one module call.
 */
package belrevia.core.network.impl.di;

import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMemberGetCoinsApiServiceFactory implements Factory<MemberGetCoinsApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMemberGetCoinsApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MemberGetCoinsApiService get() {
    // Each get() resolves a new Retrofit and repeats the module call, and this factory caches
    // nothing between calls.
    return provideMemberGetCoinsApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideMemberGetCoinsApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMemberGetCoinsApiServiceFactory(module, retrofitProvider);
  }

  /**
   * This static counterpart of get() needs the module and provider passed in and calls the
   * provider exactly once.
   */
  public static MemberGetCoinsApiService provideInstance(NetworkModule instance,
      Provider<Retrofit> retrofitProvider) {
    return provideMemberGetCoinsApiService(instance, retrofitProvider.get());
  }

  public static MemberGetCoinsApiService provideMemberGetCoinsApiService(NetworkModule instance,
      Retrofit retrofit) {
    // A null from the module throws a NullPointerException with this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(instance.provideMemberGetCoinsApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
