/*
 * Turns one-off feature news into activity side effects: a toast for a transaction result,
 * finishing the screen, or showing the last-try trial dialog. The empty else branch ignores any
 * other news type.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.multitariff

import android.widget.Toast
import belrevia.feature.popups.R
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.News
import io.reactivex.functions.Consumer

class NewsListener(
    private val multiTariffDesignFiveActivity: MultiTariffDesignFiveActivity
) : Consumer<News> {

    private fun showErrorToast(message: String) {
        // An empty error message shows no toast, so a failed transaction without text gives no
        // visible feedback.
        if (message.isNotEmpty()) {
            Toast.makeText(multiTariffDesignFiveActivity, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showSuccessToast() {
        Toast.makeText(multiTariffDesignFiveActivity, R.string.a, Toast.LENGTH_SHORT).show()
    }

    override fun accept(news: News) {
        when (news) {
            is News.TransactionError -> {
                showErrorToast(news.message)
            }
            is News.TransactionSuccess -> {
                showSuccessToast()
            }
            // ClosePopup is a singleton object, so it is matched by equality rather than with is.
            News.ClosePopup -> {
                multiTariffDesignFiveActivity.finish()
            }
            is News.ShowLastTryWarning -> {
                multiTariffDesignFiveActivity.showTrialDialog(news.gender, news.trialDays)
            }
            else -> {
            }
        }
    }
}
