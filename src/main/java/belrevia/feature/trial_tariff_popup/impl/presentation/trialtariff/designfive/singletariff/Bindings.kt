/*
 * Connects the activity and the trial tariff feature through the MVICore binder inside
 * AndroidBindings, which ties the connections to the activity. Feature states reach the view
 * through viewModelTransformer, view events reach the feature through UIEventTransformer, and
 * feature news goes to newsListener.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.singletariff

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature

class Bindings(
    view: TariffDesignFiveActivity,
    private val feature: TrialTariffPopupFeature,
    private val viewModelTransformer: ViewModelTransformer,
    private val newsListener: NewsListener
) : AndroidBindings<TariffDesignFiveActivity>(view) {

    override fun setup(view: TariffDesignFiveActivity) {
        binder.bind(feature to view using viewModelTransformer named "TariffDesignFiveActivity.ViewModels")
        // A new UIEventTransformer is created on each setup call, and this connection has no name,
        // unlike the other two.
        binder.bind(view to feature using UIEventTransformer())
        binder.bind(feature.news to newsListener named "TariffDesignFiveActivity.News")
    }
}
