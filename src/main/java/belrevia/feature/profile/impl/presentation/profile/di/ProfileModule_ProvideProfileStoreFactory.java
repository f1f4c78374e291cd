/*
 * Adapts ProfileModule.createProfileStore into a Provider of ProfileStore from the module plus
 * five dependency providers. get() delegates to the static provideInstance, which resolves every
 * provider and passes the results to a static proxy that calls the module and rejects a null
 * store. No caching happens here; DaggerProfileComponent wraps this factory with DoubleCheck so
 * only one store is built per component.
 */
package belrevia.feature.profile.impl.presentation.profile.di;

import belrevia.core.routing.api.domain.GlobalRouting;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.profile.api.domain.profile_store.ProfileDataSource;
import belrevia.feature.profile.api.domain.profile_store.ProfileStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfileStoreFactory implements Factory<ProfileStore> {
  private final ProfileModule module;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  /**
   * In DaggerProfileComponent this is the memoized data source binding, so the store receives the
   * same ProfileDataSource instance the component holds.
   */
  private final Provider<ProfileDataSource> profileDataSourceProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private final Provider<GlobalRouting> globalRoutingProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  public ProfileModule_ProvideProfileStoreFactory(ProfileModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<ProfileDataSource> profileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<GlobalRouting> globalRoutingProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.module = module;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.profileDataSourceProvider = profileDataSourceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.globalRoutingProvider = globalRoutingProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  /**
   * Each call builds a new store through the module, so uniqueness depends entirely on the wrapper
   * placed around this factory.
   */
  @Override
  public ProfileStore get() {
    return provideInstance(module, myProfileDataSourceProvider, profileDataSourceProvider, globalNewsDataSourceProvider, globalRoutingProvider, dispatchersProviderProvider);
  }

  /**
   * Resolving the data source provider here is what triggers the data source's own construction
   * the first time a store is built from the component.
   */
  public static ProfileStore provideInstance(ProfileModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<ProfileDataSource> profileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<GlobalRouting> globalRoutingProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    return proxyProvideProfileStore(
        module,
        myProfileDataSourceProvider.get(),
        profileDataSourceProvider.get(),
        globalNewsDataSourceProvider.get(),
        globalRoutingProvider.get(),
        dispatchersProviderProvider.get());
  }

  /**
   * Stores the arguments only; nothing is resolved until get() is called, so provider failures
   * surface on first use.
   */
  public static ProfileModule_ProvideProfileStoreFactory create(ProfileModule module,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<ProfileDataSource> profileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<GlobalRouting> globalRoutingProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    return new ProfileModule_ProvideProfileStoreFactory(module, myProfileDataSourceProvider, profileDataSourceProvider, globalNewsDataSourceProvider, globalRoutingProvider, dispatchersProviderProvider);
  }

  /**
   * The module method receives fully resolved dependencies; a null ProfileStore from it raises a
   * NullPointerException carrying the message below.
   */
  public static ProfileStore proxyProvideProfileStore(ProfileModule instance,
      MyProfileDataSource myProfileDataSource, ProfileDataSource profileDataSource,
      GlobalNewsDataSource globalNewsDataSource, GlobalRouting globalRouting,
      DispatchersProvider dispatchersProvider) {
    return Preconditions.checkNotNull(
        instance.createProfileStore(myProfileDataSource, profileDataSource, globalNewsDataSource, globalRouting, dispatchersProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
