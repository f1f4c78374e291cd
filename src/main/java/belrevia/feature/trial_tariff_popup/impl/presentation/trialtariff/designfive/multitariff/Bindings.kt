/*
 * Wires the trial tariff feature to the multi-tariff activity through the MVICore binder. Feature
 * state flows through ViewModelTransformer into the view. UI events flow back through
 * UIEventTransformer as wishes, and the feature's news goes to NewsListener.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.multitariff

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature

class Bindings(
    view: MultiTariffDesignFiveActivity,
    private val trialTariffPopupFeature: TrialTariffPopupFeature,
    private val viewModelTransformer: ViewModelTransformer,
    private val newsListener: NewsListener
) : AndroidBindings<MultiTariffDesignFiveActivity>(
    view
) {

    override fun setup(view: MultiTariffDesignFiveActivity) {
        binder.run {
            bind(
                trialTariffPopupFeature to view using
                    viewModelTransformer named "TariffDesignFiveActivity.ViewModels"
            )
            // Unlike the other two connections, this one has no name and builds a new transformer
            // instead of an injected one.
            bind(view to trialTariffPopupFeature using UIEventTransformer())
            bind(
                trialTariffPopupFeature.news to newsListener named
                    "TariffDesignFiveActivity.News"
            )
        }
    }
}
