/*
 * Builds a LikesFeature from a LikedListFeatureModule and five providers. get resolves the
 * repository, advertising repository, profile source, coroutine scope and dispatchers, then calls
 * the module's provideLikesFeature and rejects a null result. The static create, provideInstance
 * and proxyProvideLikesFeature methods let callers start from providers or from values already in
 * hand. Nothing is cached here.
 */
package belrevia.feature.liked_list.impl.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.liked_list.impl.domain.LikesFeature;
import belrevia.feature.liked_list.impl.domain.LikesRepository;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LikedListFeatureModule_ProvideLikesFeatureFactory implements Factory<LikesFeature> {
  private final LikedListFeatureModule module;

  /**
   * In the component this provider is cached, so repeated gets here reuse one repository while the
   * other four providers are asked again.
   */
  private final Provider<LikesRepository> likesRepositoryProvider;

  private final Provider<AdvertisingRepository> advertisingRepositoryProvider;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<ApplicationCoroutineScope> coroutineScopeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Stores references only; no provider is called until get.
   */
  public LikedListFeatureModule_ProvideLikesFeatureFactory(LikedListFeatureModule module,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<ApplicationCoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static LikedListFeatureModule_ProvideLikesFeatureFactory create(
      LikedListFeatureModule module, Provider<LikesRepository> likesRepositoryProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<ApplicationCoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new LikedListFeatureModule_ProvideLikesFeatureFactory(module, likesRepositoryProvider, advertisingRepositoryProvider, myProfileDataSourceProvider, coroutineScopeProvider, dispatchersProvider);
  }

  public static LikesFeature provideInstance(LikedListFeatureModule module,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<ApplicationCoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Arguments are evaluated left to right: repository, then advertising, profile, scope and
    // dispatchers. If an earlier provider throws, the later ones are never called.
    return proxyProvideLikesFeature(module, likesRepositoryProvider.get(), advertisingRepositoryProvider.get(), myProfileDataSourceProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  public static LikesFeature proxyProvideLikesFeature(LikedListFeatureModule instance,
      LikesRepository likesRepository, AdvertisingRepository advertisingRepository,
      MyProfileDataSource myProfileDataSource, ApplicationCoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    // If the module returns a null feature, this throws NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(instance.provideLikesFeature(likesRepository, advertisingRepository, myProfileDataSource, coroutineScope, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LikesFeature get() {
    // Each call builds a new feature; the component's DoubleCheck is what limits it to one per
    // component.
    return provideInstance(module, likesRepositoryProvider, advertisingRepositoryProvider, myProfileDataSourceProvider, coroutineScopeProvider, dispatchersProvider);
  }
}
