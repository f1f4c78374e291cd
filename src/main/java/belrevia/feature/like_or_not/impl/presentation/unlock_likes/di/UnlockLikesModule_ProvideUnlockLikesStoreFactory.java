/*
 * Turns an UnlockLikesModule plus six providers into an UnlockLikesStore. get resolves every
 * provider, passes the values to the module's provideUnlockLikesStore and rejects a null result.
 * The static create, provideInstance and proxyProvideUnlockLikesStore steps let the same work
 * start from providers or from values already resolved. No result is cached here, so sharing one
 * store is left to whatever wraps this factory, such as the component's DoubleCheck.
 */
package belrevia.feature.like_or_not.impl.presentation.unlock_likes.di;

import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.like_or_not.api.domain.unlock_likes.UnlockLikesRouter;
import belrevia.feature.like_or_not.api.domain.unlock_likes.UnlockLikesStore;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnlockLikesModule_ProvideUnlockLikesStoreFactory implements Factory<UnlockLikesStore> {
  /**
   * The module that does the actual construction. It is held as given and not checked for null, so
   * a null module fails only when get runs.
   */
  private final UnlockLikesModule module;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<UnlockLikesDao> unlockLikesDaoProvider;

  private final Provider<MemberSpendCoinsApiService> memberSpendCoinsApiServiceProvider;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<UnlockLikesRouter> unlockLikesRouterProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  /**
   * Only stores references; no provider is called, so the factory can exist before any dependency
   * has been resolved.
   */
  public UnlockLikesModule_ProvideUnlockLikesStoreFactory(UnlockLikesModule module,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<UnlockLikesDao> unlockLikesDaoProvider,
      Provider<MemberSpendCoinsApiService> memberSpendCoinsApiServiceProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<UnlockLikesRouter> unlockLikesRouterProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    this.module = module;
    this.dispatchersProvider = dispatchersProvider;
    this.unlockLikesDaoProvider = unlockLikesDaoProvider;
    this.memberSpendCoinsApiServiceProvider = memberSpendCoinsApiServiceProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.unlockLikesRouterProvider = unlockLikesRouterProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
  }

  public static UnlockLikesModule_ProvideUnlockLikesStoreFactory create(UnlockLikesModule module,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<UnlockLikesDao> unlockLikesDaoProvider,
      Provider<MemberSpendCoinsApiService> memberSpendCoinsApiServiceProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<UnlockLikesRouter> unlockLikesRouterProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    // Does the same as the constructor; the component uses this static form.
    return new UnlockLikesModule_ProvideUnlockLikesStoreFactory(module, dispatchersProvider, unlockLikesDaoProvider, memberSpendCoinsApiServiceProvider, myProfileDataSourceProvider, unlockLikesRouterProvider, globalNewsDataSourceProvider);
  }

  public static UnlockLikesStore provideInstance(UnlockLikesModule module,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<UnlockLikesDao> unlockLikesDaoProvider,
      Provider<MemberSpendCoinsApiService> memberSpendCoinsApiServiceProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<UnlockLikesRouter> unlockLikesRouterProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    // Java evaluates arguments left to right, so each provider's get runs once per store, from
    // dispatchers to global news, before the module sees any of them. An exception from one stops
    // construction, and the providers after it are never called.
    return proxyProvideUnlockLikesStore(module, dispatchersProvider.get(), unlockLikesDaoProvider.get(), memberSpendCoinsApiServiceProvider.get(), myProfileDataSourceProvider.get(), unlockLikesRouterProvider.get(), globalNewsDataSourceProvider.get());
  }

  public static UnlockLikesStore proxyProvideUnlockLikesStore(UnlockLikesModule instance,
      DispatchersProvider dispatchersProvider, UnlockLikesDao unlockLikesDao,
      MemberSpendCoinsApiService memberSpendCoinsApiService,
      MyProfileDataSource myProfileDataSource, UnlockLikesRouter unlockLikesRouter,
      GlobalNewsDataSource globalNewsDataSource) {
    // If the module returns a null store, this throws NullPointerException with the message shown,
    // so callers never receive a null.
    return Preconditions.checkNotNull(instance.provideUnlockLikesStore(dispatchersProvider, unlockLikesDao, memberSpendCoinsApiService, myProfileDataSource, unlockLikesRouter, globalNewsDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UnlockLikesStore get() {
    // Builds a fresh store on each call, so two get calls give two stores unless a caching wrapper
    // sits in front.
    return provideInstance(module, dispatchersProvider, unlockLikesDaoProvider, memberSpendCoinsApiServiceProvider, myProfileDataSourceProvider, unlockLikesRouterProvider, globalNewsDataSourceProvider);
  }
}
