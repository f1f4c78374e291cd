/*
 * Reacts to one-off news from TrialTariffPopupFeature on the three-tariff activity. It finishes
 * the activity on ClosePopup and shows short toasts for transaction errors and successes. For the
 * last-try warning, it passes gender and trial days to the activity's trial dialog. Any other kind
 * of news is ignored.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.threetariff

import android.widget.Toast

import belrevia.feature.popups.R
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature

import io.reactivex.functions.Consumer

class NewsListener(
    private val threeTariffActivity: TrialTariffDesignFourThreeTariffActivity
) : Consumer<TrialTariffPopupFeature.News> {

    private fun showErrorToast(message: String) {
        // Empty messages are dropped, so a TransactionError with an empty message shows nothing.
        if (message.isNotEmpty()) {
            Toast.makeText(
                threeTariffActivity,
                message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun showTransactionSuccessToast() {
        Toast.makeText(
            threeTariffActivity,
            R.string.trial_tariff_transaction_success,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun accept(news: TrialTariffPopupFeature.News) {
        // News kinds not listed here fall to the empty else branch and have no effect.
        when (news) {
            TrialTariffPopupFeature.News.ClosePopup -> threeTariffActivity.finish()
            is TrialTariffPopupFeature.News.TransactionError -> showErrorToast(news.message)
            is TrialTariffPopupFeature.News.TransactionSuccess -> showTransactionSuccessToast()
            is TrialTariffPopupFeature.News.ShowLastTryWarning -> threeTariffActivity.showTrialDialog(
                news.gender,
                news.trialDays
            )
            else -> {}
        }
    }
}
