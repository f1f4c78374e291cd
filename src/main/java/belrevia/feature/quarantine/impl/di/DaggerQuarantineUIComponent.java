/*
 * Injects a QuarantinePopupFragment, using a QuarantinePopupFeatureComponent as its only source.
 * inject hands the fragment a PhoneNumberConfirmFeature and a Router through
 * QuarantinePopupFragment_MembersInjector. The feature is built fresh around the component's
 * repository on every inject call. Nothing is kept between calls, so injecting twice gives the
 * fragment a new feature object each time.
 */
package belrevia.feature.quarantine.impl.di;

import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature;
import belrevia.feature.quarantine.impl.presentation.QuarantinePopupFragment;
import belrevia.feature.quarantine.impl.presentation.QuarantinePopupFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerQuarantineUIComponent implements QuarantineUIComponent {
  private QuarantinePopupFeatureComponent quarantinePopupFeatureComponent;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new PhoneNumberConfirmFeature on each call, wrapping the repository. A null
   * repository throws before the constructor runs.
   */
  private PhoneNumberConfirmFeature createPhoneNumberConfirmFeature() {
    return new PhoneNumberConfirmFeature(Preconditions.checkNotNull(quarantinePopupFeatureComponent.getPhoneNumberConfirmRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private QuarantinePopupFragment injectQuarantinePopupFragment(
      QuarantinePopupFragment instance) {
    // The feature is injected before the Router. Both values are fetched at inject time, not when
    // the component is built.
    QuarantinePopupFragment_MembersInjector.injectPhoneNumberConfirmFeature(instance, createPhoneNumberConfirmFeature());
    QuarantinePopupFragment_MembersInjector.injectRouter(instance, Preconditions.checkNotNull(quarantinePopupFeatureComponent.getRouter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(QuarantinePopupFragment fragment) {
    injectQuarantinePopupFragment(fragment);
  }

  private DaggerQuarantineUIComponent(Builder builder) {
    this.quarantinePopupFeatureComponent = Builder.getComponent(builder);
  }

  public static final class Builder {
    private QuarantinePopupFeatureComponent component;

    private Builder() {
    }

    static QuarantinePopupFeatureComponent getComponent(Builder builder) {
      return builder.component;
    }

    /**
     * Only the feature component is required; build throws if component was never called.
     */
    public QuarantineUIComponent build() {
      Preconditions.checkBuilderRequirement(component, QuarantinePopupFeatureComponent.class);
      return new DaggerQuarantineUIComponent(this);
    }

    public Builder component(QuarantinePopupFeatureComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder module(QuarantineUIModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }
  }
}
