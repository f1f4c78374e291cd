/*
 * Fills the trialTariffPopupFeature field of a design-one activity. The Provider passed to create
 * or the constructor is kept, and each injectMembers call pulls a value from it and passes it to
 * the static injectFeature, which callers can also use directly with a feature they already hold.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designone;

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrialTariffDesignOneActivity_MembersInjector implements MembersInjector<TrialTariffDesignOneActivity> {
  private final Provider<TrialTariffPopupFeature> featureProvider;

  public TrialTariffDesignOneActivity_MembersInjector(Provider<TrialTariffPopupFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  public static MembersInjector<TrialTariffDesignOneActivity> create(Provider<TrialTariffPopupFeature> featureProvider) {
    return new TrialTariffDesignOneActivity_MembersInjector(featureProvider);
  }

  @Override
  public void injectMembers(TrialTariffDesignOneActivity instance) {
    injectFeature(instance, featureProvider.get());
  }

  public static void injectFeature(TrialTariffDesignOneActivity instance,
      TrialTariffPopupFeature feature) {
    // Overwrites any value the field held before.
    instance.trialTariffPopupFeature = feature;
  }
}
