/*
 * Turns one-off feature news into effects on the activity: toasts for transaction results,
 * finishing the screen, or showing the trial warning dialog.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designone

import android.widget.Toast
import belrevia.feature.popups.R
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.News
import io.reactivex.functions.Consumer

class NewsListener(private val trialTariffDesignOneActivity: TrialTariffDesignOneActivity) :
    Consumer<TrialTariffPopupFeature.News> {

    private fun showMessage(message: String) {
        // Empty error text is skipped, so an error news item with no message shows no toast at
        // all.
        if (message.isNotEmpty()) {
            Toast.makeText(trialTariffDesignOneActivity, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showTransactionSuccess() {
        // The success toast always uses a fixed string resource, since TransactionSuccess carries
        // no message.
        Toast.makeText(trialTariffDesignOneActivity, R.string.a, Toast.LENGTH_SHORT).show()
    }

    override fun accept(news: News) {
        when (news) {
            is News.TransactionError -> showMessage(news.message)

            is News.TransactionSuccess -> showTransactionSuccess()

            // ClosePopup is matched by equality, not by type, so it is a single object, and
            // finishing the activity ends the popup.
            News.ClosePopup -> trialTariffDesignOneActivity.finish()

            is News.ShowLastTryWarning -> trialTariffDesignOneActivity.showTrialDialog(news.gender, news.trialDays)
        }
    }
}
