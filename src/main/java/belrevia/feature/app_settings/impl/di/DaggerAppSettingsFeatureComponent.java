/*
 * Dagger component for the app-settings feature that builds an AppSettingsDataSource and an
 * AboutSubscriptionRepository from services supplied by an AppSettingsFeatureDependencies object.
 * The Builder must receive that object before build(). Construction then wraps each needed
 * dependency getter in a small Provider, feeds those into the two implementation factories, and
 * memoizes each factory with DoubleCheck. The two public getters therefore return one shared
 * instance each per component, created lazily on first request. The nested provider classes read
 * the dependencies object on every get() and reject null results.
 */
package belrevia.feature.app_settings.impl.di;

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.network.api.SettingsApiService;
import belrevia.core.network.api.member_payments.MemberPaymentsApiService;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource;
import belrevia.feature.app_settings.impl.data.AboutSubscriptionRepositoryImpl;
import belrevia.feature.app_settings.impl.data.AboutSubscriptionRepositoryImpl_Factory;
import belrevia.feature.app_settings.impl.data.AppSettingsDataSourceImpl;
import belrevia.feature.app_settings.impl.data.AppSettingsDataSourceImpl_Factory;
import belrevia.feature.app_settings.impl.domain.about_subscription.AboutSubscriptionRepository;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppSettingsFeatureComponent extends AppSettingsFeatureComponent {
  // Bridges AppSettingsFeatureDependencies.getSettingsApiService() into a Provider so the
  // data-source factory can take it like any other binding.
  private belrevia_feature_app_settings_impl_di_AppSettingsFeatureDependencies_settingsApiService settingsApiServiceProvider;

  private AppSettingsDataSourceImpl_Factory appSettingsDataSourceImplFactory;

  // Memoized wrapper over appSettingsDataSourceImplFactory; getAppSettingsDataSource() reads it,
  // so one AppSettingsDataSourceImpl exists per component.
  private Provider<AppSettingsDataSourceImpl> appSettingsDataSourceProvider;

  private belrevia_feature_app_settings_impl_di_AppSettingsFeatureDependencies_memberPaymentsApiService memberPaymentsApiServiceProvider;

  private belrevia_feature_app_settings_impl_di_AppSettingsFeatureDependencies_userAppPreferencesDataSource userAppPreferencesDataSourceProvider;

  private belrevia_feature_app_settings_impl_di_AppSettingsFeatureDependencies_myProfileDataSource myProfileDataSourceProvider;

  private belrevia_feature_app_settings_impl_di_AppSettingsFeatureDependencies_globalNewsDataSource globalNewsDataSourceProvider;

  private AboutSubscriptionRepositoryImpl_Factory aboutSubscriptionRepositoryImplFactory;

  // Memoized wrapper over aboutSubscriptionRepositoryImplFactory, backing
  // getAboutSubscriptionRepository() with one instance per component.
  private Provider<AboutSubscriptionRepositoryImpl> aboutSubscriptionRepositoryProvider;

  private DaggerAppSettingsFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Provider wrappers must be assigned before the factories that take them are created, because
    // each factory receives the field value at that moment; reordering these steps would pass
    // null.
    this.settingsApiServiceProvider = new belrevia_feature_app_settings_impl_di_AppSettingsFeatureDependencies_settingsApiService(builder.dependencies);
    this.appSettingsDataSourceImplFactory = AppSettingsDataSourceImpl_Factory.create(settingsApiServiceProvider);
    // DoubleCheck.provider calls the factory once, on the first get(), and hands back that same
    // result afterwards, giving one instance per component.
    this.appSettingsDataSourceProvider = DoubleCheck.provider(appSettingsDataSourceImplFactory);
    this.memberPaymentsApiServiceProvider = new belrevia_feature_app_settings_impl_di_AppSettingsFeatureDependencies_memberPaymentsApiService(builder.dependencies);
    this.userAppPreferencesDataSourceProvider = new belrevia_feature_app_settings_impl_di_AppSettingsFeatureDependencies_userAppPreferencesDataSource(builder.dependencies);
    this.myProfileDataSourceProvider = new belrevia_feature_app_settings_impl_di_AppSettingsFeatureDependencies_myProfileDataSource(builder.dependencies);
    this.globalNewsDataSourceProvider = new belrevia_feature_app_settings_impl_di_AppSettingsFeatureDependencies_globalNewsDataSource(builder.dependencies);
    // All four wrappers share builder.dependencies, so they read from the same object the builder
    // validated.
    this.aboutSubscriptionRepositoryImplFactory = AboutSubscriptionRepositoryImpl_Factory.create(memberPaymentsApiServiceProvider, userAppPreferencesDataSourceProvider, myProfileDataSourceProvider, globalNewsDataSourceProvider);
    this.aboutSubscriptionRepositoryProvider = DoubleCheck.provider(aboutSubscriptionRepositoryImplFactory);
  }

  @Override
  public AboutSubscriptionRepository getAboutSubscriptionRepository() {
    // The first call creates the repository through its factory; later calls on this component
    // return that same object.
    return aboutSubscriptionRepositoryProvider.get();
  }

  @Override
  public AppSettingsDataSource getAppSettingsDataSource() {
    // Same lazy single-instance behavior as getAboutSubscriptionRepository(), backed by
    // appSettingsDataSourceProvider.
    return appSettingsDataSourceProvider.get();
  }

  // Collects the one required input; setDependencies() must be called before build(), or build()
  // fails.
  public static final class Builder {
    private AppSettingsFeatureDependencies dependencies;

    private Builder() {
    }

    public Builder setDependencies(AppSettingsFeatureDependencies dependencies) {
      // Passing null throws NullPointerException at once, so dependencies is either unset or
      // non-null.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public AppSettingsFeatureComponent build() {
      // Throws IllegalStateException naming AppSettingsFeatureDependencies when setDependencies()
      // was never called, which guarantees initialize() sees a non-null dependencies object.
      Preconditions.checkBuilderRequirement(dependencies, AppSettingsFeatureDependencies.class);
      return new DaggerAppSettingsFeatureComponent(this);
    }
  }

  // Adapts the dependencies getter to Provider; nothing is cached here, so every get() asks the
  // dependencies object again.
  private static class belrevia_feature_app_settings_impl_di_AppSettingsFeatureDependencies_settingsApiService implements Provider<SettingsApiService> {
    private final AppSettingsFeatureDependencies dependencies;

    belrevia_feature_app_settings_impl_di_AppSettingsFeatureDependencies_settingsApiService(AppSettingsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SettingsApiService get() {
      // A null result throws NullPointerException with this message instead of letting null reach
      // the data-source implementation.
      return Preconditions.checkNotNull(dependencies.getSettingsApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same adapter pattern for MemberPaymentsApiService, consumed by the subscription repository
  // factory.
  private static class belrevia_feature_app_settings_impl_di_AppSettingsFeatureDependencies_memberPaymentsApiService implements Provider<MemberPaymentsApiService> {
    private final AppSettingsFeatureDependencies dependencies;

    belrevia_feature_app_settings_impl_di_AppSettingsFeatureDependencies_memberPaymentsApiService(AppSettingsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemberPaymentsApiService get() {
      return Preconditions.checkNotNull(dependencies.getMemberPaymentsApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Adapter for UserAppPreferencesDataSource; each get() re-reads the dependency and rejects null.
  private static class belrevia_feature_app_settings_impl_di_AppSettingsFeatureDependencies_userAppPreferencesDataSource implements Provider<UserAppPreferencesDataSource> {
    private final AppSettingsFeatureDependencies dependencies;

    belrevia_feature_app_settings_impl_di_AppSettingsFeatureDependencies_userAppPreferencesDataSource(AppSettingsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public UserAppPreferencesDataSource get() {
      return Preconditions.checkNotNull(dependencies.getUserAppPreferencesDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Adapter for MyProfileDataSource with the same per-call lookup and null check.
  private static class belrevia_feature_app_settings_impl_di_AppSettingsFeatureDependencies_myProfileDataSource implements Provider<MyProfileDataSource> {
    private final AppSettingsFeatureDependencies dependencies;

    belrevia_feature_app_settings_impl_di_AppSettingsFeatureDependencies_myProfileDataSource(AppSettingsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MyProfileDataSource get() {
      return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Adapter for GlobalNewsDataSource, the last of the four inputs to the subscription repository;
  // null from the dependencies object throws NullPointerException.
  private static class belrevia_feature_app_settings_impl_di_AppSettingsFeatureDependencies_globalNewsDataSource implements Provider<GlobalNewsDataSource> {
    private final AppSettingsFeatureDependencies dependencies;

    belrevia_feature_app_settings_impl_di_AppSettingsFeatureDependencies_globalNewsDataSource(AppSettingsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
