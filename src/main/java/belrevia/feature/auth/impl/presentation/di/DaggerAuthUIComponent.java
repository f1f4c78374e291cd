/*
 * Assembles the dependencies of an AuthFragment from two inputs, an AuthFeatureComponent and an
 * AuthUIModule, which the Builder collects and checks before constructing the component. The
 * constructor runs initialize once, linking providers into a chain: fourteen small nested provider
 * classes each forward to one getter of the feature component, all fourteen feed
 * AuthRepository_Factory, that factory feeds LoginFeature_Factory, and the login provider plus
 * three module-backed providers feed the BindingsFactory provider. Nothing is fetched from the
 * feature component while wiring; the getters run only when a provider's get() is called, at the
 * latest during inject. The four module-backed providers are wrapped in DoubleCheck, so each
 * yields one shared instance for the life of this component.
 */
package belrevia.feature.auth.impl.presentation.di;

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource;
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.app_variants.api.domain.BuildConfigDataSource;
import belrevia.core.network.impl.data.NetworkHostDataStore;
import belrevia.core.utils.di.general.FragmentModule;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.auth.impl.data.AuthRepository_Factory;
import belrevia.feature.auth.impl.di.AuthFeatureComponent;
import belrevia.feature.auth.impl.domain.AuthDataSource;
import belrevia.feature.auth.impl.domain.business.LoginFeature_Factory;
import belrevia.feature.auth.impl.presentation.AuthFragment;
import belrevia.feature.auth.impl.presentation.AuthFragment_MembersInjector;
import belrevia.feature.auth.impl.presentation.BindingsFactory;
import belrevia.feature.device_accounts.api.domain.AccountsDataSource;
import belrevia.feature.event_logging.api.domain.EventLoggingDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.popups.api.domain.PopupDataStore;
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource;
import belrevia.feature.sms_retrieved.api.domain.SmsRetrieverDataSource;
import belrevia.feature.social_networks.api.domain.SocialNetworksAuthDataSource;
import belrevia.feature.upload_photos.api.domain.PhotosDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAuthUIComponent implements AuthUIComponent {
  /**
   * Kept after initialize only because injectAuthFragment asks it for global routing on every
   * injection.
   */
  private AuthFeatureComponent featureComponent;

  /**
   * Supplies the activity argument of the BindingsFactory, taken from the module.
   */
  private AuthUIModule_ActivityFactory activityFactory;

  /**
   * These fourteen fields each hold a wrapper that calls the matching feature-component getter on
   * every get(), with no caching at this level; they exist so AuthRepository_Factory can receive
   * plain Provider arguments.
   */
  private belrevia_feature_auth_impl_di_AuthFeatureComponent_persistentAppPreferencesDataSource persistentAppPreferencesDataSourceProvider;

  private belrevia_feature_auth_impl_di_AuthFeatureComponent_userAppPreferencesDataSource userAppPreferencesDataSourceProvider;

  private belrevia_feature_auth_impl_di_AuthFeatureComponent_buildConfigDataSource buildConfigDataSourceProvider;

  private belrevia_feature_auth_impl_di_AuthFeatureComponent_networkHostDataStore networkHostDataStoreProvider;

  private belrevia_feature_auth_impl_di_AuthFeatureComponent_socialNetworksAuthDataSource socialNetworksAuthDataSourceProvider;

  private belrevia_feature_auth_impl_di_AuthFeatureComponent_authDataSource authDataSourceProvider;

  private belrevia_feature_auth_impl_di_AuthFeatureComponent_myProfileDataSource myProfileDataSourceProvider;

  private belrevia_feature_auth_impl_di_AuthFeatureComponent_accountsDataSource accountsDataSourceProvider;

  private belrevia_feature_auth_impl_di_AuthFeatureComponent_eventLoggingDataSource eventLoggingDataSourceProvider;

  private belrevia_feature_auth_impl_di_AuthFeatureComponent_photosDataSource photosDataSourceProvider;

  private belrevia_feature_auth_impl_di_AuthFeatureComponent_popupDataStore popupDataStoreProvider;

  private belrevia_feature_auth_impl_di_AuthFeatureComponent_globalNewsDataSource globalNewsDataSourceProvider;

  private belrevia_feature_auth_impl_di_AuthFeatureComponent_smsRetrieverDataSource smsRetrieverDataSourceProvider;

  private belrevia_feature_auth_impl_di_AuthFeatureComponent_serverDrivenAppConfigDataSource serverDrivenAppConfigDataSourceProvider;

  /**
   * Receives all fourteen data-source providers; its only consumer is loginFeatureProvider.
   */
  private AuthRepository_Factory authRepositoryProvider;

  /**
   * Not wrapped in DoubleCheck, unlike the four module-backed providers below.
   */
  private LoginFeature_Factory loginFeatureProvider;

  /**
   * Raw Provider types; the only typed one is bindingsFactoryProvider, whose value is handed to
   * the fragment.
   */
  private Provider viewModelTransformerProvider;

  private Provider newsListenerProvider;

  private Provider routeListenerProvider;

  private Provider<BindingsFactory> bindingsFactoryProvider;

  /**
   * Entry point: callers must set both the feature component and the module before build, or build
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory keeps references to the providers passed in, so every
   * provider must be assigned before the line that passes it on; moving the repository line above
   * the data-source lines would hand it null fields.
   */
  private void initialize(final Builder builder) {
    // Same value as builder.featureComponent, which the following lines read directly.
    this.featureComponent = Builder.getFeatureComponent(builder);
    this.activityFactory = AuthUIModule_ActivityFactory.create(Builder.getModule(builder));
    // The wrapper only stores the component; getPersistentAppPreferencesDataSource is not called
    // until get() runs.
    this.persistentAppPreferencesDataSourceProvider = new belrevia_feature_auth_impl_di_AuthFeatureComponent_persistentAppPreferencesDataSource(builder.featureComponent);
    this.userAppPreferencesDataSourceProvider = new belrevia_feature_auth_impl_di_AuthFeatureComponent_userAppPreferencesDataSource(builder.featureComponent);
    this.buildConfigDataSourceProvider = new belrevia_feature_auth_impl_di_AuthFeatureComponent_buildConfigDataSource(builder.featureComponent);
    this.networkHostDataStoreProvider = new belrevia_feature_auth_impl_di_AuthFeatureComponent_networkHostDataStore(builder.featureComponent);
    this.socialNetworksAuthDataSourceProvider = new belrevia_feature_auth_impl_di_AuthFeatureComponent_socialNetworksAuthDataSource(builder.featureComponent);
    this.authDataSourceProvider = new belrevia_feature_auth_impl_di_AuthFeatureComponent_authDataSource(builder.featureComponent);
    this.myProfileDataSourceProvider = new belrevia_feature_auth_impl_di_AuthFeatureComponent_myProfileDataSource(builder.featureComponent);
    this.accountsDataSourceProvider = new belrevia_feature_auth_impl_di_AuthFeatureComponent_accountsDataSource(builder.featureComponent);
    this.eventLoggingDataSourceProvider = new belrevia_feature_auth_impl_di_AuthFeatureComponent_eventLoggingDataSource(builder.featureComponent);
    this.photosDataSourceProvider = new belrevia_feature_auth_impl_di_AuthFeatureComponent_photosDataSource(builder.featureComponent);
    this.popupDataStoreProvider = new belrevia_feature_auth_impl_di_AuthFeatureComponent_popupDataStore(builder.featureComponent);
    this.globalNewsDataSourceProvider = new belrevia_feature_auth_impl_di_AuthFeatureComponent_globalNewsDataSource(builder.featureComponent);
    this.smsRetrieverDataSourceProvider = new belrevia_feature_auth_impl_di_AuthFeatureComponent_smsRetrieverDataSource(builder.featureComponent);
    this.serverDrivenAppConfigDataSourceProvider = new belrevia_feature_auth_impl_di_AuthFeatureComponent_serverDrivenAppConfigDataSource(builder.featureComponent);
    // Arguments are positional, so this order must match the parameter order of
    // AuthRepository_Factory.create.
    this.authRepositoryProvider = AuthRepository_Factory.create(persistentAppPreferencesDataSourceProvider, userAppPreferencesDataSourceProvider, buildConfigDataSourceProvider, networkHostDataStoreProvider, socialNetworksAuthDataSourceProvider, authDataSourceProvider, myProfileDataSourceProvider, accountsDataSourceProvider, eventLoggingDataSourceProvider, photosDataSourceProvider, popupDataStoreProvider, globalNewsDataSourceProvider, smsRetrieverDataSourceProvider, serverDrivenAppConfigDataSourceProvider);
    this.loginFeatureProvider = LoginFeature_Factory.create(authRepositoryProvider);
    // DoubleCheck.provider makes the first get() create the transformer and every later get()
    // return that same object, giving one instance per DaggerAuthUIComponent.
    this.viewModelTransformerProvider = DoubleCheck.provider(AuthUIModule_ViewModelTransformerFactory.create(builder.module));
    this.newsListenerProvider = DoubleCheck.provider(AuthUIModule_NewsListenerFactory.create(builder.module));
    this.routeListenerProvider = DoubleCheck.provider(AuthUIModule_RouteListenerFactory.create(builder.module));
    // Because this provider is also wrapped in DoubleCheck, its dependencies are asked for only on
    // the first get(); fragments injected later by the same component reuse that BindingsFactory.
    this.bindingsFactoryProvider = DoubleCheck.provider(AuthUIModule_BindingsFactoryFactory.create(builder.module, activityFactory, loginFeatureProvider, viewModelTransformerProvider, newsListenerProvider, routeListenerProvider));
  }

  /**
   * Public injection point; it delegates so the returned instance can be ignored.
   */
  @Override
  public void inject(AuthFragment fragment) {
    injectAuthFragment(fragment);
  }

  /**
   * Private, so build() is the only way to obtain an instance and its null checks always run
   * first.
   */
  private DaggerAuthUIComponent(Builder builder) {

    initialize(builder);

  }

  /**
   * Sets two members on the fragment: the cached BindingsFactory, and global routing fetched anew
   * each call. If getGlobalRouting returns null, checkNotNull throws NullPointerException with the
   * given message and the fragment is left with the bindings factory set but no routing.
   */
  private AuthFragment injectAuthFragment(AuthFragment instance) {
    AuthFragment_MembersInjector.injectBindingsFactory(instance, bindingsFactoryProvider.get());
    AuthFragment_MembersInjector.injectGlobalRouting(instance, Preconditions.checkNotNull(featureComponent.getGlobalRouting(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Mutable and not thread-safe; each setter overwrites the previous value, so the last call wins.
   */
  public static final class Builder {
    private AuthFeatureComponent featureComponent;

    private AuthUIModule module;

    private Builder() {
    }

    /**
     * Static accessors let initialize read the builder's private fields without instance getters
     * on the public API.
     */
    static AuthFeatureComponent getFeatureComponent(Builder builder) {
      return builder.featureComponent;
    }

    static AuthUIModule getModule(Builder builder) {
      return builder.module;
    }

    /**
     * Passing null throws NullPointerException immediately instead of failing later in build().
     */
    public Builder setFeatureComponent(AuthFeatureComponent featureComponent) {
      this.featureComponent = Preconditions.checkNotNull(featureComponent);
      return this;
    }

    /**
     * Only checks the argument for null; the module is not stored, so it takes no part in the
     * wiring.
     */
    public Builder setFragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder setModule(AuthUIModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * If both inputs are missing, the module check runs first, so the IllegalStateException names
     * AuthUIModule rather than AuthFeatureComponent.
     */
    public AuthUIComponent build() {
      Preconditions.checkBuilderRequirement(module, AuthUIModule.class);
      Preconditions.checkBuilderRequirement(featureComponent, AuthFeatureComponent.class);
      return new DaggerAuthUIComponent(this);
    }
  }

  /**
   * Adapts getAccountsDataSource to a Provider; each get() calls the getter again and throws
   * NullPointerException with the message below if it returns null, so a failure surfaces when the
   * repository is built, not during wiring.
   */
  private static class belrevia_feature_auth_impl_di_AuthFeatureComponent_accountsDataSource implements Provider<AccountsDataSource> {
    private final AuthFeatureComponent authFeatureComponent;

    belrevia_feature_auth_impl_di_AuthFeatureComponent_accountsDataSource(
        AuthFeatureComponent authFeatureComponent) {
      this.authFeatureComponent = authFeatureComponent;
    }

    @Override
    public AccountsDataSource get() {
      return Preconditions.checkNotNull(authFeatureComponent.getAccountsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern for getAuthDataSource: fetched on each get(), null rejected.
   */
  private static class belrevia_feature_auth_impl_di_AuthFeatureComponent_authDataSource implements Provider<AuthDataSource> {
    private final AuthFeatureComponent authFeatureComponent;

    belrevia_feature_auth_impl_di_AuthFeatureComponent_authDataSource(
        AuthFeatureComponent authFeatureComponent) {
      this.authFeatureComponent = authFeatureComponent;
    }

    @Override
    public AuthDataSource get() {
      return Preconditions.checkNotNull(authFeatureComponent.getAuthDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getBuildConfigDataSource on each get(), rejecting a null result.
   */
  private static class belrevia_feature_auth_impl_di_AuthFeatureComponent_buildConfigDataSource implements Provider<BuildConfigDataSource> {
    private final AuthFeatureComponent authFeatureComponent;

    belrevia_feature_auth_impl_di_AuthFeatureComponent_buildConfigDataSource(
        AuthFeatureComponent authFeatureComponent) {
      this.authFeatureComponent = authFeatureComponent;
    }

    @Override
    public BuildConfigDataSource get() {
      return Preconditions.checkNotNull(authFeatureComponent.getBuildConfigDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getEventLoggingDataSource on each get(), rejecting a null result.
   */
  private static class belrevia_feature_auth_impl_di_AuthFeatureComponent_eventLoggingDataSource implements Provider<EventLoggingDataSource> {
    private final AuthFeatureComponent authFeatureComponent;

    belrevia_feature_auth_impl_di_AuthFeatureComponent_eventLoggingDataSource(
        AuthFeatureComponent authFeatureComponent) {
      this.authFeatureComponent = authFeatureComponent;
    }

    @Override
    public EventLoggingDataSource get() {
      return Preconditions.checkNotNull(authFeatureComponent.getEventLoggingDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getGlobalNewsDataSource on each get(), rejecting a null result.
   */
  private static class belrevia_feature_auth_impl_di_AuthFeatureComponent_globalNewsDataSource implements Provider<GlobalNewsDataSource> {
    private final AuthFeatureComponent authFeatureComponent;

    belrevia_feature_auth_impl_di_AuthFeatureComponent_globalNewsDataSource(
        AuthFeatureComponent authFeatureComponent) {
      this.authFeatureComponent = authFeatureComponent;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(authFeatureComponent.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getMyProfileDataSource on each get(), rejecting a null result.
   */
  private static class belrevia_feature_auth_impl_di_AuthFeatureComponent_myProfileDataSource implements Provider<MyProfileDataSource> {
    private final AuthFeatureComponent authFeatureComponent;

    belrevia_feature_auth_impl_di_AuthFeatureComponent_myProfileDataSource(
        AuthFeatureComponent authFeatureComponent) {
      this.authFeatureComponent = authFeatureComponent;
    }

    @Override
    public MyProfileDataSource get() {
      return Preconditions.checkNotNull(authFeatureComponent.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getNetworkHostDataStore on each get(), rejecting a null result.
   */
  private static class belrevia_feature_auth_impl_di_AuthFeatureComponent_networkHostDataStore implements Provider<NetworkHostDataStore> {
    private final AuthFeatureComponent authFeatureComponent;

    belrevia_feature_auth_impl_di_AuthFeatureComponent_networkHostDataStore(
        AuthFeatureComponent authFeatureComponent) {
      this.authFeatureComponent = authFeatureComponent;
    }

    @Override
    public NetworkHostDataStore get() {
      return Preconditions.checkNotNull(authFeatureComponent.getNetworkHostDataStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getPersistentAppPreferencesDataSource on each get(), rejecting a null result.
   */
  private static class belrevia_feature_auth_impl_di_AuthFeatureComponent_persistentAppPreferencesDataSource implements Provider<PersistentAppPreferencesDataSource> {
    private final AuthFeatureComponent authFeatureComponent;

    belrevia_feature_auth_impl_di_AuthFeatureComponent_persistentAppPreferencesDataSource(
        AuthFeatureComponent authFeatureComponent) {
      this.authFeatureComponent = authFeatureComponent;
    }

    @Override
    public PersistentAppPreferencesDataSource get() {
      return Preconditions.checkNotNull(authFeatureComponent.getPersistentAppPreferencesDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getPhotosDataSource on each get(), rejecting a null result.
   */
  private static class belrevia_feature_auth_impl_di_AuthFeatureComponent_photosDataSource implements Provider<PhotosDataSource> {
    private final AuthFeatureComponent authFeatureComponent;

    belrevia_feature_auth_impl_di_AuthFeatureComponent_photosDataSource(
        AuthFeatureComponent authFeatureComponent) {
      this.authFeatureComponent = authFeatureComponent;
    }

    @Override
    public PhotosDataSource get() {
      return Preconditions.checkNotNull(authFeatureComponent.getPhotosDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getPopupDataStore on each get(), rejecting a null result.
   */
  private static class belrevia_feature_auth_impl_di_AuthFeatureComponent_popupDataStore implements Provider<PopupDataStore> {
    private final AuthFeatureComponent authFeatureComponent;

    belrevia_feature_auth_impl_di_AuthFeatureComponent_popupDataStore(
        AuthFeatureComponent authFeatureComponent) {
      this.authFeatureComponent = authFeatureComponent;
    }

    @Override
    public PopupDataStore get() {
      return Preconditions.checkNotNull(authFeatureComponent.getPopupDataStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getServerDrivenAppConfigDataSource on each get(), rejecting a null result.
   */
  private static class belrevia_feature_auth_impl_di_AuthFeatureComponent_serverDrivenAppConfigDataSource implements Provider<ServerDrivenAppConfigDataSource> {
    private final AuthFeatureComponent authFeatureComponent;

    belrevia_feature_auth_impl_di_AuthFeatureComponent_serverDrivenAppConfigDataSource(
        AuthFeatureComponent authFeatureComponent) {
      this.authFeatureComponent = authFeatureComponent;
    }

    @Override
    public ServerDrivenAppConfigDataSource get() {
      return Preconditions.checkNotNull(authFeatureComponent.getServerDrivenAppConfigDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getSmsRetrieverDataSource on each get(), rejecting a null result.
   */
  private static class belrevia_feature_auth_impl_di_AuthFeatureComponent_smsRetrieverDataSource implements Provider<SmsRetrieverDataSource> {
    private final AuthFeatureComponent authFeatureComponent;

    belrevia_feature_auth_impl_di_AuthFeatureComponent_smsRetrieverDataSource(
        AuthFeatureComponent authFeatureComponent) {
      this.authFeatureComponent = authFeatureComponent;
    }

    @Override
    public SmsRetrieverDataSource get() {
      return Preconditions.checkNotNull(authFeatureComponent.getSmsRetrieverDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getSocialNetworksAuthDataSource on each get(), rejecting a null result.
   */
  private static class belrevia_feature_auth_impl_di_AuthFeatureComponent_socialNetworksAuthDataSource implements Provider<SocialNetworksAuthDataSource> {
    private final AuthFeatureComponent authFeatureComponent;

    belrevia_feature_auth_impl_di_AuthFeatureComponent_socialNetworksAuthDataSource(
        AuthFeatureComponent authFeatureComponent) {
      this.authFeatureComponent = authFeatureComponent;
    }

    @Override
    public SocialNetworksAuthDataSource get() {
      return Preconditions.checkNotNull(authFeatureComponent.getSocialNetworksAuthDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getUserAppPreferencesDataSource on each get(), rejecting a null result.
   */
  private static class belrevia_feature_auth_impl_di_AuthFeatureComponent_userAppPreferencesDataSource implements Provider<UserAppPreferencesDataSource> {
    private final AuthFeatureComponent authFeatureComponent;

    belrevia_feature_auth_impl_di_AuthFeatureComponent_userAppPreferencesDataSource(
        AuthFeatureComponent authFeatureComponent) {
      this.authFeatureComponent = authFeatureComponent;
    }

    @Override
    public UserAppPreferencesDataSource get() {
      return Preconditions.checkNotNull(authFeatureComponent.getUserAppPreferencesDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
