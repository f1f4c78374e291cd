/*
 * Dagger component for the about-member screen that builds a single AboutMemberFeature and
 * re-exposes services supplied by an AboutMemberFeatureDependencies object. The Builder must
 * receive that object before build(). The constructor keeps it in a field, and initialize() wires
 * five provider adapters into a memoized AboutMemberRepositoryImpl. getFeature() lazily builds the
 * feature from that repository plus four values read straight from the dependencies. Every other
 * public method is a pass-through that asks the dependencies object on each call and throws
 * NullPointerException if it returns null, so this component never caches those results.
 */
package belrevia.feature.app_settings.impl.domain.about_member.di;

import belrevia.core.network.api.member_payments.MemberPaymentsApiService;
import belrevia.core.network.api.member_profile.MemberProfileApiService;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource;
import belrevia.feature.app_settings.api.domain.about_member.AboutMemberGlobalRouting;
import belrevia.feature.app_settings.impl.data.AboutMemberRepositoryImpl;
import belrevia.feature.app_settings.impl.data.AboutMemberRepositoryImpl_Factory;
import belrevia.feature.app_settings.impl.domain.about_member.AboutMemberFeature;
import belrevia.feature.app_settings.impl.domain.about_subscription.AboutSubscriptionRepository;
import belrevia.feature.inapp_billing.api.domain.InAppBillingRepository;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAboutMemberFeatureComponent implements AboutMemberFeatureComponent {
  // Adapters over the dependencies getters; each feeds the member repository factory and re-reads
  // its dependency on every get().
  private belrevia_feature_app_settings_impl_domain_about_member_di_AboutMemberFeatureDependencies_myProfileDataSource myProfileDataSourceProvider;

  private belrevia_feature_app_settings_impl_domain_about_member_di_AboutMemberFeatureDependencies_inAppBillingRepository inAppBillingRepositoryProvider;

  private belrevia_feature_app_settings_impl_domain_about_member_di_AboutMemberFeatureDependencies_memberPaymentsApiService memberPaymentsApiServiceProvider;

  private belrevia_feature_app_settings_impl_domain_about_member_di_AboutMemberFeatureDependencies_memberProfileApiService memberProfileApiServiceProvider;

  private belrevia_feature_app_settings_impl_domain_about_member_di_AboutMemberFeatureDependencies_globalNewsDataSource globalNewsDataSourceProvider;

  // Factory given the five adapters; it is reached only through the memoized
  // aboutMemberRepositoryProvider.
  private AboutMemberRepositoryImpl_Factory aboutMemberRepositoryImplFactory;

  // DoubleCheck wrapper, so getFeature() and any retry of it reuse one repository per component.
  private Provider<AboutMemberRepositoryImpl> aboutMemberRepositoryProvider;

  // Null until the first successful getFeature(); it is read and written only inside that
  // synchronized method.
  private AboutMemberFeature aboutMemberFeature;

  // Kept for the pass-through getters and getFeature(); initialize() reads the same object from
  // builder.dependencies.
  private AboutMemberFeatureDependencies aboutMemberFeatureDependencies;

  private DaggerAboutMemberFeatureComponent(Builder builder) {
    // Assigned before initialize() so the field is set for every later method; both refer to the
    // builder's non-null dependencies.
    this.aboutMemberFeatureDependencies = builder.dependencies;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each adapter must exist before the factory below takes it; creating the factory first would
    // hand it null fields.
    this.myProfileDataSourceProvider = new belrevia_feature_app_settings_impl_domain_about_member_di_AboutMemberFeatureDependencies_myProfileDataSource(builder.dependencies);
    this.inAppBillingRepositoryProvider = new belrevia_feature_app_settings_impl_domain_about_member_di_AboutMemberFeatureDependencies_inAppBillingRepository(builder.dependencies);
    this.memberPaymentsApiServiceProvider = new belrevia_feature_app_settings_impl_domain_about_member_di_AboutMemberFeatureDependencies_memberPaymentsApiService(builder.dependencies);
    this.memberProfileApiServiceProvider = new belrevia_feature_app_settings_impl_domain_about_member_di_AboutMemberFeatureDependencies_memberProfileApiService(builder.dependencies);
    this.globalNewsDataSourceProvider = new belrevia_feature_app_settings_impl_domain_about_member_di_AboutMemberFeatureDependencies_globalNewsDataSource(builder.dependencies);
    this.aboutMemberRepositoryImplFactory = AboutMemberRepositoryImpl_Factory.create(myProfileDataSourceProvider, inAppBillingRepositoryProvider, memberPaymentsApiServiceProvider, memberProfileApiServiceProvider, globalNewsDataSourceProvider);
    // Memoizing here keeps the repository single even if getFeature() has to retry after a failed
    // construction.
    this.aboutMemberRepositoryProvider = DoubleCheck.provider(aboutMemberRepositoryImplFactory);
  }

  @Override
  public AboutSubscriptionRepository aboutSubscriptionRepository() {
    // Unlike the other dependencies, aboutSubscriptionRepository has no Provider adapter and is
    // read directly, only here and in getFeature().
    return Preconditions.checkNotNull(aboutMemberFeatureDependencies.aboutSubscriptionRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InAppBillingRepository inAppBillingRepository() {
    // Also fetched by the adapter for the repository factory; both paths call the same dependency
    // method.
    return Preconditions.checkNotNull(aboutMemberFeatureDependencies.inAppBillingRepository(), "Cannot return null from a non-@Nullable component method");
  }

  // Creates the AboutMemberFeature on the first call and returns that same instance afterwards.
  // The four other arguments are fetched and null-checked when it is created.
  @Override
  public synchronized AboutMemberFeature getFeature() {
    if (aboutMemberFeature == null) {
      // Java evaluates these arguments left to right: the repository is obtained first, then the
      // four dependencies are read and null-checked. If any check throws, the field stays null and
      // the next call starts over, while the memoized repository is reused rather than rebuilt.
      aboutMemberFeature = new AboutMemberFeature(aboutMemberRepositoryProvider.get(), Preconditions.checkNotNull(aboutMemberFeatureDependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(aboutMemberFeatureDependencies.aboutSubscriptionRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(aboutMemberFeatureDependencies.getAppSettingsDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(aboutMemberFeatureDependencies.getAboutMemberGlobalRouting(), "Cannot return null from a non-@Nullable component method"));
    }
    return aboutMemberFeature;
  }

  @Override
  public GlobalNewsDataSource getGlobalNewsDataSource() {
    // Each pass-through getter re-reads the dependency per call, so a dependencies object that
    // returns different instances shows through here.
    return Preconditions.checkNotNull(aboutMemberFeatureDependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MyProfileDataSource getMyProfileDataSource() {
    // Same lookup that getFeature() uses for its second argument, with the same null check.
    return Preconditions.checkNotNull(aboutMemberFeatureDependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MemberProfileApiService getMemberProfileApiService() {
    // Also reached through memberProfileApiServiceProvider when the repository is built.
    return Preconditions.checkNotNull(aboutMemberFeatureDependencies.getMemberProfileApiService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AboutMemberGlobalRouting getAboutMemberGlobalRouting() {
    // Same value that getFeature() passes as the feature's last argument.
    return Preconditions.checkNotNull(aboutMemberFeatureDependencies.getAboutMemberGlobalRouting(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MemberPaymentsApiService getMemberPaymentsApiService() {
    // Also supplied to the repository factory through memberPaymentsApiServiceProvider.
    return Preconditions.checkNotNull(aboutMemberFeatureDependencies.getMemberPaymentsApiService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppSettingsDataSource getAppSettingsDataSource() {
    // Same dependency read that getFeature() passes as its fourth argument.
    return Preconditions.checkNotNull(aboutMemberFeatureDependencies.getAppSettingsDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  // Holds the single required input; build() fails unless setDependencies() was called first.
  public static final class Builder {
    private AboutMemberFeatureDependencies dependencies;

    private Builder() {
    }

    public Builder setDependencies(AboutMemberFeatureDependencies dependencies) {
      // Null throws NullPointerException immediately, so the field is either unset or non-null.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public AboutMemberFeatureComponent build() {
      // Throws IllegalStateException when dependencies was never set, so the constructor and
      // initialize() never see null.
      Preconditions.checkBuilderRequirement(dependencies, AboutMemberFeatureDependencies.class);
      return new DaggerAboutMemberFeatureComponent(this);
    }
  }

  // Adapter passed to the repository factory; every get() calls the dependencies getter again and
  // rejects null.
  private static class belrevia_feature_app_settings_impl_domain_about_member_di_AboutMemberFeatureDependencies_myProfileDataSource implements Provider<MyProfileDataSource> {
    private final AboutMemberFeatureDependencies dependencies;

    belrevia_feature_app_settings_impl_domain_about_member_di_AboutMemberFeatureDependencies_myProfileDataSource(AboutMemberFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MyProfileDataSource get() {
      return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Adapter for InAppBillingRepository, read on each get() with the same null check.
  private static class belrevia_feature_app_settings_impl_domain_about_member_di_AboutMemberFeatureDependencies_inAppBillingRepository implements Provider<InAppBillingRepository> {
    private final AboutMemberFeatureDependencies dependencies;

    belrevia_feature_app_settings_impl_domain_about_member_di_AboutMemberFeatureDependencies_inAppBillingRepository(AboutMemberFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public InAppBillingRepository get() {
      return Preconditions.checkNotNull(dependencies.inAppBillingRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Adapter for MemberPaymentsApiService with a lookup on every call.
  private static class belrevia_feature_app_settings_impl_domain_about_member_di_AboutMemberFeatureDependencies_memberPaymentsApiService implements Provider<MemberPaymentsApiService> {
    private final AboutMemberFeatureDependencies dependencies;

    belrevia_feature_app_settings_impl_domain_about_member_di_AboutMemberFeatureDependencies_memberPaymentsApiService(AboutMemberFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemberPaymentsApiService get() {
      return Preconditions.checkNotNull(dependencies.getMemberPaymentsApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Adapter for MemberProfileApiService; there is no caching, and null throws
  // NullPointerException.
  private static class belrevia_feature_app_settings_impl_domain_about_member_di_AboutMemberFeatureDependencies_memberProfileApiService implements Provider<MemberProfileApiService> {
    private final AboutMemberFeatureDependencies dependencies;

    belrevia_feature_app_settings_impl_domain_about_member_di_AboutMemberFeatureDependencies_memberProfileApiService(AboutMemberFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemberProfileApiService get() {
      return Preconditions.checkNotNull(dependencies.getMemberProfileApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Adapter for GlobalNewsDataSource, the last argument to the repository factory; each get()
  // re-reads it.
  private static class belrevia_feature_app_settings_impl_domain_about_member_di_AboutMemberFeatureDependencies_globalNewsDataSource implements Provider<GlobalNewsDataSource> {
    private final AboutMemberFeatureDependencies dependencies;

    belrevia_feature_app_settings_impl_domain_about_member_di_AboutMemberFeatureDependencies_globalNewsDataSource(AboutMemberFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
