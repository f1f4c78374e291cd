/*
 * Hands each trial tariff design activity the popup feature, made from the dependencies given to
 * the builder. The constructor only wires a lazy provider; the first inject builds the feature
 * with its popup data store, profile source and an ActorImpl that takes seven sources, among them
 * billing, payments and image cache. Seven designs receive the feature through their members
 * injectors, three by a direct write to their trialTariffPopupFeature field.
 */
package belrevia.feature.trial_tariff_popup.impl.di;

import belrevia.feature.trial_tariff_popup.impl.domain.busines.ActorImpl;
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.multitariff.MultiTariffDesignFiveActivity;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.singletariff.TariffDesignFiveActivity;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.onlytrial.TrialTariffDesignFourOnlyTrialActivity;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.threetariff.TrialTariffDesignFourThreeTariffActivity;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.threetariff.TrialTariffDesignFourThreeTariffActivity_MembersInjector;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designone.TrialTariffDesignOneActivity;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designone.TrialTariffDesignOneActivity_MembersInjector;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designseven.ThreeTariffsDesignSevenActivity;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designseven.ThreeTariffsDesignSevenActivity_MembersInjector;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designsix.TrialTariffDesignSixActivity;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designsix.TrialTariffDesignSixActivity_MembersInjector;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.TrialTariffWithVideoActivity;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.TrialTariffWithVideoActivity_MembersInjector;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.threetariffs.ThreeTariffsDesignThreeActivity;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.threetariffs.ThreeTariffsDesignThreeActivity_MembersInjector;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designtwo.TrialTariffDesignTwoActivity;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designtwo.TrialTariffDesignTwoActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One TrialTariffPopupFeature per component (@PerFeature), built on first injection from the
 * dependencies; every design activity gets that same feature.
 */
public final class DaggerTrialTariffPopupFeatureComponent extends TrialTariffPopupFeatureComponent {
  /**
   * Read only inside the provider lambda, so the dependencies' getters run when the feature is
   * first built, not at construction.
   */
  private final TrialTariffPopupFeatureDependencies dependencies;

  /**
   * DoubleCheck builds on the first get() under a lock and returns the stored instance after that,
   * so concurrent first injections still build once.
   */
  private final Provider<TrialTariffPopupFeature> featureProvider;

  private DaggerTrialTariffPopupFeatureComponent(Builder builder) {
    this.dependencies = builder.trialTariffPopupFeatureDependencies;
    // getMyProfileDataSource and getPopupDataStore are each called twice, once for the feature and
    // once for the actor; whether both receive the same object depends on the dependencies'
    // implementation.
    this.featureProvider = lazy(() -> new TrialTariffPopupFeature(
        dependencies.getPopupDataStore(),
        dependencies.getMyProfileDataSource(),
        new ActorImpl(
            dependencies.getMyProfileDataSource(),
            dependencies.getMemberPaymentsApiService(),
            dependencies.getInAppBillingRepository(),
            dependencies.getIabOnBoardService(),
            dependencies.getPopupDataStore(),
            dependencies.getPopupsRepository(),
            dependencies.getImagesCacheRepository())));
  }

  /**
   * DoubleCheck over a lambda: the lambda needs a concrete Provider type to be written against.
   */
  private static <T> dagger.internal.Provider<T> lazy(dagger.internal.Provider<T> provider) {
    // DoubleCheck.provider returns a provider that is already a DoubleCheck as it is and wraps any
    // other one.
    return DoubleCheck.provider(provider);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(TrialTariffDesignSixActivity activity) {
    // Any exception thrown while building the feature surfaces here on the first inject;
    // DoubleCheck then stores nothing, so the next inject tries the build again.
    TrialTariffDesignSixActivity_MembersInjector.injectFeature(activity, featureProvider.get());
  }

  @Override
  public void inject(TrialTariffWithVideoActivity activity) {
    TrialTariffWithVideoActivity_MembersInjector.injectFeature(activity, featureProvider.get());
  }

  @Override
  public void inject(ThreeTariffsDesignThreeActivity activity) {
    ThreeTariffsDesignThreeActivity_MembersInjector.injectFeature(activity, featureProvider.get());
  }

  @Override
  public void inject(TrialTariffDesignTwoActivity activity) {
    TrialTariffDesignTwoActivity_MembersInjector.injectFeature(activity, featureProvider.get());
  }

  @Override
  public void inject(MultiTariffDesignFiveActivity activity) {
    // The field is written from this class in another package, so it must stay public on the
    // activity.
    activity.trialTariffPopupFeature = featureProvider.get();
  }

  @Override
  public void inject(TariffDesignFiveActivity activity) {
    activity.trialTariffPopupFeature = featureProvider.get();
  }

  @Override
  public void inject(TrialTariffDesignFourOnlyTrialActivity activity) {
    activity.trialTariffPopupFeature = featureProvider.get();
  }

  @Override
  public void inject(TrialTariffDesignFourThreeTariffActivity activity) {
    TrialTariffDesignFourThreeTariffActivity_MembersInjector.injectFeature(activity, featureProvider.get());
  }

  @Override
  public void inject(TrialTariffDesignOneActivity activity) {
    TrialTariffDesignOneActivity_MembersInjector.injectFeature(activity, featureProvider.get());
  }

  @Override
  public void inject(ThreeTariffsDesignSevenActivity activity) {
    ThreeTariffsDesignSevenActivity_MembersInjector.injectFeature(activity, featureProvider.get());
  }

  public static final class Builder {
    private TrialTariffPopupFeatureDependencies trialTariffPopupFeatureDependencies;

    private Builder() {
    }

    public Builder trialTariffPopupFeatureDependencies(TrialTariffPopupFeatureDependencies trialTariffPopupFeatureDependencies) {
      // A null argument throws NullPointerException at once.
      this.trialTariffPopupFeatureDependencies = Preconditions.checkNotNull(trialTariffPopupFeatureDependencies);
      return this;
    }

    /**
     * Each build call makes a separate component with its own feature, still unbuilt until its
     * first inject.
     */
    public TrialTariffPopupFeatureComponent build() {
      // Without dependencies, build throws IllegalStateException naming
      // TrialTariffPopupFeatureDependencies.
      Preconditions.checkBuilderRequirement(trialTariffPopupFeatureDependencies, TrialTariffPopupFeatureDependencies.class);
      return new DaggerTrialTariffPopupFeatureComponent(this);
    }
  }
}
