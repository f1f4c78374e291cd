/*
 * Sets the trialTariffPopupFeature field on a three-tariffs design-seven activity, using a stored
 * Provider in injectMembers or a given feature in the static injectFeature.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designseven;

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThreeTariffsDesignSevenActivity_MembersInjector implements MembersInjector<ThreeTariffsDesignSevenActivity> {
  private final Provider<TrialTariffPopupFeature> featureProvider;

  public ThreeTariffsDesignSevenActivity_MembersInjector(Provider<TrialTariffPopupFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  public static MembersInjector<ThreeTariffsDesignSevenActivity> create(Provider<TrialTariffPopupFeature> featureProvider) {
    return new ThreeTariffsDesignSevenActivity_MembersInjector(featureProvider);
  }

  @Override
  public void injectMembers(ThreeTariffsDesignSevenActivity instance) {
    // A fresh get happens per injection, so a second injectMembers on the same activity replaces
    // the field with whatever the Provider returns at that time.
    injectFeature(instance, featureProvider.get());
  }

  public static void injectFeature(ThreeTariffsDesignSevenActivity instance,
      TrialTariffPopupFeature feature) {
    instance.trialTariffPopupFeature = feature;
  }
}
