/*
 * Abstract activity that shows a trial offer either as an alert dialog or as a last-try overlay,
 * and routes both to hooks the subclass supplies. The dialog's accept button and the overlay's
 * button call onProceed. The dialog's negative button and onExecuted finish the activity, which
 * then runs actionInFinish. Back and the overlay's close icon only call closeAction. lastTryView
 * may be null, in which case showing and hiding it do nothing.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.ObservableSourceActivity
import belrevia.core.utils.presentation.common.PopupView
import belrevia.feature.popups.R
import io.reactivex.functions.Consumer

/**
 * Base class that provides common logic for trial popup display, based on user gender and trial duration
 */
abstract class TrialTariffPopupActivityBase<E : Any, VM> : ObservableSourceActivity<E>(),
    Consumer<VM>, PopupView {

    abstract fun onProceed()

    abstract val actionInFinish: () -> (Unit)
    abstract val closeAction: () -> (Unit)
    abstract val lastTryView: TrialLastTryView?

    override fun finish() {
        // actionInFinish runs after super.finish on every finish, including the dialog's negative
        // button.
        super.finish()
        actionInFinish.invoke()
    }

    /**
     * This does not call super, so Back alone never finishes the activity. What happens is left to
     * closeAction.
     */
    override fun onBackPressed() {
        closeAction.invoke()
    }

    private fun onPositiveClick(dialog: DialogInterface, which: Int) {
        onProceed()
    }

    private fun onNegativeClick(dialog: DialogInterface, which: Int) {
        finish()
    }

    /**
     * Listeners are rewired on every call. Elevation 100 raises the overlay above siblings with
     * lower elevation before it becomes visible.
     */
    fun showLastTryView(backgroundUrl: String?, warningText: String) {
        lastTryView?.apply {
            setBackgroundUrl(backgroundUrl)
            setWarningText(warningText)

            setButtonAction { onProceed() }
            setCloseAction { closeAction.invoke() }
            elevation = 100f
            visibility = View.VISIBLE
        }
    }

    /** The purchase went through: the popup is done. */
    fun onExecuted() {
        finish()
    }

    fun hideLastTryView() {
        lastTryView?.apply {
            visibility = View.GONE
        }
    }

    fun showTrialDialog(userGender: Gender, trialDays: Int) {
        // No dialog is built for an activity that is already finishing.
        if (isFinishing) {
            return
        }

        // Not cancelable, so Back or a tap outside can't dismiss it and the user must pick a
        // button; the positive label carries the day count.
        val alertDialog = AlertDialog
            .Builder(ContextThemeWrapper(this, R.style.a))
            .setMessage(getMessageForGender(userGender))
            .setCancelable(false)
            .setNegativeButton(R.string.f) { di, i -> onNegativeClick(di, i) }
            .setPositiveButton(formatTrialDays(trialDays)) { di, i -> onPositiveClick(di, i) }
            .create()
        alertDialog.show()
    }

    private fun formatTrialDays(trialDays: Int): String {
        // trialDays both picks the plural form and is its format argument: 3 selects the
        // resource's form for 3 with "3" inserted, and that text is then placed into string e.
        val daysString =
            resources.getQuantityString(R.plurals.a, trialDays, trialDays)
        return resources.getString(R.string.e, daysString)
    }

    /**
     * The when has only Male and Female branches and no else.
     */
    private fun getMessageForGender(userGender: Gender): String = when (userGender) {
        Gender.Male -> resources.getString(R.string.h)
        Gender.Female -> resources.getString(R.string.g)
    }

    companion object {
        private val TAG: String = TrialTariffPopupActivityBase::class.java.simpleName
    }
}
