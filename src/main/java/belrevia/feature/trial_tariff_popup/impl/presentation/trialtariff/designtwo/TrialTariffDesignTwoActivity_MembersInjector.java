/*
 * Writes a TrialTariffPopupFeature into a design-two activity: the Provider stored by create or
 * the constructor is queried in injectMembers, and injectFeature performs the field assignment.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designtwo;

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrialTariffDesignTwoActivity_MembersInjector implements MembersInjector<TrialTariffDesignTwoActivity> {
  private final Provider<TrialTariffPopupFeature> featureProvider;

  public TrialTariffDesignTwoActivity_MembersInjector(Provider<TrialTariffPopupFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  public static MembersInjector<TrialTariffDesignTwoActivity> create(Provider<TrialTariffPopupFeature> featureProvider) {
    return new TrialTariffDesignTwoActivity_MembersInjector(featureProvider);
  }

  @Override
  public void injectMembers(TrialTariffDesignTwoActivity instance) {
    // Nothing is cached here; each call to injectMembers triggers one Provider get.
    injectFeature(instance, featureProvider.get());
  }

  public static void injectFeature(TrialTariffDesignTwoActivity instance,
      TrialTariffPopupFeature feature) {
    instance.trialTariffPopupFeature = feature;
  }
}
