/*
 * Supplies a BounceStore by passing four dependencies to BounceModule.createBounceStore:
 * dispatchers, the bounce data source, the profile data source and the global news data source.
 * The component creates the factory once through create with unresolved providers. Each get then
 * goes through provideInstance, which resolves all four providers, and provideBounceStore, which
 * calls the module method and rejects a null result. The factory does no caching, so repeated get
 * calls yield new stores unless a DoubleCheck wrapper sits outside it.
 */
package belrevia.feature.top_member.impl.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.top_member.api.domain.BounceDataSource;
import belrevia.feature.top_member.api.domain.BounceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BounceModule_ProvideBounceStoreFactory implements Factory<BounceStore> {
  /**
   * The module instance whose createBounceStore builds the store; the builder supplies it.
   */
  private final BounceModule module;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<BounceDataSource> bounceDataSourceProvider;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  public BounceModule_ProvideBounceStoreFactory(BounceModule module,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<BounceDataSource> bounceDataSourceProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    this.module = module;
    this.dispatchersProvider = dispatchersProvider;
    this.bounceDataSourceProvider = bounceDataSourceProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
  }

  @Override
  public BounceStore get() {
    // Static helpers do the work, so callers can also build a store without creating a factory
    // instance.
    return provideInstance(module, dispatchersProvider, bounceDataSourceProvider, myProfileDataSourceProvider, globalNewsDataSourceProvider);
  }

  public static BounceModule_ProvideBounceStoreFactory create(BounceModule module,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<BounceDataSource> bounceDataSourceProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    return new BounceModule_ProvideBounceStoreFactory(module, dispatchersProvider, bounceDataSourceProvider, myProfileDataSourceProvider, globalNewsDataSourceProvider);
  }

  public static BounceStore provideInstance(BounceModule module,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<BounceDataSource> bounceDataSourceProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    // Providers are resolved in parameter order, and each exactly once per call; a failure in any
    // one of them stops the store from being built.
    return provideBounceStore(module, dispatchersProvider.get(), bounceDataSourceProvider.get(), myProfileDataSourceProvider.get(), globalNewsDataSourceProvider.get());
  }

  public static BounceStore provideBounceStore(BounceModule instance,
      DispatchersProvider dispatchersProvider, BounceDataSource bounceDataSource,
      MyProfileDataSource myProfileDataSource, GlobalNewsDataSource globalNewsDataSource) {
    // createBounceStore must not return null; if it does, the result is replaced by a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createBounceStore(dispatchersProvider, bounceDataSource, myProfileDataSource, globalNewsDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
