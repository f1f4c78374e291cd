/*
 * Turns one-off feature news into effects on the only-trial activity: transaction toasts, closing
 * the screen, or the last-try trial dialog. The bindings attach it to the feature's news stream.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.onlytrial

import android.widget.Toast
import belrevia.feature.popups.R
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.News
import io.reactivex.functions.Consumer

class NewsListener(
    private val onlyTrialActivity: TrialTariffDesignFourOnlyTrialActivity
) :
    Consumer<TrialTariffPopupFeature.News> {

    private fun showToast(message: String) {
        // An empty error message shows no toast at all.
        if (message.isNotEmpty()) {
            Toast.makeText(
                onlyTrialActivity,
                message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun showTransactionSuccess() {
        Toast.makeText(
            onlyTrialActivity,
            R.string.a,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun accept(news: TrialTariffPopupFeature.News) {
        when (news) {
            is News.TransactionError -> showToast(news.message)
            is News.TransactionSuccess -> showTransactionSuccess()
            // ClosePopup is matched by equality rather than by type. News of any other kind
            // reaches the empty branch and does nothing.
            News.ClosePopup -> onlyTrialActivity.finish()
            is News.ShowLastTryWarning -> {
                onlyTrialActivity.showTrialDialog(news.gender, news.trialDays)
            }

            else -> {}
        }
    }
}
