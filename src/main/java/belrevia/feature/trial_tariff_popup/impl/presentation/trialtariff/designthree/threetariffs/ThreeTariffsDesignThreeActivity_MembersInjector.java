package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.threetariffs;

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature;

import dagger.MembersInjector;

public final class ThreeTariffsDesignThreeActivity_MembersInjector implements MembersInjector<ThreeTariffsDesignThreeActivity> {
  /**
   * Writes trialTariffPopupFeature directly, so its name, type and package access must stay as
   * they are.
   */
  public static void injectFeature(ThreeTariffsDesignThreeActivity instance,
      TrialTariffPopupFeature feature) {
    instance.trialTariffPopupFeature = feature;
  }
}
