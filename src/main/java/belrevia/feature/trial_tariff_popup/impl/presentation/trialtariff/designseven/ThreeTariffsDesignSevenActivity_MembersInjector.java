package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designseven;

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature;

import dagger.MembersInjector;

public final class ThreeTariffsDesignSevenActivity_MembersInjector implements MembersInjector<ThreeTariffsDesignSevenActivity> {
  /**
   * Sets trialTariffPopupFeature directly, so that field must keep its name, type and non-private
   * access.
   */
  public static void injectFeature(ThreeTariffsDesignSevenActivity instance,
      TrialTariffPopupFeature feature) {
    instance.trialTariffPopupFeature = feature;
  }
}
