/*
 * Wires the trial-tariff feature to the only-trial activity with MVICore. Feature state reaches
 * the activity through the view-model transformer. The activity's UI events return to the feature
 * as input through UIEventTransformer. Feature news goes to the news listener.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.onlytrial

import android.util.Log
import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import java.util.Date

class Bindings(
    private val view: TrialTariffDesignFourOnlyTrialActivity,
    private val trialTariffPopupFeature: TrialTariffPopupFeature,
    private val viewModelTransformer: ViewModelTransformer,
    private val newsListener: NewsListener
) : AndroidBindings<TrialTariffDesignFourOnlyTrialActivity>(view) {

    override fun setup(view: TrialTariffDesignFourOnlyTrialActivity) {
        // Logs the current epoch time in milliseconds, at error level, each time setup runs.
        Log.e("Bindings", "${Date().time}")
        binder.bind(
            trialTariffPopupFeature to view using viewModelTransformer named "TrialTariffWithVideoActivity.ViewModels"
        )
        binder.bind(
            view to trialTariffPopupFeature using UIEventTransformer()
        )
        binder.bind(
            trialTariffPopupFeature.news to newsListener named "TrialTariffWithVideoActivity.News"
        )
    }
}
