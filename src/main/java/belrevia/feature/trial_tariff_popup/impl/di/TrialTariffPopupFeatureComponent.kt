/*
 * Per-feature Dagger component for the trial tariff popup, whose only outside inputs come from
 * TrialTariffPopupFeatureDependencies. It also serves as the feature's public API type. Callers
 * build it once through create and then call the inject overload that matches the concrete
 * activity class. That call fills the activity's injected members.
 */
package belrevia.feature.trial_tariff_popup.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.trial_tariff_popup.api.TrialTariffPopupFeatureApi
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.multitariff.MultiTariffDesignFiveActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.singletariff.TariffDesignFiveActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.onlytrial.TrialTariffDesignFourOnlyTrialActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.threetariff.TrialTariffDesignFourThreeTariffActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designone.TrialTariffDesignOneActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designseven.ThreeTariffsDesignSevenActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designsix.TrialTariffDesignSixActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.TrialTariffWithVideoActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.threetariffs.ThreeTariffsDesignThreeActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designtwo.TrialTariffDesignTwoActivity
import dagger.Component

/**
 * Bindings marked PerFeature are tied to one instance of this component and live as long as it
 * does.
 */
@PerFeature
@Component(
    dependencies = [TrialTariffPopupFeatureDependencies::class]
)
abstract class TrialTariffPopupFeatureComponent : TrialTariffPopupFeatureApi {

    companion object {

        /**
         * The generated builder's build() throws if the dependencies are not set, so this factory
         * is the one place that must supply them.
         */
        fun create(trialTariffPopupFeatureDependencies: TrialTariffPopupFeatureDependencies): TrialTariffPopupFeatureComponent {
            return DaggerTrialTariffPopupFeatureComponent.builder()
                .trialTariffPopupFeatureDependencies(trialTariffPopupFeatureDependencies)
                .build()
        }
    }

    /**
     * Overloads are chosen by the static type at compile time, so an activity held as a broader
     * type matches none of them and will not compile.
     */
    abstract fun inject(activity: TrialTariffDesignSixActivity)
    abstract fun inject(activity: TrialTariffWithVideoActivity)
    abstract fun inject(activity: ThreeTariffsDesignThreeActivity)
    abstract fun inject(activity: TrialTariffDesignTwoActivity)
    abstract fun inject(activity: MultiTariffDesignFiveActivity)
    abstract fun inject(activity: TariffDesignFiveActivity)
    abstract fun inject(activity: TrialTariffDesignFourOnlyTrialActivity)
    abstract fun inject(activity: TrialTariffDesignFourThreeTariffActivity)
    abstract fun inject(activity: TrialTariffDesignOneActivity)
    abstract fun inject(activity: ThreeTariffsDesignSevenActivity)

}
