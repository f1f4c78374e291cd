/*
 * Injects UseEmailPopupDialogFragment with three objects taken directly from a
 * ConfirmEmailFeatureComponent: a profile data source, the confirm-email repository and the global
 * routing. The Builder requires the feature component, and the component keeps only that
 * reference, so nothing is cached here. Every inject call asks the feature component again, and
 * whether the same objects come back depends on that component.
 */
package belrevia.feature.email_confirm_popup.impl.presentation.use_email_popup.di;

import belrevia.feature.email_confirm_popup.api.domain.ConfirmEmailGlobalRouting;
import belrevia.feature.email_confirm_popup.impl.di.ConfirmEmailFeatureComponent;
import belrevia.feature.email_confirm_popup.impl.domain.ConfirmEmailRepository;
import belrevia.feature.email_confirm_popup.impl.presentation.use_email_popup.UseEmailPopupDialogFragment;
import belrevia.feature.email_confirm_popup.impl.presentation.use_email_popup.UseEmailPopupDialogFragment_MembersInjector;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Preconditions;

public final class DaggerUseEmailPopupUIComponent implements UseEmailPopupUIComponent {
  private ConfirmEmailFeatureComponent confirmEmailFeatureComponent;

  private DaggerUseEmailPopupUIComponent(Builder builder) {
    this.confirmEmailFeatureComponent = builder.confirmEmailFeatureComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(UseEmailPopupDialogFragment useEmailPopupDialogFragment) {
    injectUseEmailPopupDialogFragment(useEmailPopupDialogFragment);
  }

  /**
   * Sets the fields in a fixed order: profile source, repository, routing. Each getter result is
   * null-checked, and a null throws NullPointerException, leaving any fields set before it already
   * assigned.
   */
  private UseEmailPopupDialogFragment injectUseEmailPopupDialogFragment(
      UseEmailPopupDialogFragment instance) {
    UseEmailPopupDialogFragment_MembersInjector.injectMyProfileDataSource(instance, Preconditions.checkNotNull(confirmEmailFeatureComponent.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method"));
    UseEmailPopupDialogFragment_MembersInjector.injectConfirmEmailRepository(instance, Preconditions.checkNotNull(confirmEmailFeatureComponent.getConfirmEmailRepository(), "Cannot return null from a non-@Nullable component method"));
    UseEmailPopupDialogFragment_MembersInjector.injectConfirmEmailGlobalRouting(instance, Preconditions.checkNotNull(confirmEmailFeatureComponent.getConfirmEmailGlobalRouting(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ConfirmEmailFeatureComponent confirmEmailFeatureComponent;

    private Builder() {
    }

    /**
     * Rejects null immediately with NullPointerException.
     */
    public Builder featureComponent(ConfirmEmailFeatureComponent confirmEmailFeatureComponent) {
      this.confirmEmailFeatureComponent = Preconditions.checkNotNull(confirmEmailFeatureComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when featureComponent was not supplied, so the constructor can
     * rely on a non-null reference.
     */
    public UseEmailPopupUIComponent build() {
      Preconditions.checkBuilderRequirement(confirmEmailFeatureComponent, ConfirmEmailFeatureComponent.class);
      return new DaggerUseEmailPopupUIComponent(this);
    }
  }
}
