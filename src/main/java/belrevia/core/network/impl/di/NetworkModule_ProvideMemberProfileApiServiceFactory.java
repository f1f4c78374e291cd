/*
 * Resolves the MemberProfileApiServiceV2 binding from a Retrofit supplied by the injected
 * provider. The final step calls the module's provideMemberProfileApiServiceV2 and refuses a null
 * result. get() and the static helpers all finish in that same static method.
 */
package belrevia.core.network.impl.di;

import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMemberProfileApiServiceFactory implements Factory<MemberProfileApiServiceV2> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMemberProfileApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MemberProfileApiServiceV2 get() {
    // Every call asks the provider for a Retrofit and runs the module method again, and nothing is
    // stored here.
    return provideMemberProfileApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideMemberProfileApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMemberProfileApiServiceFactory(module, retrofitProvider);
  }

  public static MemberProfileApiServiceV2 provideInstance(NetworkModule instance,
      Provider<Retrofit> retrofitProvider) {
    return provideMemberProfileApiService(instance, retrofitProvider.get());
  }

  public static MemberProfileApiServiceV2 provideMemberProfileApiService(NetworkModule instance,
      Retrofit retrofit) {
    // The module method called here carries a V2 suffix that this static method's name lacks. A
    // null return throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMemberProfileApiServiceV2(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
