/*
 * Reacts to one-off news from the trial tariff feature by acting on the single activity it holds.
 * Transaction results become short toasts, a close request finishes the activity, and a last-try
 * warning opens the trial dialog with the gender and trial days carried in the news.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designsix

import android.widget.Toast
import belrevia.feature.popups.R
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.News
import io.reactivex.functions.Consumer

class NewsListener(private val onlyTrialTariffDesignSixActivity: TrialTariffDesignSixActivity):
    Consumer<TrialTariffPopupFeature.News> {

    override fun accept(news: TrialTariffPopupFeature.News) {
        when (news) {
            is News.TransactionError -> showErrorToast(news.message)
            is News.TransactionSuccess -> showSuccessToast()
            News.ClosePopup -> onlyTrialTariffDesignSixActivity.finish()
            is News.ShowLastTryWarning -> onlyTrialTariffDesignSixActivity.showTrialDialog(news.gender, news.trialDays)
        }
    }

    private fun showErrorToast(message: String) {
        // An empty error message shows no toast at all, so the feature can report a failure
        // without any visible message.
        if (message.isNotEmpty()) {
            Toast.makeText(onlyTrialTariffDesignSixActivity, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showSuccessToast() {
        Toast.makeText(
            onlyTrialTariffDesignSixActivity,
            R.string.a,
            Toast.LENGTH_SHORT
        ).show()
    }

}
