/*
 * Handles one-off news from the trial tariff feature on the activity. It shows a toast for
 * transaction errors and successes, finishes the activity when the popup closes, and asks the
 * activity to show the trial dialog with the gender and trial days carried by the news.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.singletariff

import android.widget.Toast

import belrevia.feature.popups.R
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature

import io.reactivex.functions.Consumer

class NewsListener(private val activity: TariffDesignFiveActivity) : Consumer<TrialTariffPopupFeature.News> {

    private fun showToast(message: String) {
        // An empty error message shows no toast at all.
        if (message.isNotEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showSuccessToast() {
        // The success toast always uses string a, since TransactionSuccess carries no text that is
        // used here.
        Toast.makeText(activity, R.string.a, Toast.LENGTH_SHORT).show()
    }

    /**
     * Runs once per news item on the thread the binder delivers it on; the toasts and finish act
     * on the activity held from construction.
     */
    override fun accept(news: TrialTariffPopupFeature.News) {
        when (news) {
            is TrialTariffPopupFeature.News.TransactionError -> showToast(news.message)
            is TrialTariffPopupFeature.News.TransactionSuccess -> showSuccessToast()
            is TrialTariffPopupFeature.News.ClosePopup -> activity.finish()
            is TrialTariffPopupFeature.News.ShowLastTryWarning -> activity.showTrialDialog(news.gender, news.trialDays)
        }
    }

}
