package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designsix;

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature;

import dagger.MembersInjector;

public final class TrialTariffDesignSixActivity_MembersInjector implements MembersInjector<TrialTariffDesignSixActivity> {
  /**
   * Assigns straight into trialTariffPopupFeature, so the field must stay reachable from this
   * package.
   */
  public static void injectFeature(TrialTariffDesignSixActivity instance,
      TrialTariffPopupFeature feature) {
    instance.trialTariffPopupFeature = feature;
  }
}
