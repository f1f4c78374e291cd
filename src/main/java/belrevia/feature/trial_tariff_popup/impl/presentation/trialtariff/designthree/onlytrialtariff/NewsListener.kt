/*
 * Turns one-off feature news into effects on the trial tariff activity: a toast for each
 * transaction result, finishing the activity on close, and the trial dialog for the last-try
 * warning.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff

import android.widget.Toast
import belrevia.feature.popups.R
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.News
import io.reactivex.functions.Consumer

class NewsListener(private val activity: TrialTariffWithVideoActivity) : Consumer<TrialTariffPopupFeature.News> {

    private fun showMessage(message: String) {
        // A TransactionError with an empty message shows no toast.
        if (message.isNotEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showTransactionSuccess() {
        Toast.makeText(activity, R.string.purchase_success, Toast.LENGTH_SHORT).show()
    }

    override fun accept(news: News) {
        when (news) {
            is News.TransactionError -> showMessage(news.message)
            is News.TransactionSuccess -> showTransactionSuccess()
            is News.ClosePopup -> activity.finish()
            is News.ShowLastTryWarning ->activity.showTrialDialog(
                news.gender,
                news.trialDays
            )
        }

    }
}
