package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.threetariff;

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature;

import dagger.MembersInjector;

public final class TrialTariffDesignFourThreeTariffActivity_MembersInjector implements MembersInjector<TrialTariffDesignFourThreeTariffActivity> {
  /**
   * Assigns the field directly, so it must stay visible to this package and keep its name and
   * type.
   */
  public static void injectFeature(TrialTariffDesignFourThreeTariffActivity instance,
      TrialTariffPopupFeature feature) {
    // Later calls overwrite the field, so the feature passed last replaces any earlier one.
    instance.trialTariffPopupFeature = feature;
  }
}
