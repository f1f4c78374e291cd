/*
 * Connects the trial-tariff feature to its activity in both directions using MVICore bindings.
 * Feature state passes through the view-model transformer into the view, UI events are mapped back
 * into the feature, and news goes to the listener.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designone

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature

class Bindings(view: TrialTariffDesignOneActivity,
                        private val trialTariffPopupFeature: TrialTariffPopupFeature,
                        private val viewModelTransformer: ViewModelTransformer,
                        private  val newsListener: NewsListener)
    : AndroidBindings<TrialTariffDesignOneActivity>(view) {
    override fun setup(view: TrialTariffDesignOneActivity) {
        // The name labels this connection for identification when bindings are logged or
        // inspected.
        binder.bind(trialTariffPopupFeature to view using viewModelTransformer named "TrialTariffDesignOneActivity.ViewModels")
        // A new UIEventTransformer is built on each setup call, and this connection has no name.
        binder.bind(view to trialTariffPopupFeature using UIEventTransformer())
        binder.bind(trialTariffPopupFeature.news to newsListener named "TrialTariffDesignOneActivity.News")
    }
}
