/*
 * Connects the trial tariff feature to its activity with MVICore bindings. Feature states go
 * through ViewModelTransformer to the view, UI events go back through UIEventTransformer as
 * wishes, and the feature's news stream goes to NewsListener.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff

import android.util.Log
import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature

class Bindings(
    private val view: TrialTariffWithVideoActivity,
    private val trialTariffPopupFeature: TrialTariffPopupFeature,
    private val viewModelTransformer: ViewModelTransformer,
    private val newsListener: NewsListener
) : AndroidBindings<TrialTariffWithVideoActivity>(view) {

    /**
     * Runs the three binds on the base class binder; the names only label the connections.
     */
    override fun setup(view: TrialTariffWithVideoActivity) {
        Log.e("Bindings", "$this $view $trialTariffPopupFeature")
        binder.bind(trialTariffPopupFeature to view using viewModelTransformer named "TrialTariffWithVideoActivity.ViewModels")
        binder.bind(view to trialTariffPopupFeature using UIEventTransformer())
        binder.bind(trialTariffPopupFeature.news to newsListener named "TrialTariffWithVideoActivity.News")

    }
}
