/*
 * Wires the trial tariff feature to its screen through the MVICore binder. Feature states pass
 * through viewModelTransformer into the activity, and UI events from the activity pass through
 * UIEventTransformer back into the feature. The feature's one-off news goes to newsListener.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designsix

import android.util.Log
import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import java.util.Date

class Bindings(
    private val view: TrialTariffDesignSixActivity,
    private val trialTariffPopupFeature: TrialTariffPopupFeature,
    private val viewModelTransformer: ViewModelTransformer,
    private val newsListener: NewsListener
) :
    AndroidBindings<TrialTariffDesignSixActivity>(view) {

    override fun setup(view: TrialTariffDesignSixActivity){
        // Timestamps in milliseconds, logged before and after the three binds at error level, show
        // how long the wiring takes.
        Log.e("Bindings start", Date().time.toString())
        binder.bind(trialTariffPopupFeature to view using viewModelTransformer named "TrialTariffWithVideoActivity.ViewModels")
        binder.bind(view to trialTariffPopupFeature using UIEventTransformer())
        binder.bind(trialTariffPopupFeature.news to newsListener named "TrialTariffWithVideoActivity.News")
        Log.e("Bindings end", Date().time.toString())

    }
}
