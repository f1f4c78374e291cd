/*
 * Turns the feature's one-off News into actions on the activity: it shows the last-try trial
 * dialog, shows an error or success toast, or closes the screen. It reads no state of its own and
 * only reacts to each News value as it arrives.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.threetariffs

import android.widget.Toast
import belrevia.feature.popups.R
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import io.reactivex.functions.Consumer

class NewsListener(
    private val activity: ThreeTariffsDesignThreeActivity
):Consumer<TrialTariffPopupFeature.News> {

    private fun showErrorToast(message: String) {
        // An error with an empty message shows no toast at all.
        if (message.isNotEmpty())
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    private fun showSuccessToast() {
        Toast.makeText(activity, R.string.transaction_success, Toast.LENGTH_SHORT).show()
    }

    override fun accept(news: TrialTariffPopupFeature.News) {
        when(news){
            is TrialTariffPopupFeature.News.ShowLastTryWarning -> activity.showTrialDialog(news.gender, news.trialDays)
            is TrialTariffPopupFeature.News.TransactionError -> showErrorToast(news.message)
            is TrialTariffPopupFeature.News.TransactionSuccess -> showSuccessToast()
            // ClosePopup is a singleton, so it is matched by equality rather than with `is`;
            // finishing the activity closes the popup.
            TrialTariffPopupFeature.News.ClosePopup -> activity.finish()
        }
    }
}
