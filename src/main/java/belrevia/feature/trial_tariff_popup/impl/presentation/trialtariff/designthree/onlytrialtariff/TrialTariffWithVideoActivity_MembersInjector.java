/*
 * Gives the video trial activity its TrialTariffPopupFeature: the Provider stored at construction
 * is asked for a value on each injectMembers call, and injectFeature assigns that value to the
 * activity's trialTariffPopupFeature field.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff;

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrialTariffWithVideoActivity_MembersInjector implements MembersInjector<TrialTariffWithVideoActivity> {
  private final Provider<TrialTariffPopupFeature> featureProvider;

  public TrialTariffWithVideoActivity_MembersInjector(Provider<TrialTariffPopupFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  public static MembersInjector<TrialTariffWithVideoActivity> create(Provider<TrialTariffPopupFeature> featureProvider) {
    return new TrialTariffWithVideoActivity_MembersInjector(featureProvider);
  }

  @Override
  public void injectMembers(TrialTariffWithVideoActivity instance) {
    injectFeature(instance, featureProvider.get());
  }

  /**
   * Static, so code that already holds a feature can inject it without building this injector or a
   * Provider.
   */
  public static void injectFeature(TrialTariffWithVideoActivity instance,
      TrialTariffPopupFeature feature) {
    instance.trialTariffPopupFeature = feature;
  }
}
