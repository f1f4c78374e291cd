/*
 * Assembles the networking object graph for one component: Builder takes a
 * NetworkCoreDependencies, and initialize wraps each of its getters in a small Provider adapter.
 * It then chains factories from those adapters into an OkHttpClient, a Gson, two Retrofit
 * instances and one service per API interface. Providers wrapped in DoubleCheck build their value
 * on the first get and return that value afterwards, while the host data store and interceptor
 * factories make a new object on every get. The public getters read those providers, except
 * getNetworkHostDataStore and getCoreInterceptor, which construct new objects straight from
 * dependencies.
 */
package belrevia.core.network.impl.di;

import android.content.Context;

import com.google.gson.Gson;

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource;
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.app_variants.api.domain.BuildConfigDataSource;
import belrevia.core.device_info.api.data.DeviceInfoDataSource;
import belrevia.core.network.api.AdApiService;
import belrevia.core.network.api.bounce.BounceApiService;
import belrevia.core.network.api.events_collector.EventsCollectorApiService;
import belrevia.core.network.api.geo.GeoApiService;
import belrevia.core.network.api.gifts.GiftsApiService;
import belrevia.core.network.api.like_or_not.GameOfSympathyApiService;
import belrevia.core.network.api.like_or_not.LikeOrNotApiService;
import belrevia.core.network.api.member.MemberApiService;
import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService;
import belrevia.core.network.api.member_international.MemberInternationalApiService;
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2;
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService;
import belrevia.core.network.api.polls.PollsApiService;
import belrevia.core.network.api.popups.PopupsApiService;
import belrevia.core.network.api.search.SearchApiService;
import belrevia.core.network.api.similar_members.SimilarMembersApiService;
import belrevia.core.network.api.user.UserApiService;
import belrevia.core.network.impl.data.NetworkHostDataStore;
import belrevia.core.network.impl.data.NetworkHostDataStore_Factory;
import belrevia.core.network.impl.retrofit.CoreInterceptor;
import belrevia.core.network.impl.retrofit.CoreInterceptor_Factory;
import belrevia.core.utils.InteropLegacyApplication;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Every provider field is assigned once, in initialize, and never changed, and each component has
 * its own DoubleCheck wrappers, so caching is per component instance.
 */
public final class DaggerCoreNetworkComponent extends CoreNetworkComponent {
  /**
   * Read directly only by getNetworkHostDataStore and getCoreInterceptor; the adapters below
   * receive the same object from the builder and keep their own reference.
   */
  private NetworkCoreDependencies dependencies;
  /**
   * Each adapter field wraps one NetworkCoreDependencies getter: it calls that getter on every get
   * and stores nothing, so a null shows up only when the value is first needed, not when the
   * component is built.
   */
  private belrevia_core_network_impl_di_NetworkCoreDependencies_context contextProvider;
  private belrevia_core_network_impl_di_NetworkCoreDependencies_buildConfigDataSource
      buildConfigDataSourceProvider;
  private belrevia_core_network_impl_di_NetworkCoreDependencies_globalNewsDataSource
      globalNewsDataSourceProvider;
  /**
   * Unscoped: each get constructs a new NetworkHostDataStore from the context, build-config and
   * global-news adapters.
   */
  private NetworkHostDataStore_Factory networkHostDataStoreFactory;
  private belrevia_core_network_impl_di_NetworkCoreDependencies_deviceInfoDataSource
      deviceInfoDataSourceProvider;
  private belrevia_core_network_impl_di_NetworkCoreDependencies_persistentAppPreferencesDataSource
      persistentAppPreferencesDataSourceProvider;
  private belrevia_core_network_impl_di_NetworkCoreDependencies_userAppPreferencesDataSource
      userAppPreferencesDataSourceProvider;
  /**
   * Also unscoped, so each get yields a new CoreInterceptor holding its own new
   * NetworkHostDataStore; in this class only the cached OkHttpClient provider is given it.
   */
  private CoreInterceptor_Factory coreInterceptorFactory;
  private belrevia_core_network_impl_di_NetworkCoreDependencies_interopLegacyApplication
      interopLegacyApplicationProvider;
  /**
   * From here on every field is a DoubleCheck provider: the first get builds the value through the
   * wrapped factory, and every later get, from any caller, returns that same instance.
   */
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<Gson> gsonProvider;
  /**
   * Built from the shared OkHttpClient and the cached Gson; getAltRetrofit returns it, and the Ad
   * and GameOfSympathy services are created from it.
   */
  private Provider<Retrofit> retrofitProvider;
  private Provider httpClientApiProvider;
  /**
   * Built from the same OkHttpClient provider but not given Gson; getRetrofit returns this one,
   * and every API service except Ad and GameOfSympathy is created from it, so both Retrofit
   * instances receive the same OkHttpClient object.
   */
  private Provider<Retrofit> moshiRetrofitProvider;
  /**
   * One cached provider per API service, so each service object is made once per component and
   * shared by all callers of its getter.
   */
  private Provider<LikeOrNotApiService> likeOrNotApiServiceProvider;
  private Provider<PollsApiService> pollsApiServiceProvider;
  private Provider<GameOfSympathyApiService> gameOfSympathyApiServiceProvider;
  private Provider<MemberSpendCoinsApiService> memberSpendCoinsApiServiceProvider;
  private Provider<MemberGetCoinsApiService> memberGetCoinsApiServiceProvider;
  private Provider<BounceApiService> bounceApiServiceProvider;
  private Provider<AdApiService> adApiServiceProvider;
  private Provider<SearchApiService> searchApiServiceProvider;
  private Provider<GeoApiService> geoApiServiceProvider;
  private Provider<MemberProfileApiServiceV2> memberProfileApiServiceProvider;
  private Provider<MemberInternationalApiService> memberInternationalApiServiceProvider;
  private Provider<MemberApiService> memberApiServiceProvider;
  private Provider<EventsCollectorApiService> eventsCollectorApiServiceProvider;
  private Provider<UserApiService> userApiServiceProvider;
  private Provider<SimilarMembersApiService> similarMembersApiServiceProvider;
  private Provider<GiftsApiService> giftsApiServiceProvider;
  private Provider<PopupsApiService> popupsApiServiceProvider;

  /**
   * Only reachable through Builder.build, which has already checked that dependencies is set and
   * has filled in module.
   */
  private DaggerCoreNetworkComponent(Builder builder) {
    this.dependencies = builder.dependencies;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters: each factory keeps the provider references it receives when created,
   * so a field must be assigned before a later line passes it on. Moving the
   * networkHostDataStoreFactory assignment below coreInterceptorFactory, for example, would pass
   * null into CoreInterceptor_Factory.create. The DoubleCheck wrappers defer building, so the
   * first getter call, not this method, starts construction.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The first three adapters are the inputs of networkHostDataStoreFactory and are reused by
    // later factories.
    this.contextProvider =
        new belrevia_core_network_impl_di_NetworkCoreDependencies_context(builder.dependencies);
    this.buildConfigDataSourceProvider =
        new belrevia_core_network_impl_di_NetworkCoreDependencies_buildConfigDataSource(
            builder.dependencies);
    this.globalNewsDataSourceProvider =
        new belrevia_core_network_impl_di_NetworkCoreDependencies_globalNewsDataSource(
            builder.dependencies);
    this.networkHostDataStoreFactory =
        NetworkHostDataStore_Factory.create(
            contextProvider, buildConfigDataSourceProvider, globalNewsDataSourceProvider);
    this.deviceInfoDataSourceProvider =
        new belrevia_core_network_impl_di_NetworkCoreDependencies_deviceInfoDataSource(
            builder.dependencies);
    this.persistentAppPreferencesDataSourceProvider =
        new belrevia_core_network_impl_di_NetworkCoreDependencies_persistentAppPreferencesDataSource(
            builder.dependencies);
    this.userAppPreferencesDataSourceProvider =
        new belrevia_core_network_impl_di_NetworkCoreDependencies_userAppPreferencesDataSource(
            builder.dependencies);
    // Receives networkHostDataStoreFactory, not a cached provider, so each interceptor it builds
    // gets its own NetworkHostDataStore; the build-config and global-news adapters passed here are
    // the same objects already given to the host data store factory.
    this.coreInterceptorFactory =
        CoreInterceptor_Factory.create(
            networkHostDataStoreFactory,
            deviceInfoDataSourceProvider,
            persistentAppPreferencesDataSourceProvider,
            userAppPreferencesDataSourceProvider,
            buildConfigDataSourceProvider,
            globalNewsDataSourceProvider);
    this.interopLegacyApplicationProvider =
        new belrevia_core_network_impl_di_NetworkCoreDependencies_interopLegacyApplication(
            builder.dependencies);
    // Root of the cached chain: both Retrofit providers take okHttpClientProvider, so the first
    // request for any Retrofit or API service builds this client once. For example,
    // getPopupsApiService goes to the popups provider, then moshiRetrofitProvider, then this
    // provider, which was given coreInterceptorFactory. builder.module is the one NetworkModule
    // that every module factory here shares.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(
                builder.module,
                coreInterceptorFactory,
                interopLegacyApplicationProvider,
                globalNewsDataSourceProvider,
                buildConfigDataSourceProvider));
    // Only retrofitProvider is given gsonProvider, so Gson is built the first time that Retrofit
    // is needed, through getAltRetrofit or a provider built on retrofitProvider.
    this.gsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(builder.module));
    this.retrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                builder.module, okHttpClientProvider, gsonProvider));
    this.httpClientApiProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideHttpClientApiFactory.create(builder.module, retrofitProvider));
    this.moshiRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideMoshiRetrofitFactory.create(builder.module, okHttpClientProvider));
    this.likeOrNotApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideLikeOrNotApiServiceFactory.create(
                builder.module, moshiRetrofitProvider));
    this.pollsApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidePollsApiServiceFactory.create(builder.module, moshiRetrofitProvider));
    // Unlike its neighbours, this service is wired to retrofitProvider, so its first get also
    // builds Gson and the Gson-fed Retrofit if they do not exist yet.
    this.gameOfSympathyApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideGameOfSympathyApiServiceFactory.create(
                builder.module, retrofitProvider));
    this.memberSpendCoinsApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideMemberSpendCoinsApiServiceFactory.create(
                builder.module, moshiRetrofitProvider));
    this.memberGetCoinsApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideMemberGetCoinsApiServiceFactory.create(
                builder.module, moshiRetrofitProvider));
    this.bounceApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideBounceApiServiceFactory.create(builder.module, moshiRetrofitProvider));
    // Ad is the other service built on retrofitProvider; changing this argument changes which
    // Retrofit instance serves its calls.
    this.adApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideAdApiServiceFactory.create(builder.module, retrofitProvider));
    this.searchApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideSearchApiServiceFactory.create(builder.module, moshiRetrofitProvider));
    this.geoApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideGeoApiServiceFactory.create(builder.module, moshiRetrofitProvider));
    this.memberProfileApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideMemberProfileApiServiceFactory.create(
                builder.module, moshiRetrofitProvider));
    this.memberInternationalApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideMemberInternationalApiServiceFactory.create(
                builder.module, moshiRetrofitProvider));
    this.memberApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideMemberApiServiceFactory.create(builder.module, moshiRetrofitProvider));
    this.eventsCollectorApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideEventsCollectorApiServiceFactory.create(
                builder.module, moshiRetrofitProvider));
    this.userApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideUserApiServiceFactory.create(builder.module, moshiRetrofitProvider));
    this.similarMembersApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideSimilarMembersApiServiceFactory.create(
                builder.module, moshiRetrofitProvider));
    this.giftsApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideGiftsApiServiceFactory.create(builder.module, moshiRetrofitProvider));
    this.popupsApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidePopupsApiServiceFactory.create(builder.module, moshiRetrofitProvider));
  }

  /**
   * Getters that read a provider return the same cached object on every call for the life of this
   * component; the first call may construct the whole chain beneath it.
   */
  @Override
  public PopupsApiService getPopupsApiService() {
    return popupsApiServiceProvider.get();
  }

  /**
   * Returns the Retrofit built without Gson; getAltRetrofit returns the one built with it.
   */
  @Override
  public Retrofit getRetrofit() {
    return moshiRetrofitProvider.get();
  }

  @Override
  public SearchApiService getSearchApiService() {
    return searchApiServiceProvider.get();
  }

  @Override
  public BounceApiService getBounceApiService() {
    return bounceApiServiceProvider.get();
  }

  /**
   * Bypasses the provider fields: it reads the three dependencies getters on every call and
   * returns a new, uncached NetworkHostDataStore. Arguments are evaluated left to right, so a null
   * context throws NullPointerException with the given message before the other getters are read.
   */
  @Override
  public NetworkHostDataStore getNetworkHostDataStore() {
    return new NetworkHostDataStore(
        Preconditions.checkNotNull(
            dependencies.getContext(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencies.getBuildConfigDataSource(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencies.getGlobalNewsDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public GeoApiService getGeoApiService() {
    return geoApiServiceProvider.get();
  }

  /**
   * Returns a new CoreInterceptor on each call, built around a new NetworkHostDataStore from
   * getNetworkHostDataStore and five values read from dependencies. It is a separate object from
   * anything okHttpClientProvider has built, and the first null getter result throws
   * NullPointerException.
   */
  @Override
  public CoreInterceptor getCoreInterceptor() {
    return new CoreInterceptor(
        getNetworkHostDataStore(),
        Preconditions.checkNotNull(
            dependencies.getDeviceInfoDataSource(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencies.getPersistentAppPreferencesDataSource(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencies.getUserAppPreferencesDataSource(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencies.getBuildConfigDataSource(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencies.getGlobalNewsDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns the cached Gson-fed Retrofit, the same instance the Ad and GameOfSympathy services
   * were created from.
   */
  @Override
  public Retrofit getAltRetrofit() {
    return retrofitProvider.get();
  }

  @Override
  public GameOfSympathyApiService getGameOfSympathyApiService() {
    return gameOfSympathyApiServiceProvider.get();
  }

  @Override
  public GiftsApiService getGiftsApiService() {
    return giftsApiServiceProvider.get();
  }

  @Override
  public MemberInternationalApiService getMemberInternationalApiService() {
    return memberInternationalApiServiceProvider.get();
  }

  @Override
  public MemberGetCoinsApiService getMemberGetCoinsApiService() {
    return memberGetCoinsApiServiceProvider.get();
  }

  @Override
  public PollsApiService getPollsApiService() {
    return pollsApiServiceProvider.get();
  }

  @Override
  public SimilarMembersApiService getSimilarMembersApiService() {
    return similarMembersApiServiceProvider.get();
  }

  @Override
  public MemberProfileApiServiceV2 getMemberProfileApiServiceV2() {
    return memberProfileApiServiceProvider.get();
  }

  @Override
  public AdApiService getAdApiService() {
    return adApiServiceProvider.get();
  }

  @Override
  public LikeOrNotApiService getLikeOrNotApiService() {
    return likeOrNotApiServiceProvider.get();
  }

  @Override
  public MemberApiService getMemberApiService() {
    return memberApiServiceProvider.get();
  }

  @Override
  public UserApiService getUserApiService() {
    return userApiServiceProvider.get();
  }

  @Override
  public MemberSpendCoinsApiService getMemberSpendCoinsApiService() {
    return memberSpendCoinsApiServiceProvider.get();
  }

  /**
   * Collects inputs for one or more components; dependencies must be supplied, and module is
   * created by build.
   */
  public static final class Builder {
    private NetworkModule module;
    private NetworkCoreDependencies dependencies;

    private Builder() {}

    /**
     * May be called repeatedly: each call makes a new component with its own providers. After the
     * first call module is non-null, though, so all components from this builder share one
     * NetworkModule and the same dependencies.
     */
    public CoreNetworkComponent build() {
      // The builder has no setter for module, so the first build always creates a NetworkModule
      // here.
      if (module == null) {
        this.module = new NetworkModule();
      }
      // build() fails with IllegalStateException if networkCoreDependencies was never called.
      Preconditions.checkBuilderRequirement(dependencies, NetworkCoreDependencies.class);
      return new DaggerCoreNetworkComponent(this);
    }

    /**
     * A null argument throws NullPointerException here rather than at build; calling again
     * replaces the earlier value, which affects only components built afterwards.
     */
    public Builder networkCoreDependencies(NetworkCoreDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  /**
   * Turns getContext into a Provider for networkHostDataStoreFactory; a null result throws
   * NullPointerException at the get that needed it.
   */
  private static class belrevia_core_network_impl_di_NetworkCoreDependencies_context
      implements Provider<Context> {
    private final NetworkCoreDependencies dependencies;

    belrevia_core_network_impl_di_NetworkCoreDependencies_context(
        NetworkCoreDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the host data store factory, the interceptor factory and the OkHttpClient factory,
   * each of which receives this one adapter.
   */
  private static class belrevia_core_network_impl_di_NetworkCoreDependencies_buildConfigDataSource
      implements Provider<BuildConfigDataSource> {
    private final NetworkCoreDependencies dependencies;

    belrevia_core_network_impl_di_NetworkCoreDependencies_buildConfigDataSource(
        NetworkCoreDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public BuildConfigDataSource get() {
      return Preconditions.checkNotNull(
          dependencies.getBuildConfigDataSource(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to the same three factories as the build-config adapter.
   */
  private static class belrevia_core_network_impl_di_NetworkCoreDependencies_globalNewsDataSource
      implements Provider<GlobalNewsDataSource> {
    private final NetworkCoreDependencies dependencies;

    belrevia_core_network_impl_di_NetworkCoreDependencies_globalNewsDataSource(
        NetworkCoreDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(
          dependencies.getGlobalNewsDataSource(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by coreInterceptorFactory in this class.
   */
  private static class belrevia_core_network_impl_di_NetworkCoreDependencies_deviceInfoDataSource
      implements Provider<DeviceInfoDataSource> {
    private final NetworkCoreDependencies dependencies;

    belrevia_core_network_impl_di_NetworkCoreDependencies_deviceInfoDataSource(
        NetworkCoreDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DeviceInfoDataSource get() {
      return Preconditions.checkNotNull(
          dependencies.getDeviceInfoDataSource(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class
      belrevia_core_network_impl_di_NetworkCoreDependencies_persistentAppPreferencesDataSource
          implements Provider<PersistentAppPreferencesDataSource> {
    private final NetworkCoreDependencies dependencies;

    belrevia_core_network_impl_di_NetworkCoreDependencies_persistentAppPreferencesDataSource(
        NetworkCoreDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PersistentAppPreferencesDataSource get() {
      return Preconditions.checkNotNull(
          dependencies.getPersistentAppPreferencesDataSource(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class
      belrevia_core_network_impl_di_NetworkCoreDependencies_userAppPreferencesDataSource
          implements Provider<UserAppPreferencesDataSource> {
    private final NetworkCoreDependencies dependencies;

    belrevia_core_network_impl_di_NetworkCoreDependencies_userAppPreferencesDataSource(
        NetworkCoreDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public UserAppPreferencesDataSource get() {
      return Preconditions.checkNotNull(
          dependencies.getUserAppPreferencesDataSource(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the factory behind okHttpClientProvider receives this adapter.
   */
  private static class
      belrevia_core_network_impl_di_NetworkCoreDependencies_interopLegacyApplication
          implements Provider<InteropLegacyApplication> {
    private final NetworkCoreDependencies dependencies;

    belrevia_core_network_impl_di_NetworkCoreDependencies_interopLegacyApplication(
        NetworkCoreDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public InteropLegacyApplication get() {
      return Preconditions.checkNotNull(
          dependencies.getInteropLegacyApplication(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
