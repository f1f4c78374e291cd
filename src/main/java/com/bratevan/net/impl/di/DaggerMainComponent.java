/*
 * Builds the main Dagger component, which exposes an AppStore plus four objects passed straight
 * through from a MainDependencies instance. Construction goes through Builder, which requires
 * MainDependencies and falls back to a new MainModule when none is set. The constructor then wires
 * every provider in initialize before any accessor can run. Most inputs are small adapters that
 * forward each get() to the matching MainDependencies method and reject null. MainModule builds
 * two objects: a CheckVersionDataSource from the MemberApiService adapter, and the AppStore from
 * sixteen providers. Each of the two is wrapped so it is created at most once per component and
 * reused afterwards.
 */
package com.bratevan.net.impl.di;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import com.bratevan.net.api.domain.AppStore;
import com.bratevan.net.api.domain.CheckVersionDataSource;
import com.bratevan.net.data.permissions.PermissionsDataStore;
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore;

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource;
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.network.api.member.MemberApiService;
import belrevia.core.routing.api.domain.GlobalRouting;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.advertising.api.domain.PromoRouter;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.auth.impl.domain.AuthDataSource;
import belrevia.feature.device_info.api.domain.DeviceInfoRepository;
import belrevia.feature.inapp_update.api.InAppUpdateRepository;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore;
import belrevia.feature.popups.api.domain.PopupStarter;
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
  /**
   * Kept after construction because the four pass-through accessors below read from it on every
   * call; the adapter providers hold their own reference to the same object.
   */
  private final MainDependencies dependencies;

  /**
   * Wrapped in DoubleCheck in initialize, so once first requested it holds the single AppStore for
   * this component; it is assigned last because it needs every other provider.
   */
  private Provider<AppStore> appStoreProvider;

  /**
   * This field and the adapter fields after it each forward to one MainDependencies method without
   * caching, so each get() asks MainDependencies again.
   */
  private MainDependencies_InAppUpdateRepositoryProvider inAppUpdateRepositoryProvider;

  private MainDependencies_MyProfileDataSourceProvider myProfileDataSourceProvider;

  private MainDependencies_AuthDataSourceProvider authDataSourceProvider;

  private MainDependencies_AdvertisingRepositoryProvider advertisingRepositoryProvider;

  private MainDependencies_PopupStarterProvider popupStarterProvider;

  private MainDependencies_PromoRouterProvider promoRouterProvider;

  private MainDependencies_NewEventsCounterDataStoreProvider newEventsCounterDataStoreProvider;

  private MainDependencies_SearchCriteriaDataSourceProvider searchCriteriaDataSourceProvider;

  private MainDependencies_MemberApiServiceProvider memberApiServiceProvider;

  /**
   * Caching provider built from MainModule and the MemberApiService adapter; the AppStore factory
   * receives this wrapper, so every read through it returns the same CheckVersionDataSource.
   */
  private Provider<CheckVersionDataSource> checkVersionDataSourceProvider;

  private MainDependencies_DispatchersProviderProvider dispatchersProviderProvider;

  private MainDependencies_DeviceInfoRepositoryProvider deviceInfoRepositoryProvider;

  private MainDependencies_PushNotificationChannelsDataStoreProvider pushNotificationChannelsDataStoreProvider;

  private MainDependencies_PermissionsDataStoreProvider permissionsDataStoreProvider;

  private MainDependencies_GlobalNewsDataSourceProvider globalNewsDataSourceProvider;

  private MainDependencies_UserAppPreferencesDataSourceProvider userAppPreferencesDataSourceProvider;

  private MainDependencies_PersistentAppPreferencesDataSourceProvider persistentAppPreferencesDataSourceProvider;

  /**
   * Private so instances come only from Builder.build, which has already checked that dependencies
   * is non-null; the field is stored for the accessors, while initialize works from the
   * parameters.
   */
  private DaggerMainComponent(MainModule mainModuleParam, MainDependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    initialize(mainModuleParam, dependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field, and order matters where one provider is an input to another.
   * memberApiServiceProvider must exist before the check-version provider, and all sixteen inputs
   * must be assigned before appStoreProvider, because create captures the current field values and
   * a null captured here would fail only later, at get(). Nothing is fetched from MainDependencies
   * or built by MainModule during this method; that work waits for the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final MainModule mainModuleParam, final MainDependencies dependenciesParam) {
    this.inAppUpdateRepositoryProvider = new MainDependencies_InAppUpdateRepositoryProvider(dependenciesParam);
    this.myProfileDataSourceProvider = new MainDependencies_MyProfileDataSourceProvider(dependenciesParam);
    this.authDataSourceProvider = new MainDependencies_AuthDataSourceProvider(dependenciesParam);
    this.advertisingRepositoryProvider = new MainDependencies_AdvertisingRepositoryProvider(dependenciesParam);
    this.popupStarterProvider = new MainDependencies_PopupStarterProvider(dependenciesParam);
    this.promoRouterProvider = new MainDependencies_PromoRouterProvider(dependenciesParam);
    this.newEventsCounterDataStoreProvider = new MainDependencies_NewEventsCounterDataStoreProvider(dependenciesParam);
    this.searchCriteriaDataSourceProvider = new MainDependencies_SearchCriteriaDataSourceProvider(dependenciesParam);
    this.memberApiServiceProvider = new MainDependencies_MemberApiServiceProvider(dependenciesParam);
    // With DoubleCheck, the first get() calls the module factory and caches the result; later
    // calls, from any thread, return that same instance.
    this.checkVersionDataSourceProvider = DoubleCheck.provider(MainModule_ProvideCheckVersionDataSourceFactory.create(mainModuleParam, memberApiServiceProvider));
    this.dispatchersProviderProvider = new MainDependencies_DispatchersProviderProvider(dependenciesParam);
    this.deviceInfoRepositoryProvider = new MainDependencies_DeviceInfoRepositoryProvider(dependenciesParam);
    this.pushNotificationChannelsDataStoreProvider = new MainDependencies_PushNotificationChannelsDataStoreProvider(dependenciesParam);
    this.permissionsDataStoreProvider = new MainDependencies_PermissionsDataStoreProvider(dependenciesParam);
    this.globalNewsDataSourceProvider = new MainDependencies_GlobalNewsDataSourceProvider(dependenciesParam);
    this.userAppPreferencesDataSourceProvider = new MainDependencies_UserAppPreferencesDataSourceProvider(dependenciesParam);
    this.persistentAppPreferencesDataSourceProvider = new MainDependencies_PersistentAppPreferencesDataSourceProvider(dependenciesParam);
    // Example: the first appStore() call runs the AppStore factory with these sixteen providers,
    // and reading checkVersionDataSourceProvider there triggers its one-time build via
    // MemberApiService. A second appStore() call returns the cached AppStore without touching any
    // provider.
    this.appStoreProvider = DoubleCheck.provider(MainModule_ProvideAppStoreFactory.create(mainModuleParam, inAppUpdateRepositoryProvider, myProfileDataSourceProvider, authDataSourceProvider, advertisingRepositoryProvider, popupStarterProvider, promoRouterProvider, newEventsCounterDataStoreProvider, searchCriteriaDataSourceProvider, checkVersionDataSourceProvider, dispatchersProviderProvider, deviceInfoRepositoryProvider, pushNotificationChannelsDataStoreProvider, permissionsDataStoreProvider, globalNewsDataSourceProvider, userAppPreferencesDataSourceProvider, persistentAppPreferencesDataSourceProvider));
  }


  /**
   * These four accessors are not cached: each call goes back to MainDependencies and throws
   * NullPointerException with the quoted message if it returns null.
   */
  @Override
  public GlobalRouting globalRouting() {
    return Preconditions.checkNotNull(dependencies.globalRouting(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DispatchersProvider dispatchersProvider() {
    // Reads the same MainDependencies method as dispatchersProviderProvider, so callers and the
    // AppStore factory each get whatever that method returns when they read it.
    return Preconditions.checkNotNull(dependencies.dispatchersProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Router router() {
    return Preconditions.checkNotNull(dependencies.router(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NavigatorHolder navigatorHolder() {
    return Preconditions.checkNotNull(dependencies.navigatorHolder(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the component-wide AppStore, building it on the first call only; see initialize for
   * what that first call sets in motion.
   */
  @Override
  public AppStore appStore() {
    return appStoreProvider.get();
  }

  /**
   * Collects the module and dependencies before construction. Setters reject null at once, so an
   * unset value can only mean the setter was never called.
   */
  public static final class Builder {
    private MainModule module;

    private MainDependencies dependencies;

    private Builder() {
    }

    /**
     * Optional: when it is never called, build supplies a fresh MainModule. Calling it twice keeps
     * the last value.
     */
    public Builder setModule(MainModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Required; a null argument throws NullPointerException here rather than later in build.
     */
    public Builder setDependencies(MainDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * A missing module is replaced with new MainModule(), while unset dependencies make
     * checkBuilderRequirement throw IllegalStateException. Each call creates a new component with
     * new DoubleCheck wrappers, so two builds give two separate AppStore instances.
     */
    public MainComponent build() {
      if (module == null) {
        this.module = new MainModule();
      }
      Preconditions.checkBuilderRequirement(dependencies, MainDependencies.class);
      return new DaggerMainComponent(module, dependencies);
    }
  }

  /**
   * Turns MainDependencies.inAppUpdateRepository() into a Provider. Like every MainDependencies_
   * class below, get() calls the method afresh each time and throws NullPointerException if it
   * returns null, so a missing binding surfaces when AppStore is first built rather than when the
   * component is created.
   */
  private static class MainDependencies_InAppUpdateRepositoryProvider implements Provider<InAppUpdateRepository> {
    private final MainDependencies dependencies;

    MainDependencies_InAppUpdateRepositoryProvider(MainDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public InAppUpdateRepository get() {
      return Preconditions.checkNotNull(dependencies.inAppUpdateRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MainDependencies_MyProfileDataSourceProvider implements Provider<MyProfileDataSource> {
    private final MainDependencies dependencies;

    MainDependencies_MyProfileDataSourceProvider(MainDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MyProfileDataSource get() {
      return Preconditions.checkNotNull(dependencies.myProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MainDependencies_AuthDataSourceProvider implements Provider<AuthDataSource> {
    private final MainDependencies dependencies;

    MainDependencies_AuthDataSourceProvider(MainDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AuthDataSource get() {
      return Preconditions.checkNotNull(dependencies.authDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MainDependencies_AdvertisingRepositoryProvider implements Provider<AdvertisingRepository> {
    private final MainDependencies dependencies;

    MainDependencies_AdvertisingRepositoryProvider(MainDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AdvertisingRepository get() {
      return Preconditions.checkNotNull(dependencies.advertisingRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MainDependencies_PopupStarterProvider implements Provider<PopupStarter> {
    private final MainDependencies dependencies;

    MainDependencies_PopupStarterProvider(MainDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PopupStarter get() {
      return Preconditions.checkNotNull(dependencies.popupStarter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MainDependencies_PromoRouterProvider implements Provider<PromoRouter> {
    private final MainDependencies dependencies;

    MainDependencies_PromoRouterProvider(MainDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PromoRouter get() {
      return Preconditions.checkNotNull(dependencies.promoRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MainDependencies_NewEventsCounterDataStoreProvider implements Provider<NewEventsCounterDataStore> {
    private final MainDependencies dependencies;

    MainDependencies_NewEventsCounterDataStoreProvider(MainDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public NewEventsCounterDataStore get() {
      return Preconditions.checkNotNull(dependencies.newEventsCounterDataStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MainDependencies_SearchCriteriaDataSourceProvider implements Provider<SearchCriteriaDataSource> {
    private final MainDependencies dependencies;

    MainDependencies_SearchCriteriaDataSourceProvider(MainDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SearchCriteriaDataSource get() {
      return Preconditions.checkNotNull(dependencies.searchCriteriaDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the check-version factory, which sits behind DoubleCheck, so MemberApiService is
   * requested from MainDependencies once per component on this path.
   */
  private static class MainDependencies_MemberApiServiceProvider implements Provider<MemberApiService> {
    private final MainDependencies dependencies;

    MainDependencies_MemberApiServiceProvider(MainDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemberApiService get() {
      return Preconditions.checkNotNull(dependencies.memberApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses the same MainDependencies method as the public dispatchersProvider() accessor; this
   * adapter is the route the AppStore factory uses.
   */
  private static class MainDependencies_DispatchersProviderProvider implements Provider<DispatchersProvider> {
    private final MainDependencies dependencies;

    MainDependencies_DispatchersProviderProvider(MainDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(dependencies.dispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MainDependencies_DeviceInfoRepositoryProvider implements Provider<DeviceInfoRepository> {
    private final MainDependencies dependencies;

    MainDependencies_DeviceInfoRepositoryProvider(MainDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DeviceInfoRepository get() {
      return Preconditions.checkNotNull(dependencies.deviceInfoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MainDependencies_PushNotificationChannelsDataStoreProvider implements Provider<PushNotificationChannelsDataStore> {
    private final MainDependencies dependencies;

    MainDependencies_PushNotificationChannelsDataStoreProvider(MainDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PushNotificationChannelsDataStore get() {
      return Preconditions.checkNotNull(dependencies.pushNotificationChannelsDataStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MainDependencies_PermissionsDataStoreProvider implements Provider<PermissionsDataStore> {
    private final MainDependencies dependencies;

    MainDependencies_PermissionsDataStoreProvider(MainDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PermissionsDataStore get() {
      return Preconditions.checkNotNull(dependencies.permissionsDataStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MainDependencies_GlobalNewsDataSourceProvider implements Provider<GlobalNewsDataSource> {
    private final MainDependencies dependencies;

    MainDependencies_GlobalNewsDataSourceProvider(MainDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(dependencies.globalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MainDependencies_UserAppPreferencesDataSourceProvider implements Provider<UserAppPreferencesDataSource> {
    private final MainDependencies dependencies;

    MainDependencies_UserAppPreferencesDataSourceProvider(MainDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public UserAppPreferencesDataSource get() {
      return Preconditions.checkNotNull(dependencies.userAppPreferencesDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Last of the sixteen AppStore inputs; like the others it defers the null check to get(), so
   * constructing the component succeeds even if this method would return null.
   */
  private static class MainDependencies_PersistentAppPreferencesDataSourceProvider implements Provider<PersistentAppPreferencesDataSource> {
    private final MainDependencies dependencies;

    MainDependencies_PersistentAppPreferencesDataSourceProvider(MainDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PersistentAppPreferencesDataSource get() {
      return Preconditions.checkNotNull(dependencies.persistentAppPreferencesDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
