/*
 * Reacts to one-off News from the trial tariff feature on the design-seven activity by showing
 * toasts, closing the screen or opening the last-try trial dialog with gender and trial days.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designseven

import android.widget.Toast
import belrevia.feature.popups.R
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import io.reactivex.functions.Consumer

class NewsListener(
    private val tariffsDesignSevenActivity: ThreeTariffsDesignSevenActivity
) : Consumer<TrialTariffPopupFeature.News> {

    private fun showToast(message: String) {
        // An empty error message is skipped, so no blank toast appears.
        if (message.isNotEmpty()) Toast.makeText(tariffsDesignSevenActivity, message, Toast.LENGTH_SHORT).show()
    }

    private fun showTransactionSuccessToast() {
        Toast.makeText(tariffsDesignSevenActivity, R.string.transaction_success, Toast.LENGTH_SHORT).show()
    }

    /**
     * News types without a branch fall into the empty else and are ignored.
     */
    override fun accept(news: TrialTariffPopupFeature.News) {
        when (news) {
            is TrialTariffPopupFeature.News.TransactionError -> this.showToast(news.message)
            is TrialTariffPopupFeature.News.TransactionSuccess -> this.showTransactionSuccessToast()
            // Closing the popup finishes the hosting activity directly.
            TrialTariffPopupFeature.News.ClosePopup -> this.tariffsDesignSevenActivity.finish()
            is TrialTariffPopupFeature.News.ShowLastTryWarning -> this.tariffsDesignSevenActivity.showTrialDialog(
                news.gender,
                news.trialDays
            )
            else -> {
            }
        }
    }
}
