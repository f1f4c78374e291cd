/*
 * Wires the auth feature's object graph on top of an AuthFeatureDependencies instance supplied
 * through the Builder. Every getter except getAuthDataSource forwards to that dependencies object
 * and rejects a null result with a NullPointerException through Preconditions.checkNotNull.
 * getAuthDataSource instead returns one AuthDataSourceImpl that is built lazily on first request
 * from three adapter providers, each reading from the same dependencies object. DoubleCheck then
 * caches that instance for the component's lifetime. The order of setup matters: the builder must
 * receive the dependencies before build, and initialize runs only after the dependencies field is
 * set.
 */
package belrevia.feature.auth.impl.di;

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource;
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.app_variants.api.domain.BuildConfigDataSource;
import belrevia.core.network.api.auth.SignInApiService;
import belrevia.core.network.api.member.MemberApiService;
import belrevia.core.network.impl.data.NetworkHostDataStore;
import belrevia.core.routing.api.domain.GlobalRouting;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.auth.impl.data.AuthDataSourceImpl;
import belrevia.feature.auth.impl.data.AuthDataSourceImpl_Factory;
import belrevia.feature.auth.impl.domain.AuthDataSource;
import belrevia.feature.auth.impl.start.AuthStarterImpl_Factory;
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

public final class DaggerAuthFeatureComponent extends AuthFeatureComponent {
  private AuthFeatureDependencies dependencies;

  /**
   * Holds AuthStarterImpl's factory wrapped by DoubleCheck, which creates the instance on the
   * first get and returns that same instance afterwards.
   */
  private Provider authStarterImplProvider;

  /**
   * Each of these three adapters holds the dependencies object and reads one getter from it
   * whenever its get runs; together they feed the AuthDataSourceImpl factory below.
   */
  private SignInApiServiceProvider signInApiServiceProvider;

  private MemberApiServiceProvider memberApiServiceProvider;

  private ServerDrivenAppConfigDataSourceProvider serverDrivenAppConfigDataSourceProvider;

  /**
   * Unscoped: every get on this factory builds a fresh AuthDataSourceImpl, and getAuthDataSource
   * reads the wrapper in the next field rather than this one.
   */
  private AuthDataSourceImpl_Factory authDataSourceImplProvider;

  /**
   * DoubleCheck wrapper over the factory above; the first get builds and stores one
   * AuthDataSourceImpl and later gets return it, so repeated getAuthDataSource calls on one
   * component yield the same object.
   */
  private Provider<AuthDataSourceImpl> authDataSourceImplProvider2;

  /**
   * The field is set before initialize runs so the forwarding getters have it; initialize itself
   * reads builder.dependencies, which holds the same reference.
   */
  private DaggerAuthFeatureComponent(Builder builder) {
    this.dependencies = builder.dependencies;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck locks around the first creation, so concurrent first calls still end up with a
    // single instance.
    this.authStarterImplProvider = DoubleCheck.provider(AuthStarterImpl_Factory.create());
    // Creating these adapters fetches nothing; each one calls into the dependencies object only
    // when its get is invoked.
    this.signInApiServiceProvider = new SignInApiServiceProvider(builder.dependencies);
    this.memberApiServiceProvider = new MemberApiServiceProvider(builder.dependencies);
    this.serverDrivenAppConfigDataSourceProvider =
        new ServerDrivenAppConfigDataSourceProvider(builder.dependencies);
    // This must come after the three adapters are assigned, because create captures the current
    // field values; moved earlier, it would receive nulls.
    this.authDataSourceImplProvider =
        AuthDataSourceImpl_Factory.create(
            signInApiServiceProvider,
            memberApiServiceProvider,
            serverDrivenAppConfigDataSourceProvider);
    this.authDataSourceImplProvider2 = DoubleCheck.provider(authDataSourceImplProvider);
  }

  @Override
  public ServerDrivenAppConfigDataSource getServerDrivenAppConfigDataSource() {
    // Each forwarding getter asks the dependencies object on every call without caching, and
    // throws NullPointerException with this message if it returns null.
    return Preconditions.checkNotNull(dependencies.getServerDrivenAppConfigDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SmsRetrieverDataSource getSmsRetrieverDataSource() {
    return Preconditions.checkNotNull(dependencies.getSmsRetrieverDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PhotosDataSource getPhotosDataSource() {
    return Preconditions.checkNotNull(dependencies.getPhotosDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AccountsDataSource getAccountsDataSource() {
    return Preconditions.checkNotNull(dependencies.getAccountsDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventLoggingDataSource getEventLoggingDataSource() {
    return Preconditions.checkNotNull(dependencies.getEventLoggingDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SocialNetworksAuthDataSource getSocialNetworksAuthDataSource() {
    return Preconditions.checkNotNull(dependencies.getSocialNetworksAuthDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GlobalNewsDataSource getGlobalNewsDataSource() {
    return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SignInApiService getSignInApiService() {
    return Preconditions.checkNotNull(dependencies.getSignInApiService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MyProfileDataSource getMyProfileDataSource() {
    return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkHostDataStore getNetworkHostDataStore() {
    return Preconditions.checkNotNull(dependencies.getNetworkHostDataStore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserAppPreferencesDataSource getUserAppPreferencesDataSource() {
    return Preconditions.checkNotNull(dependencies.getUserAppPreferencesDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GlobalRouting getGlobalRouting() {
    return Preconditions.checkNotNull(dependencies.getGlobalRouting(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AuthDataSource getAuthDataSource() {
    // No null check is applied here because the value comes from a constructor call; the first
    // call pulls the sign-in, member and config values through the adapters, which do their own
    // null checks.
    return authDataSourceImplProvider2.get();
  }

  @Override
  public PersistentAppPreferencesDataSource getPersistentAppPreferencesDataSource() {
    return Preconditions.checkNotNull(dependencies.getPersistentAppPreferencesDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BuildConfigDataSource getBuildConfigDataSource() {
    return Preconditions.checkNotNull(dependencies.getBuildConfigDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PopupDataStore getPopupDataStore() {
    return Preconditions.checkNotNull(dependencies.getPopupDataStore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MemberApiService getMemberApiService() {
    return Preconditions.checkNotNull(dependencies.getMemberApiService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Collects the one required input; build fails if dependencies was never supplied.
   */
  public static final class Builder {
    private AuthFeatureDependencies dependencies;

    private Builder() {
    }

    public AuthFeatureComponent build() {
      // Throws IllegalStateException naming AuthFeatureDependencies when the setter below was
      // never called.
      Preconditions.checkBuilderRequirement(dependencies, AuthFeatureDependencies.class);
      return new DaggerAuthFeatureComponent(this);
    }

    public Builder dependencies(AuthFeatureDependencies dependencies) {
      // A null argument fails here at once with NullPointerException, so the check in build only
      // catches a setter that was never called.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  /**
   * All three adapter classes follow one pattern: get delegates to a single dependencies getter,
   * rejects null, and does not store the result.
   */
  private static class SignInApiServiceProvider implements Provider<SignInApiService> {
    private final AuthFeatureDependencies dependencies;

    SignInApiServiceProvider(AuthFeatureDependencies dependencies) {this.dependencies = dependencies;}

    @Override
    public SignInApiService get() {
      return Preconditions.checkNotNull(dependencies.getSignInApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MemberApiServiceProvider implements Provider<MemberApiService> {
    private final AuthFeatureDependencies dependencies;

    MemberApiServiceProvider(AuthFeatureDependencies dependencies) {this.dependencies = dependencies;}

    @Override
    public MemberApiService get() {
      return Preconditions.checkNotNull(dependencies.getMemberApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServerDrivenAppConfigDataSourceProvider implements Provider<ServerDrivenAppConfigDataSource> {
    private final AuthFeatureDependencies dependencies;

    ServerDrivenAppConfigDataSourceProvider(AuthFeatureDependencies dependencies) {this.dependencies = dependencies;}

    @Override
    public ServerDrivenAppConfigDataSource get() {
      return Preconditions.checkNotNull(dependencies.getServerDrivenAppConfigDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
