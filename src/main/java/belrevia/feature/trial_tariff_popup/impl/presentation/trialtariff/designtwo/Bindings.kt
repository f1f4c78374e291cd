/*
 * Wires the design-two activity to TrialTariffPopupFeature with the MVICore binder. States flow
 * through viewModelTransformer into the view, and view UI events flow through a new
 * UIEventTransformer into the feature. The feature's news stream goes to NewsListener.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designtwo

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature

class Bindings constructor(
    view: TrialTariffDesignTwoActivity,
    private val trialTariffPopupFeature: TrialTariffPopupFeature,
    private val viewModelTransformer: ViewModelTransformer,
    private val newsListener: NewsListener
) : AndroidBindings<TrialTariffDesignTwoActivity>(view) {

    override fun setup(view: TrialTariffDesignTwoActivity) {
        binder.apply {
            // The named labels identify these two connections in the binder. The UI-event binding
            // has no label.
            bind(trialTariffPopupFeature to view using viewModelTransformer named "TrialTariffDesignTwoActivity.ViewModels")
            bind(view to trialTariffPopupFeature using UIEventTransformer())
            bind(trialTariffPopupFeature.news to newsListener named "TrialTariffDesignTwoActivity.News")
        }
    }
}
