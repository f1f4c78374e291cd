/*
 * Connects the three-tariff popup screen to the trial tariff feature through three MVICore
 * bindings. Feature state goes through ViewModelTransformer to the activity, the activity's
 * UIEvents become Wishes through UIEventTransformer, and the feature's news goes to NewsListener.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.threetariffs

import android.util.Log
import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import java.util.Date

class Bindings(view: ThreeTariffsDesignThreeActivity,
               private val trialTariffPopupFeature: TrialTariffPopupFeature,
               private val viewModelTransformer: ViewModelTransformer,
               private val newsListener: NewsListener):AndroidBindings<ThreeTariffsDesignThreeActivity>(view){

    override fun setup(view: ThreeTariffsDesignThreeActivity) {
        // Logs the wall-clock time in milliseconds at error level each time setup runs.
        Log.e("Bindings", Date().time.toString())
        binder.bind(trialTariffPopupFeature to view using viewModelTransformer named "TrialTariffWithVideoActivity.ViewModels")
        binder.bind(view to trialTariffPopupFeature using UIEventTransformer())
        // No transformer is given here, so NewsListener receives the feature's News values
        // unchanged.
        binder.bind(trialTariffPopupFeature.news to newsListener named "TrialTariffWithVideoActivity.News")
    }
}
