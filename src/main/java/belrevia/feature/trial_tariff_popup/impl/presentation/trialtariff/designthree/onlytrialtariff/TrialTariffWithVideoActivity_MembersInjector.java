package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff;

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature;

import dagger.MembersInjector;

public final class TrialTariffWithVideoActivity_MembersInjector implements MembersInjector<TrialTariffWithVideoActivity> {
  /**
   * Assigns the field directly. Renaming trialTariffPopupFeature or making it private breaks this
   * line.
   */
  public static void injectFeature(TrialTariffWithVideoActivity instance,
      TrialTariffPopupFeature feature) {
    instance.trialTariffPopupFeature = feature;
  }
}
