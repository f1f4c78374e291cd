/*
 * Wires the profile feature's object graph and hands out a single ProfileStore per component
 * instance. A Builder collects a required ProfileDependencies and an optional ProfileModule, then
 * initialize() wraps each dependency getter in a small Provider adapter. It feeds those adapters
 * into two module factories: one for ProfileDataSource and one for ProfileStore, which also takes
 * the data source. Both module bindings are memoized with DoubleCheck, so the store and the data
 * source inside it are built once per component, on first use, while the dependency adapters query
 * ProfileDependencies on every call.
 */
package belrevia.feature.profile.impl.presentation.profile.di;

import android.content.res.Resources;

import belrevia.core.network.api.like_or_not.LikeOrNotApiService;
import belrevia.core.network.api.polls.PollsApiService;
import belrevia.core.network.api.user.UserApiService;
import belrevia.core.routing.api.domain.GlobalRouting;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.profile.api.domain.profile_store.ProfileDataSource;
import belrevia.feature.profile.api.domain.profile_store.ProfileStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * State is set once in initialize() and not changed afterwards, so a component's graph stays fixed
 * for its lifetime.
 */
public final class DaggerProfileComponent extends ProfileComponent {
  private ProfileDependencies_GlobalNewsDataSourceFactory globalNewsDataSourceProvider;

  private ProfileDependencies_LikeOrNotApiServiceFactory likeOrNotApiServiceProvider;

  private ProfileDependencies_MyProfileDataSourceFactory myProfileDataSourceProvider;

  /**
   * Holds the memoized binding, so every consumer within this component, including the store
   * factory, receives the same ProfileDataSource.
   */
  private Provider<ProfileDataSource> profileDataSourceProvider;

  /**
   * Memoized as well, so getProfileStore() returns one shared store per component rather than a
   * new one per call.
   */
  private Provider<ProfileStore> profileStoreProvider;

  private ProfileDependencies_PollsApiServiceFactory pollsApiServiceProvider;

  private ProfileDependencies_GlobalRoutingFactory globalRoutingProvider;

  private ProfileDependencies_DispatchersProviderFactory dispatchersProviderProvider;

  private ProfileDependencies_ResourcesFactory resourcesProvider;

  private ProfileDependencies_UserApiServiceFactory userApiServiceProvider;

  /**
   * Only Builder.build() reaches this constructor, which guarantees profileDependencies was
   * checked before initialize() reads it.
   */
  private DaggerProfileComponent(Builder builder) {

    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters because each create() call reads the fields at that moment: the
   * adapter fields must be assigned before the factories that capture them, and
   * profileDataSourceProvider before the store factory. Reordering would pass null providers,
   * failing only later when get() is first called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.myProfileDataSourceProvider = new ProfileDependencies_MyProfileDataSourceFactory(builder.profileDependencies);
    this.resourcesProvider = new ProfileDependencies_ResourcesFactory(builder.profileDependencies);
    this.userApiServiceProvider = new ProfileDependencies_UserApiServiceFactory(builder.profileDependencies);
    this.likeOrNotApiServiceProvider = new ProfileDependencies_LikeOrNotApiServiceFactory(builder.profileDependencies);
    this.pollsApiServiceProvider = new ProfileDependencies_PollsApiServiceFactory(builder.profileDependencies);
    this.globalNewsDataSourceProvider = new ProfileDependencies_GlobalNewsDataSourceFactory(builder.profileDependencies);
    // DoubleCheck.provider builds the data source on the first get() and returns that instance on
    // later calls, using locking so concurrent first calls still yield one object.
    this.profileDataSourceProvider = DoubleCheck.provider(ProfileModule_ProvideProfileDataSourceFactory.create(builder.profileModule, resourcesProvider, userApiServiceProvider, likeOrNotApiServiceProvider, pollsApiServiceProvider, myProfileDataSourceProvider, globalNewsDataSourceProvider));
    // These two adapters feed only the store binding, so they are created after the data source
    // binding and before the store factory.
    this.globalRoutingProvider = new ProfileDependencies_GlobalRoutingFactory(builder.profileDependencies);
    this.dispatchersProviderProvider = new ProfileDependencies_DispatchersProviderFactory(builder.profileDependencies);
    // The store factory receives the memoized data source provider, so the store and any other
    // holder of this component's ProfileDataSource share one instance.
    this.profileStoreProvider = DoubleCheck.provider(ProfileModule_ProvideProfileStoreFactory.create(builder.profileModule, myProfileDataSourceProvider, profileDataSourceProvider, globalNewsDataSourceProvider, globalRoutingProvider, dispatchersProviderProvider));
  }

  /**
   * The first call triggers construction of the data source and store; later calls return the
   * cached store without touching ProfileDependencies again.
   */
  @Override
  public ProfileStore getProfileStore() {
    return profileStoreProvider.get();
  }

  public static final class Builder {
    private ProfileModule profileModule;

    private ProfileDependencies profileDependencies;

    private Builder() {
    }

    /**
     * No setter exists for profileModule here, so a default ProfileModule is always created; a
     * missing profileDependencies makes checkBuilderRequirement throw instead of building a
     * half-wired component.
     */
    public ProfileComponent build() {
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      Preconditions.checkBuilderRequirement(profileDependencies, ProfileDependencies.class);
      return new DaggerProfileComponent(this);
    }

    /**
     * Null is rejected immediately with a NullPointerException; calling this twice keeps the last
     * value, and returning this allows chaining into build().
     */
    public Builder setDependencies(ProfileDependencies profileDependencies) {
      this.profileDependencies = Preconditions.checkNotNull(profileDependencies);
      return this;
    }
  }

  /**
   * Each adapter calls its getter on ProfileDependencies on every get() without caching; whether
   * the same object comes back depends on that getter.
   */
  private static class ProfileDependencies_MyProfileDataSourceFactory implements Provider<MyProfileDataSource> {
    private final ProfileDependencies profileDependencies;

    ProfileDependencies_MyProfileDataSourceFactory(ProfileDependencies profileDependencies) {
      this.profileDependencies = profileDependencies;
    }

    @Override
    public MyProfileDataSource get() {
      // A null from the dependency getter becomes a NullPointerException with this message, so the
      // failure shows at resolution time rather than deep inside a constructor.
      return Preconditions.checkNotNull(profileDependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProfileDependencies_ResourcesFactory implements Provider<Resources> {
    private final ProfileDependencies profileDependencies;

    ProfileDependencies_ResourcesFactory(ProfileDependencies profileDependencies) {
      this.profileDependencies = profileDependencies;
    }

    @Override
    public Resources get() {
      return Preconditions.checkNotNull(profileDependencies.getResources(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the data source binding, and so resolved only once per component through that
   * memoized binding.
   */
  private static class ProfileDependencies_UserApiServiceFactory implements Provider<UserApiService> {
    private final ProfileDependencies profileDependencies;

    ProfileDependencies_UserApiServiceFactory(ProfileDependencies profileDependencies) {
      this.profileDependencies = profileDependencies;
    }

    @Override
    public UserApiService get() {
      return Preconditions.checkNotNull(profileDependencies.getUserApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProfileDependencies_LikeOrNotApiServiceFactory implements Provider<LikeOrNotApiService> {
    private final ProfileDependencies profileDependencies;

    ProfileDependencies_LikeOrNotApiServiceFactory(ProfileDependencies profileDependencies) {
      this.profileDependencies = profileDependencies;
    }

    @Override
    public LikeOrNotApiService get() {
      return Preconditions.checkNotNull(profileDependencies.getLikeOrNotApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProfileDependencies_PollsApiServiceFactory implements Provider<PollsApiService> {
    private final ProfileDependencies profileDependencies;

    ProfileDependencies_PollsApiServiceFactory(ProfileDependencies profileDependencies) {
      this.profileDependencies = profileDependencies;
    }

    @Override
    public PollsApiService get() {
      return Preconditions.checkNotNull(profileDependencies.getPollsApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by both module bindings, so with the memoized bindings it is requested at most twice per
   * component: once for the data source and once for the store.
   */
  private static class ProfileDependencies_GlobalNewsDataSourceFactory implements Provider<GlobalNewsDataSource> {
    private final ProfileDependencies profileDependencies;

    ProfileDependencies_GlobalNewsDataSourceFactory(ProfileDependencies profileDependencies) {
      this.profileDependencies = profileDependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(profileDependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed only to the store binding, so it is resolved once, when the store is first built.
   */
  private static class ProfileDependencies_GlobalRoutingFactory implements Provider<GlobalRouting> {
    private final ProfileDependencies profileDependencies;

    ProfileDependencies_GlobalRoutingFactory(ProfileDependencies profileDependencies) {
      this.profileDependencies = profileDependencies;
    }

    @Override
    public GlobalRouting get() {
      return Preconditions.checkNotNull(profileDependencies.getGlobalRouting(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Also store-only; like the other adapters it rejects a null DispatchersProvider with a
   * NullPointerException at resolution time.
   */
  private static class ProfileDependencies_DispatchersProviderFactory implements Provider<DispatchersProvider> {
    private final ProfileDependencies profileDependencies;

    ProfileDependencies_DispatchersProviderFactory(ProfileDependencies profileDependencies) {
      this.profileDependencies = profileDependencies;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(profileDependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
