package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designtwo;

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature;

import dagger.MembersInjector;

public final class TrialTariffDesignTwoActivity_MembersInjector implements MembersInjector<TrialTariffDesignTwoActivity> {
  /**
   * Direct field assignment, so trialTariffPopupFeature must keep its name and remain accessible
   * from this package.
   */
  public static void injectFeature(TrialTariffDesignTwoActivity instance,
      TrialTariffPopupFeature feature) {
    instance.trialTariffPopupFeature = feature;
  }
}
