/*
 * Builds a BounceDataSource from the network and profile APIs by calling provideBounceDataSource
 * on the stored BounceModule. get routes through provideInstance, which resolves both providers
 * and passes their values to proxyProvideBounceDataSource. Nothing is cached, so each get call
 * asks both providers again and calls the module method again.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.top_member.api.domain.BounceDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BounceModule_ProvideBounceDataSourceFactory implements Factory<BounceDataSource> {
  private final BounceModule module;

  private final Provider<CoreNetworkApi> networkApiProvider;

  private final Provider<MyProfileFeatureApi> profileApiProvider;

  public BounceModule_ProvideBounceDataSourceFactory(BounceModule module,
      Provider<CoreNetworkApi> networkApiProvider, Provider<MyProfileFeatureApi> profileApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.profileApiProvider = profileApiProvider;
  }

  @Override
  public BounceDataSource get() {
    return provideInstance(module, networkApiProvider, profileApiProvider);
  }

  public static BounceModule_ProvideBounceDataSourceFactory create(BounceModule module,
      Provider<CoreNetworkApi> networkApiProvider, Provider<MyProfileFeatureApi> profileApiProvider) {
    return new BounceModule_ProvideBounceDataSourceFactory(module, networkApiProvider, profileApiProvider);
  }

  public static BounceDataSource provideInstance(BounceModule module,
      Provider<CoreNetworkApi> networkApiProvider, Provider<MyProfileFeatureApi> profileApiProvider) {
    // Arguments are evaluated left to right, so the network API provider is asked before the
    // profile API provider; if the first throws, the second is never asked.
    return proxyProvideBounceDataSource(module, networkApiProvider.get(), profileApiProvider.get());
  }

  public static BounceDataSource proxyProvideBounceDataSource(BounceModule instance,
      CoreNetworkApi networkApi, MyProfileFeatureApi profileApi) {
    // A null from the module method raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBounceDataSource(networkApi, profileApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
