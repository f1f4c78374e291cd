/*
 * Turns the feature's News events into effects on the activity. TransactionError and
 * TransactionSuccess show toasts, and ClosePopup finishes the activity. ShowLastTryWarning opens
 * the trial dialog with the given gender and trial days.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designtwo

import android.widget.Toast
import belrevia.feature.popups.R
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import io.reactivex.functions.Consumer

class NewsListener constructor(
    private val trialTariffDesignTwoActivity: TrialTariffDesignTwoActivity
) : Consumer<TrialTariffPopupFeature.News> {

    private fun showMessage(message: String) {
        // An empty error message produces no toast.
        if (message.isNotEmpty()) {
            Toast.makeText(trialTariffDesignTwoActivity, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showTransactionSuccess() {
        Toast.makeText(trialTariffDesignTwoActivity, R.string.a, Toast.LENGTH_SHORT).show()
    }

    override fun accept(news: TrialTariffPopupFeature.News) {
        when (news) {
            is TrialTariffPopupFeature.News.TransactionError -> showMessage(news.message)
            is TrialTariffPopupFeature.News.TransactionSuccess -> showTransactionSuccess()
            // ClosePopup is matched by equality rather than is, since it is a single object. The
            // when has no else branch, so each News type must be handled here.
            TrialTariffPopupFeature.News.ClosePopup -> trialTariffDesignTwoActivity.finish()
            is TrialTariffPopupFeature.News.ShowLastTryWarning -> trialTariffDesignTwoActivity.showTrialDialog(
                news.gender,
                news.trialDays
            )
        }
    }
}
