/*
 * Adapts ProfileModule.createProfileDataSource into a Provider of ProfileDataSource. The instance
 * keeps the module and six dependency providers; get() passes them to the static provideInstance,
 * which resolves each provider and forwards the values to the static proxy that calls the module
 * method. The proxy turns a null result into an error. The factory caches nothing: in
 * DaggerProfileComponent it is wrapped by DoubleCheck, which is what limits it to one construction
 * per component.
 */
package belrevia.feature.profile.impl.presentation.profile.di;

import android.content.res.Resources;

import belrevia.core.network.api.like_or_not.LikeOrNotApiService;
import belrevia.core.network.api.polls.PollsApiService;
import belrevia.core.network.api.user.UserApiService;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.profile.api.domain.profile_store.ProfileDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every get() calls the module method again, so callers needing one shared instance must wrap this
 * factory, as the component does.
 */
public final class ProfileModule_ProvideProfileDataSourceFactory implements Factory<ProfileDataSource> {
  /**
   * The module is the object whose createProfileDataSource runs; the component passes either the
   * builder's default or a supplied one.
   */
  private final ProfileModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<UserApiService> userApiServiceProvider;

  private final Provider<LikeOrNotApiService> likeOrNotApiServiceProvider;

  private final Provider<PollsApiService> pollsApiServiceProvider;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  public ProfileModule_ProvideProfileDataSourceFactory(ProfileModule module,
      Provider<Resources> resourcesProvider, Provider<UserApiService> userApiServiceProvider,
      Provider<LikeOrNotApiService> likeOrNotApiServiceProvider,
      Provider<PollsApiService> pollsApiServiceProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.userApiServiceProvider = userApiServiceProvider;
    this.likeOrNotApiServiceProvider = likeOrNotApiServiceProvider;
    this.pollsApiServiceProvider = pollsApiServiceProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
  }

  /**
   * Delegates to provideInstance, so construction goes through the same static path whether it
   * starts from this instance or a static call.
   */
  @Override
  public ProfileDataSource get() {
    return provideInstance(module, resourcesProvider, userApiServiceProvider, likeOrNotApiServiceProvider, pollsApiServiceProvider, myProfileDataSourceProvider, globalNewsDataSourceProvider);
  }

  /**
   * Providers are resolved in argument order before the module is called, so an exception in, for
   * example, the polls provider stops the build before createProfileDataSource runs.
   */
  public static ProfileDataSource provideInstance(ProfileModule module,
      Provider<Resources> resourcesProvider, Provider<UserApiService> userApiServiceProvider,
      Provider<LikeOrNotApiService> likeOrNotApiServiceProvider,
      Provider<PollsApiService> pollsApiServiceProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    return proxyProvideProfileDataSource(
        module,
        resourcesProvider.get(),
        userApiServiceProvider.get(),
        likeOrNotApiServiceProvider.get(),
        pollsApiServiceProvider.get(),
        myProfileDataSourceProvider.get(),
        globalNewsDataSourceProvider.get());
  }

  /**
   * Only wraps the constructor; no provider is resolved yet, which lets the component build its
   * graph before any dependency is available.
   */
  public static ProfileModule_ProvideProfileDataSourceFactory create(ProfileModule module,
      Provider<Resources> resourcesProvider, Provider<UserApiService> userApiServiceProvider,
      Provider<LikeOrNotApiService> likeOrNotApiServiceProvider,
      Provider<PollsApiService> pollsApiServiceProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    return new ProfileModule_ProvideProfileDataSourceFactory(module, resourcesProvider, userApiServiceProvider, likeOrNotApiServiceProvider, pollsApiServiceProvider, myProfileDataSourceProvider, globalNewsDataSourceProvider);
  }

  /**
   * Takes resolved values, so callers that already hold the objects can call the module method
   * without providers; a null return raises a NullPointerException with the given message.
   */
  public static ProfileDataSource proxyProvideProfileDataSource(ProfileModule instance,
      Resources resources, UserApiService userApiService,
      LikeOrNotApiService likeOrNotApiService, PollsApiService pollsApiService,
      MyProfileDataSource myProfileDataSource, GlobalNewsDataSource globalNewsDataSource) {
    return Preconditions.checkNotNull(
        instance.createProfileDataSource(resources, userApiService, likeOrNotApiService, pollsApiService, myProfileDataSource, globalNewsDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
