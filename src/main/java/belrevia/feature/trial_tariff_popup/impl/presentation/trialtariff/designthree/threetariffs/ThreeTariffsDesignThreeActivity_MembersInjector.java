/*
 * Supplies a TrialTariffPopupFeature to a three-tariffs design-three activity. The injector keeps
 * the Provider it was created with; injectMembers reads one value from it per call and forwards
 * it, with the activity, to the static injectFeature, which performs the only write.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.threetariffs;

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThreeTariffsDesignThreeActivity_MembersInjector implements MembersInjector<ThreeTariffsDesignThreeActivity> {
  private final Provider<TrialTariffPopupFeature> featureProvider;

  public ThreeTariffsDesignThreeActivity_MembersInjector(Provider<TrialTariffPopupFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  public static MembersInjector<ThreeTariffsDesignThreeActivity> create(Provider<TrialTariffPopupFeature> featureProvider) {
    return new ThreeTariffsDesignThreeActivity_MembersInjector(featureProvider);
  }

  @Override
  public void injectMembers(ThreeTariffsDesignThreeActivity instance) {
    injectFeature(instance, featureProvider.get());
  }

  public static void injectFeature(ThreeTariffsDesignThreeActivity instance,
      TrialTariffPopupFeature feature) {
    // Direct field assignment, so the field must be accessible from this package and is not set
    // through any setter.
    instance.trialTariffPopupFeature = feature;
  }
}
