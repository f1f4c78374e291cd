/*
 * Exposes two objects taken straight from its QuarantinePopupFeatureDependencies: the phone-number
 * confirm repository and the navigation Router. It stores the dependencies object at construction
 * and forwards each getter call to it. Nothing is cached, so every call reaches the dependencies
 * again, and a null result throws. DaggerQuarantineUIComponent reads from this component through
 * the same two getters.
 */
package belrevia.feature.quarantine.impl.di;

import com.github.terrakok.cicerone.Router;

import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmRepository;

import dagger.internal.Preconditions;

public final class DaggerQuarantinePopupFeatureComponent extends QuarantinePopupFeatureComponent {
  private QuarantinePopupFeatureDependencies quarantinePopupFeatureDependencies;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public PhoneNumberConfirmRepository getPhoneNumberConfirmRepository() {
    return Preconditions.checkNotNull(quarantinePopupFeatureDependencies.getPhoneNumberConfirmRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Router getRouter() {
    // Returns whatever Router the dependencies object holds, after only a null check.
    return Preconditions.checkNotNull(quarantinePopupFeatureDependencies.getRouter(), "Cannot return null from a non-@Nullable component method");
  }

  private DaggerQuarantinePopupFeatureComponent(Builder builder) {
    this.quarantinePopupFeatureDependencies = Builder.getDependencies(builder);
  }

  public static final class Builder {
    private QuarantinePopupFeatureDependencies dependencies;

    private Builder() {
    }

    static QuarantinePopupFeatureDependencies getDependencies(Builder builder) {
      return builder.dependencies;
    }

    /**
     * Throws if dependencies was never set; otherwise the constructor keeps that object for all
     * later getter calls.
     */
    public QuarantinePopupFeatureComponent build() {
      Preconditions.checkBuilderRequirement(dependencies, QuarantinePopupFeatureDependencies.class);
      return new DaggerQuarantinePopupFeatureComponent(this);
    }

    public Builder dependencies(QuarantinePopupFeatureDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
