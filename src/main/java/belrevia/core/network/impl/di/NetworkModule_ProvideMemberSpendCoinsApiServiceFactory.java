/*
 * Hands out MemberSpendCoinsApiService objects built by the module's
 * provideMemberSpendCoinsApiService from a Retrofit taken from the injected provider. The module
 * and provider are fixed at construction, and each request goes through the static method, which
 * rejects null.
 */
package belrevia.core.network.impl.di;

import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMemberSpendCoinsApiServiceFactory implements Factory<MemberSpendCoinsApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMemberSpendCoinsApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MemberSpendCoinsApiService get() {
    // The provider is queried only here, once per call, and the module method runs once per call
    // with no caching.
    return provideMemberSpendCoinsApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideMemberSpendCoinsApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMemberSpendCoinsApiServiceFactory(module, retrofitProvider);
  }

  /**
   * This gives the same result as get() from explicit arguments, so a caller does not need a
   * factory instance.
   */
  public static MemberSpendCoinsApiService provideInstance(NetworkModule instance,
      Provider<Retrofit> retrofitProvider) {
    return provideMemberSpendCoinsApiService(instance, retrofitProvider.get());
  }

  public static MemberSpendCoinsApiService provideMemberSpendCoinsApiService(NetworkModule instance,
      Retrofit retrofit) {
    // A null from the module becomes a NullPointerException with this message, so the binding is
    // never null.
    return Preconditions.checkNotNull(instance.provideMemberSpendCoinsApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
