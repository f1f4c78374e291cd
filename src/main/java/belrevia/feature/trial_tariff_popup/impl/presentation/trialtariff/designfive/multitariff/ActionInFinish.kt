/*
 * Singleton no-argument function that resets TrialTariffPopupFeatureComponentHolder and serves as
 * the popup's finish action.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.multitariff

import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureComponentHolder

object ActionInFinish : () -> Unit {
    override fun invoke() = TrialTariffPopupFeatureComponentHolder.reset()
}
