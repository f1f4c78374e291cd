/*
 * Puts a TrialTariffPopupFeature into the three-tariff activity. create or the constructor stores
 * a Provider, and each injectMembers call takes one value from it and hands it to the static
 * injectFeature, which writes the activity's trialTariffPopupFeature field.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.threetariff;

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrialTariffDesignFourThreeTariffActivity_MembersInjector implements MembersInjector<TrialTariffDesignFourThreeTariffActivity> {
  private final Provider<TrialTariffPopupFeature> featureProvider;

  public TrialTariffDesignFourThreeTariffActivity_MembersInjector(Provider<TrialTariffPopupFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  public static MembersInjector<TrialTariffDesignFourThreeTariffActivity> create(Provider<TrialTariffPopupFeature> featureProvider) {
    return new TrialTariffDesignFourThreeTariffActivity_MembersInjector(featureProvider);
  }

  @Override
  public void injectMembers(TrialTariffDesignFourThreeTariffActivity instance) {
    // get runs on every injection, so whether several activities share one feature object depends
    // entirely on the Provider supplied.
    injectFeature(instance, featureProvider.get());
  }

  public static void injectFeature(TrialTariffDesignFourThreeTariffActivity instance,
      TrialTariffPopupFeature feature) {
    // This is a direct field write, so the field must stay visible to this package or this line
    // will not compile.
    instance.trialTariffPopupFeature = feature;
  }
}
