/*
 * Builds a RewardLikeStore by pulling a FreeCoinsRepository, MyProfileDataSource,
 * GlobalNewsDataSource and DispatchersProvider from their providers and passing them to
 * RewardLikeModule.createRewardLikeStore. The instance get, the static create and provideInstance,
 * and provideRewardLikeStore form a chain. Providers are resolved in provideInstance, and the
 * module call is made in provideRewardLikeStore. The factory caches nothing, so each get yields a
 * fresh store unless a caller wraps it.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins.reward.like.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository;
import belrevia.feature.inapp_billing.api.domain.reward_like_store.RewardLikeStore;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RewardLikeModule_ProvideRewardLikeStoreFactory implements Factory<RewardLikeStore> {
  // Supplies createRewardLikeStore; never null when built through DaggerRewardLikeComponent, whose
  // Builder creates one if absent.
  private final RewardLikeModule module;

  // Stored, not resolved: the four providers are queried only inside get, so construction does no
  // work.
  private final Provider<FreeCoinsRepository> freeCoinsRepositoryProvider;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  public RewardLikeModule_ProvideRewardLikeStoreFactory(RewardLikeModule module,
      Provider<FreeCoinsRepository> freeCoinsRepositoryProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.module = module;
    this.freeCoinsRepositoryProvider = freeCoinsRepositoryProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  @Override
  public RewardLikeStore get() {
    return provideInstance(module, freeCoinsRepositoryProvider, myProfileDataSourceProvider, globalNewsDataSourceProvider, dispatchersProviderProvider);
  }

  // Same as the constructor; the component's initialize uses it with its four dependency adapters.
  public static RewardLikeModule_ProvideRewardLikeStoreFactory create(RewardLikeModule module,
      Provider<FreeCoinsRepository> freeCoinsRepositoryProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    return new RewardLikeModule_ProvideRewardLikeStoreFactory(module, freeCoinsRepositoryProvider, myProfileDataSourceProvider, globalNewsDataSourceProvider, dispatchersProviderProvider);
  }

  // Java evaluates the get calls left to right, so if one throws, for example the
  // MyProfileDataSource adapter on null, the remaining providers are never queried and no store is
  // made.
  public static RewardLikeStore provideInstance(RewardLikeModule module,
      Provider<FreeCoinsRepository> freeCoinsRepositoryProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    return provideRewardLikeStore(module, freeCoinsRepositoryProvider.get(), myProfileDataSourceProvider.get(), globalNewsDataSourceProvider.get(), dispatchersProviderProvider.get());
  }

  // Takes already resolved values, so it can be called without any providers; a null return from
  // the module becomes a NullPointerException naming the @Provides method.
  public static RewardLikeStore provideRewardLikeStore(RewardLikeModule instance,
      FreeCoinsRepository freeCoinsRepository, MyProfileDataSource myProfileDataSource,
      GlobalNewsDataSource globalNewsDataSource, DispatchersProvider dispatchersProvider) {
    return Preconditions.checkNotNull(instance.createRewardLikeStore(freeCoinsRepository, myProfileDataSource, globalNewsDataSource, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
