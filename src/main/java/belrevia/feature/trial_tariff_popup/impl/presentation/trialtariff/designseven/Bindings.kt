/*
 * Connects the design-seven activity to TrialTariffPopupFeature with MVICore bindings. States pass
 * through ViewModelTransformer to the view, UI events from the view become Wishes through
 * UIEventTransformer, and News go to NewsListener.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designseven

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature

class Bindings(
    view: ThreeTariffsDesignSevenActivity,
    private val trialTariffPopupFeature: TrialTariffPopupFeature,
    private val viewModelTransformer: ViewModelTransformer,
    private val newsListener: NewsListener
) : AndroidBindings<ThreeTariffsDesignSevenActivity>(view) {

    override fun setup(view: ThreeTariffsDesignSevenActivity) {
        binder.bind(trialTariffPopupFeature to view using viewModelTransformer named "ThreeTariffsDesignSevenActivity.ViewModels")
        binder.bind(view to trialTariffPopupFeature using UIEventTransformer())
        binder.bind(trialTariffPopupFeature.news to newsListener named "ThreeTariffsDesignSevenActivity.News")
    }
}
