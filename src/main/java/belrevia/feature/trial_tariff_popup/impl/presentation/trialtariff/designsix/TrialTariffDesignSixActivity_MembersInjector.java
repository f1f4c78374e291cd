/*
 * Injects the popup feature into a design-six activity: injectMembers asks the stored Provider for
 * a TrialTariffPopupFeature and delegates to injectFeature, which assigns it straight to the
 * activity's field.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designsix;

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrialTariffDesignSixActivity_MembersInjector implements MembersInjector<TrialTariffDesignSixActivity> {
  /**
   * Held for the life of this injector and read only inside injectMembers, never at construction.
   */
  private final Provider<TrialTariffPopupFeature> featureProvider;

  public TrialTariffDesignSixActivity_MembersInjector(Provider<TrialTariffPopupFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  public static MembersInjector<TrialTariffDesignSixActivity> create(Provider<TrialTariffPopupFeature> featureProvider) {
    return new TrialTariffDesignSixActivity_MembersInjector(featureProvider);
  }

  @Override
  public void injectMembers(TrialTariffDesignSixActivity instance) {
    injectFeature(instance, featureProvider.get());
  }

  public static void injectFeature(TrialTariffDesignSixActivity instance,
      TrialTariffPopupFeature feature) {
    instance.trialTariffPopupFeature = feature;
  }
}
