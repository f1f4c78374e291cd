/*
 * Produces an AdvertisingStore by calling AdvertisingModule.provideAdvertisingStore with the
 * module and providers for its four inputs. get forwards to provideInstance, which pulls one value
 * from each provider and hands them to provideAdvertisingStore. There the module builds the store,
 * and a null result is rejected. The static create and provideInstance let callers build the
 * factory, or a store, without holding an instance of this class. Nothing here caches, so each get
 * calls the module again; DaggerAdvertisingComponent wraps this factory in DoubleCheck to keep a
 * single result.
 */
package belrevia.feature.advertising.impl.presentation.profile_ad.binder.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.advertising.api.domain.PromoRouter;
import belrevia.feature.advertising.api.domain.advertising_store.AdvertisingStore;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvertisingModule_ProvideAdvertisingStoreFactory implements Factory<AdvertisingStore> {
  /**
   * Receiver for provideAdvertisingStore; not null-checked here, because the component's Builder
   * already requires a module before construction.
   */
  private final AdvertisingModule module;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<PromoRouter> promoRouterProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  private final Provider<AdvertisingRepository> advertisingRepositoryProvider;

  public AdvertisingModule_ProvideAdvertisingStoreFactory(AdvertisingModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<PromoRouter> promoRouterProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider) {
    this.module = module;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.promoRouterProvider = promoRouterProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
  }

  @Override
  public AdvertisingStore get() {
    return provideInstance(module, myProfileDataSourceProvider, promoRouterProvider, dispatchersProviderProvider, advertisingRepositoryProvider);
  }

  public static AdvertisingModule_ProvideAdvertisingStoreFactory create(AdvertisingModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<PromoRouter> promoRouterProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider) {
    return new AdvertisingModule_ProvideAdvertisingStoreFactory(module, myProfileDataSourceProvider, promoRouterProvider, dispatchersProviderProvider, advertisingRepositoryProvider);
  }

  public static AdvertisingStore provideInstance(AdvertisingModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<PromoRouter> promoRouterProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider) {
    // Each provider's get runs in argument order, starting with the profile data source; if any of
    // them throws, the module method is never reached.
    return provideAdvertisingStore(module, myProfileDataSourceProvider.get(), promoRouterProvider.get(), dispatchersProviderProvider.get(), advertisingRepositoryProvider.get());
  }

  public static AdvertisingStore provideAdvertisingStore(AdvertisingModule instance,
      MyProfileDataSource myProfileDataSource, PromoRouter promoRouter,
      DispatchersProvider dispatchersProvider, AdvertisingRepository advertisingRepository) {
    // A null from the module throws a NullPointerException with this message, so callers never
    // receive a null store.
    return Preconditions.checkNotNull(instance.provideAdvertisingStore(myProfileDataSource, promoRouter, dispatchersProvider, advertisingRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
