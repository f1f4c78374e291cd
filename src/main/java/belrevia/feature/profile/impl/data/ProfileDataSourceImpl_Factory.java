/*
 * Builds a fresh ProfileDataSourceImpl from six collaborators each time get() is called, and
 * caches nothing itself. The instance get() builds comes from the static provideInstance, so the
 * object is made in one place whichever entry point is used. Each collaborator is resolved from
 * its provider only at that moment, so the factory can be created before any of them exist.
 */
package belrevia.feature.profile.impl.data;

import android.content.res.Resources;

import belrevia.core.network.api.like_or_not.LikeOrNotApiService;
import belrevia.core.network.api.polls.PollsApiService;
import belrevia.core.network.api.user.UserApiService;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileDataSourceImpl_Factory implements Factory<ProfileDataSourceImpl> {
  /**
   * Providers are kept instead of resolved values so that each get() asks them again, letting a
   * provider decide whether to hand back a shared or a new object.
   */
  private Provider<Resources> resourcesProvider;

  private Provider<UserApiService> userApiServiceProvider;

  private Provider<LikeOrNotApiService> likeOrNotApiServiceProvider;

  private Provider<PollsApiService> pollsApiServiceProvider;

  private Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  public ProfileDataSourceImpl_Factory(Provider<Resources> resourcesProvider,
      Provider<UserApiService> userApiServiceProvider,
      Provider<LikeOrNotApiService> likeOrNotApiServiceProvider,
      Provider<PollsApiService> pollsApiServiceProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    this.resourcesProvider = resourcesProvider;
    this.userApiServiceProvider = userApiServiceProvider;
    this.likeOrNotApiServiceProvider = likeOrNotApiServiceProvider;
    this.pollsApiServiceProvider = pollsApiServiceProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
  }

  /**
   * Calls get() on the six providers in argument order, left to right, before the constructor
   * runs; if any provider throws, the exception propagates and no ProfileDataSourceImpl is
   * created.
   */
  public static ProfileDataSourceImpl provideInstance(Provider<Resources> resourcesProvider,
      Provider<UserApiService> userApiServiceProvider,
      Provider<LikeOrNotApiService> likeOrNotApiServiceProvider,
      Provider<PollsApiService> pollsApiServiceProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    return new ProfileDataSourceImpl(resourcesProvider.get(), userApiServiceProvider.get(), likeOrNotApiServiceProvider.get(), pollsApiServiceProvider.get(), myProfileDataSourceProvider.get(), globalNewsDataSourceProvider.get());
  }

  /**
   * Called once per requested instance, so two calls yield two distinct ProfileDataSourceImpl
   * objects unless a caching wrapper sits in front.
   */
  @Override
  public ProfileDataSourceImpl get() {
    return provideInstance(resourcesProvider, userApiServiceProvider, likeOrNotApiServiceProvider, pollsApiServiceProvider, myProfileDataSourceProvider, globalNewsDataSourceProvider);
  }
}
