/*
 * Produces a LikeButtonStore by delegating to LikeButtonModule.provideLikeButtonStore with values
 * taken from five providers. get() passes the stored module and providers to provideInstance. That
 * method resolves each provider once and calls the static provideLikeButtonStore, which invokes
 * the module and turns a null result into a NullPointerException. Nothing is cached, so every
 * get() calls the module again with fresh provider values.
 */
package belrevia.feature.like_or_not.impl.presentation.like_button.di;

import belrevia.core.routing.api.domain.GlobalRouting;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.like_or_not.api.domain.LikeOrNotRepository;
import belrevia.feature.like_or_not.api.domain.like_button_store.LikeButtonStore;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LikeButtonModule_ProvideLikeButtonStoreFactory implements Factory<LikeButtonStore> {
  // The fields are final and set only by the constructor, so a factory always works with the same
  // module and providers.
  private final LikeButtonModule module;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<LikeOrNotRepository> likeOrNotRepositoryProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private final Provider<GlobalRouting> globalRoutingProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public LikeButtonModule_ProvideLikeButtonStoreFactory(LikeButtonModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<LikeOrNotRepository> likeOrNotRepositoryProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<GlobalRouting> globalRoutingProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.likeOrNotRepositoryProvider = likeOrNotRepositoryProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.globalRoutingProvider = globalRoutingProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LikeButtonStore get() {
    return provideInstance(module, myProfileDataSourceProvider, likeOrNotRepositoryProvider, globalNewsDataSourceProvider, globalRoutingProvider, dispatchersProvider);
  }

  // Returns a new factory on each call and invokes none of the providers.
  public static LikeButtonModule_ProvideLikeButtonStoreFactory create(LikeButtonModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<LikeOrNotRepository> likeOrNotRepositoryProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<GlobalRouting> globalRoutingProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new LikeButtonModule_ProvideLikeButtonStoreFactory(module, myProfileDataSourceProvider, likeOrNotRepositoryProvider, globalNewsDataSourceProvider, globalRoutingProvider, dispatchersProvider);
  }

  // Resolves the providers in parameter order, profile source first and dispatchers last, before
  // the module runs. An exception from any provider ends the call before the module is reached.
  public static LikeButtonStore provideInstance(LikeButtonModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<LikeOrNotRepository> likeOrNotRepositoryProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<GlobalRouting> globalRoutingProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return provideLikeButtonStore(module, myProfileDataSourceProvider.get(), likeOrNotRepositoryProvider.get(), globalNewsDataSourceProvider.get(), globalRoutingProvider.get(), dispatchersProvider.get());
  }

  // Usable directly when the five values are already at hand. The null check makes a missing store
  // fail here rather than later where the store is used.
  public static LikeButtonStore provideLikeButtonStore(LikeButtonModule instance,
      MyProfileDataSource myProfileDataSource, LikeOrNotRepository likeOrNotRepository,
      GlobalNewsDataSource globalNewsDataSource, GlobalRouting globalRouting,
      DispatchersProvider dispatchersProvider) {
    return Preconditions.checkNotNull(instance.provideLikeButtonStore(myProfileDataSource, likeOrNotRepository, globalNewsDataSource, globalRouting, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
