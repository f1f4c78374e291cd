/*
 * Wires the three-tariff activity to TrialTariffPopupFeature through MVICore bindings. States flow
 * to the view through this package's ViewModelTransformer. View UIEvents flow back as wishes
 * through UIEventTransformer. News goes to NewsListener.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.threetariff

import android.util.Log

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature

import java.util.Date

class Bindings(
    private val view: TrialTariffDesignFourThreeTariffActivity,
    private val trialTariffPopupFeature: TrialTariffPopupFeature,
    private val viewModelTransformer: ViewModelTransformer,
    private val newsListener: NewsListener
) : AndroidBindings<TrialTariffDesignFourThreeTariffActivity>(view) {
    override fun setup(view: TrialTariffDesignFourThreeTariffActivity) {
        // Logs the current epoch milliseconds each time setup runs.
        Log.e("Bindings", Date().time.toString())
        binder.bind(trialTariffPopupFeature to view using viewModelTransformer named "TrialTariffWithVideoActivity.ViewModels")
        // A new UIEventTransformer is created on each setup call; it holds no state, so this costs
        // nothing beyond the allocation.
        binder.bind(view to trialTariffPopupFeature using UIEventTransformer())
        binder.bind(trialTariffPopupFeature.news to newsListener named "TrialTariffWithVideoActivity.News")
    }
}
