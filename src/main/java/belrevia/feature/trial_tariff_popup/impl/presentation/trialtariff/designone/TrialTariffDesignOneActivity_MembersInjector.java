package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designone;

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature;

import dagger.MembersInjector;

public final class TrialTariffDesignOneActivity_MembersInjector implements MembersInjector<TrialTariffDesignOneActivity> {
  public static void injectFeature(TrialTariffDesignOneActivity instance,
      TrialTariffPopupFeature feature) {
    // This activity's field is named feature, unlike the other designs. Renaming it breaks this
    // assignment.
    instance.feature = feature;
  }
}
