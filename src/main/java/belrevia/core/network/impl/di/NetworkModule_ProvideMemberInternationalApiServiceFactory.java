/*
 * Supplies MemberInternationalApiService instances. The factory keeps the module and a Retrofit
 * provider, resolves Retrofit when asked, and passes it to the module's
 * provideMemberInternationalApiService. A null outcome is rejected before it leaves the factory.
 */
package belrevia.core.network.impl.di;

import belrevia.core.network.api.member_international.MemberInternationalApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMemberInternationalApiServiceFactory implements Factory<MemberInternationalApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMemberInternationalApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MemberInternationalApiService get() {
    // Retrofit is resolved lazily on every call, so a change in what the provider returns shows up
    // in the next service built.
    return provideMemberInternationalApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideMemberInternationalApiServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMemberInternationalApiServiceFactory(module, retrofitProvider);
  }

  /**
   * This mirrors get() for callers holding a module and provider but no factory, and resolves the
   * provider once per call.
   */
  public static MemberInternationalApiService provideInstance(NetworkModule instance,
      Provider<Retrofit> retrofitProvider) {
    return provideMemberInternationalApiService(instance, retrofitProvider.get());
  }

  public static MemberInternationalApiService provideMemberInternationalApiService(
      NetworkModule instance, Retrofit retrofit) {
    // A null from the module raises a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideMemberInternationalApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
