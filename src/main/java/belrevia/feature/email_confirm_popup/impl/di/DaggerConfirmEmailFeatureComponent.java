/*
 * Provides the confirm email feature, its repository, and pass-through access to seven values from
 * ConfirmEmailFeatureDependencies. initialize keeps the dependencies reference for the
 * pass-through getters. It also wraps six of those values in providers that feed
 * ConfirmEmailRepositoryImpl_Factory, whose output DoubleCheck memoizes. The repository is
 * therefore shared per component, while getConfirmEmailFeature builds a new ConfirmEmailFeature
 * around that repository and the routing object on every call. Every value read from dependencies
 * is null-checked where it is used, so a null value appears as a NullPointerException when it is
 * first requested.
 */
package belrevia.feature.email_confirm_popup.impl.di;

import belrevia.core.network.api.email_verify.EmailVerifyApiService;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource;
import belrevia.feature.email_confirm_popup.api.domain.ConfirmEmailGlobalRouting;
import belrevia.feature.email_confirm_popup.impl.data.ConfirmEmailRepositoryImpl_Factory;
import belrevia.feature.email_confirm_popup.impl.domain.ConfirmEmailFeature;
import belrevia.feature.email_confirm_popup.impl.domain.ConfirmEmailRepository;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.popups.api.domain.PopupDataStore;
import belrevia.feature.popups.api.domain.PopupsRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConfirmEmailFeatureComponent extends ConfirmEmailFeatureComponent {
  private belrevia_feature_email_confirm_popup_impl_di_ConfirmEmailFeatureDependencies_myProfileDataSource myProfileDataSourceProvider;
  private belrevia_feature_email_confirm_popup_impl_di_ConfirmEmailFeatureDependencies_emailVerifyApiService emailVerifyApiServiceProvider;
  private belrevia_feature_email_confirm_popup_impl_di_ConfirmEmailFeatureDependencies_popupDataStore popupDataStoreProvider;
  private belrevia_feature_email_confirm_popup_impl_di_ConfirmEmailFeatureDependencies_popupsRepository popupsRepositoryProvider;
  private belrevia_feature_email_confirm_popup_impl_di_ConfirmEmailFeatureDependencies_globalNewsDataSource globalNewsDataSourceProvider;
  private belrevia_feature_email_confirm_popup_impl_di_ConfirmEmailFeatureDependencies_appSettingsDataSource appSettingsDataSourceProvider;
  private ConfirmEmailRepositoryImpl_Factory confirmEmailRepositoryImplProvider;
  /**
   * Raw provider shared by getConfirmEmailFeature and getConfirmEmailRepository, so both return or
   * embed the same repository instance.
   */
  private Provider confirmEmailRepositoryProvider;
  /**
   * Read directly by the pass-through getters. Those getters call the dependencies object on every
   * request and cache nothing.
   */
  private ConfirmEmailFeatureDependencies dependencies;
  private DaggerConfirmEmailFeatureComponent(Builder builder) {
    initialize(builder);
  }
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public AppSettingsDataSource getAppSettingsDataSource() {
    // Each call asks the dependencies object again, so the caller gets whatever it returns at that
    // moment, after a null check.
    return Preconditions.checkNotNull(dependencies.getAppSettingsDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ConfirmEmailFeature getConfirmEmailFeature() {
    // A new feature object is created on each call, but the repository inside it is the shared
    // one. The repository is resolved before the routing lookup, so even when routing is null and
    // this call throws, the repository has already been built and cached.
    return new ConfirmEmailFeature((ConfirmEmailRepository) confirmEmailRepositoryProvider.get(), Preconditions.checkNotNull(dependencies.getConfirmEmailGlobalRouting(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public ConfirmEmailRepository getConfirmEmailRepository() {
    // Returns the same instance that getConfirmEmailFeature passes to ConfirmEmailFeature.
    return (ConfirmEmailRepository) confirmEmailRepositoryProvider.get();
  }

  @Override
  public ConfirmEmailGlobalRouting getConfirmEmailGlobalRouting() {
    // Routing goes only to ConfirmEmailFeature and the caller; it is not one of the repository's
    // six inputs.
    return Preconditions.checkNotNull(dependencies.getConfirmEmailGlobalRouting(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EmailVerifyApiService getEmailVerifyApiService() {
    // Pass-through with a null check. The repository reaches the same service through its own
    // wrapper provider, and both paths check for null independently.
    return Preconditions.checkNotNull(dependencies.getEmailVerifyApiService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GlobalNewsDataSource getGlobalNewsDataSource() {
    // Pass-through to the dependencies object, with the same null check as the other getters.
    return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MyProfileDataSource getMyProfileDataSource() {
    // Pass-through to the dependencies object, with the same null check as the other getters.
    return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PopupDataStore getPopupDataStore() {
    // Pass-through to the dependencies object, with the same null check as the other getters.
    return Preconditions.checkNotNull(dependencies.getPopupDataStore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PopupsRepository getPopupsRepository() {
    // Pass-through to the dependencies object, with the same null check as the other getters.
    return Preconditions.checkNotNull(dependencies.getPopupsRepository(), "Cannot return null from a non-@Nullable component method");
  }

  private void initialize(final Builder builder) {
    // Kept so the pass-through getters and getConfirmEmailFeature can call dependencies directly,
    // without going through the wrapper providers.
    this.dependencies = builder.dependencies;
    this.myProfileDataSourceProvider = new belrevia_feature_email_confirm_popup_impl_di_ConfirmEmailFeatureDependencies_myProfileDataSource(builder.dependencies);
    this.emailVerifyApiServiceProvider = new belrevia_feature_email_confirm_popup_impl_di_ConfirmEmailFeatureDependencies_emailVerifyApiService(builder.dependencies);
    this.popupDataStoreProvider = new belrevia_feature_email_confirm_popup_impl_di_ConfirmEmailFeatureDependencies_popupDataStore(builder.dependencies);
    this.popupsRepositoryProvider = new belrevia_feature_email_confirm_popup_impl_di_ConfirmEmailFeatureDependencies_popupsRepository(builder.dependencies);
    this.globalNewsDataSourceProvider = new belrevia_feature_email_confirm_popup_impl_di_ConfirmEmailFeatureDependencies_globalNewsDataSource(builder.dependencies);
    this.appSettingsDataSourceProvider = new belrevia_feature_email_confirm_popup_impl_di_ConfirmEmailFeatureDependencies_appSettingsDataSource(builder.dependencies);
    // Exactly the six wrappers built above, in this order, form the repository's inputs. Routing
    // is absent, because only getConfirmEmailFeature uses it.
    this.confirmEmailRepositoryImplProvider = ConfirmEmailRepositoryImpl_Factory.create(myProfileDataSourceProvider, emailVerifyApiServiceProvider, popupDataStoreProvider, popupsRepositoryProvider, globalNewsDataSourceProvider, appSettingsDataSourceProvider);
    // Memoizes the factory under a lock. A failed build caches nothing, so the next request calls
    // all six dependency getters again.
    this.confirmEmailRepositoryProvider = DoubleCheck.provider(confirmEmailRepositoryImplProvider);
  }

  public static final class Builder {
    private ConfirmEmailFeatureDependencies dependencies;

    private Builder() {
    }

    public Builder setDependencies(ConfirmEmailFeatureDependencies dependencies) {
      // A null argument fails at once with NullPointerException.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public ConfirmEmailFeatureComponent build() {
      // Throws IllegalStateException naming ConfirmEmailFeatureDependencies if setDependencies was
      // never called, so the dependencies field read in initialize is never null.
      Preconditions.checkBuilderRequirement(dependencies, ConfirmEmailFeatureDependencies.class);
      return new DaggerConfirmEmailFeatureComponent(this);
    }
  }

  private static class belrevia_feature_email_confirm_popup_impl_di_ConfirmEmailFeatureDependencies_myProfileDataSource implements Provider<MyProfileDataSource> {
    private final ConfirmEmailFeatureDependencies dependencies;

    belrevia_feature_email_confirm_popup_impl_di_ConfirmEmailFeatureDependencies_myProfileDataSource(
        ConfirmEmailFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MyProfileDataSource get() {
      // Called only while the repository is being built; a null result stops construction with
      // this message.
      return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_email_confirm_popup_impl_di_ConfirmEmailFeatureDependencies_emailVerifyApiService implements Provider<EmailVerifyApiService> {
    private final ConfirmEmailFeatureDependencies dependencies;

    belrevia_feature_email_confirm_popup_impl_di_ConfirmEmailFeatureDependencies_emailVerifyApiService(
        ConfirmEmailFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public EmailVerifyApiService get() {
      // Called only while the repository is being built, and null-checked the same way.
      return Preconditions.checkNotNull(dependencies.getEmailVerifyApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_email_confirm_popup_impl_di_ConfirmEmailFeatureDependencies_popupDataStore implements Provider<PopupDataStore> {
    private final ConfirmEmailFeatureDependencies dependencies;

    belrevia_feature_email_confirm_popup_impl_di_ConfirmEmailFeatureDependencies_popupDataStore(
        ConfirmEmailFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PopupDataStore get() {
      // Called only while the repository is being built, and null-checked the same way.
      return Preconditions.checkNotNull(dependencies.getPopupDataStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_email_confirm_popup_impl_di_ConfirmEmailFeatureDependencies_popupsRepository implements Provider<PopupsRepository> {
    private final ConfirmEmailFeatureDependencies dependencies;

    belrevia_feature_email_confirm_popup_impl_di_ConfirmEmailFeatureDependencies_popupsRepository(
        ConfirmEmailFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PopupsRepository get() {
      // Called only while the repository is being built, and null-checked the same way.
      return Preconditions.checkNotNull(dependencies.getPopupsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_email_confirm_popup_impl_di_ConfirmEmailFeatureDependencies_globalNewsDataSource implements Provider<GlobalNewsDataSource> {
    private final ConfirmEmailFeatureDependencies dependencies;

    belrevia_feature_email_confirm_popup_impl_di_ConfirmEmailFeatureDependencies_globalNewsDataSource(
        ConfirmEmailFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      // Called only while the repository is being built, and null-checked the same way.
      return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_email_confirm_popup_impl_di_ConfirmEmailFeatureDependencies_appSettingsDataSource implements Provider<AppSettingsDataSource> {
    private final ConfirmEmailFeatureDependencies dependencies;

    belrevia_feature_email_confirm_popup_impl_di_ConfirmEmailFeatureDependencies_appSettingsDataSource(
        ConfirmEmailFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AppSettingsDataSource get() {
      // Called only while the repository is being built, and null-checked the same way.
      return Preconditions.checkNotNull(dependencies.getAppSettingsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
