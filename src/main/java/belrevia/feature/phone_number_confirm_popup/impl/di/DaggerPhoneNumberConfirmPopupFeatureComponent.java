/*
 * Exposes the phone-number confirm repository, the Router and the PopupsRepository by forwarding
 * each getter to the PhoneNumberConfirmPopupFeatureDependencies given to the Builder. Nothing is
 * cached: every getter call asks the dependencies again and throws NullPointerException if they
 * return null. build needs setDependencies to have been called first.
 */
package belrevia.feature.phone_number_confirm_popup.impl.di;

import com.github.terrakok.cicerone.Router;

import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmRepository;
import belrevia.feature.popups.api.domain.PopupsRepository;

import dagger.internal.Preconditions;

public final class DaggerPhoneNumberConfirmPopupFeatureComponent extends PhoneNumberConfirmPopupFeatureComponent {
  private PhoneNumberConfirmPopupFeatureDependencies dependencies;

  private DaggerPhoneNumberConfirmPopupFeatureComponent(Builder builder) {
    // The dependencies object is held as given, and every getter below reads from it.
    this.dependencies = builder.dependencies;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public PhoneNumberConfirmRepository getPhoneNumberConfirmRepository() {
    return Preconditions.checkNotNull(dependencies.getPhoneNumberConfirmRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Router getRouter() {
    return Preconditions.checkNotNull(dependencies.getRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PopupsRepository getPopupsRepository() {
    return Preconditions.checkNotNull(dependencies.getPopupsRepository(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private PhoneNumberConfirmPopupFeatureDependencies dependencies;

    private Builder() {
    }

    public Builder setDependencies(PhoneNumberConfirmPopupFeatureDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public PhoneNumberConfirmPopupFeatureComponent build() {
      // Fails with IllegalStateException when dependencies were not set, so the getters never run
      // against a null dependencies field.
      Preconditions.checkBuilderRequirement(dependencies, PhoneNumberConfirmPopupFeatureDependencies.class);
      return new DaggerPhoneNumberConfirmPopupFeatureComponent(this);
    }
  }
}
