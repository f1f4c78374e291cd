/*
 * Builds themed dialogs: a one-button message dialog, a non-cancellable spinner progress dialog
 * and a two-button choice dialog. Button and cancel events go through private handlers to an
 * optional CallbackAlertDialog, and a null callback makes them do nothing.
 */
package belrevia.core.utils.helpers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import belrevia.core.utils.R;

public class DialogHelper {
    /**
     * Title and message are plain strings, and the positive button uses the R.string.ok label.
     * Dismissing the dialog by cancel also goes to the callback through handleCancel.
     */
    public static AlertDialog createMessageDialog(Context context, String title, String message, CallbackAlertDialog dialog) {
        return new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme))
                .setTitle(title)
                .setMessage(message)
                .setOnCancelListener((dialogInterface) -> handleCancel(dialog, dialogInterface))
                .setPositiveButton(R.string.ok, (dialogInterface, which) -> handleDefaultPositiveClick(dialog, dialogInterface, which))
                .create();
    }

    /**
     * message is a string resource ID and is resolved right away with context.getString, so an
     * invalid ID fails here.
     */
    public static ProgressDialog createProgressDialog(Context context, int message) {
        ProgressDialog dialog = new ProgressDialog(context, R.style.DialogTheme);
        // With cancelling turned off, back press and outside taps cannot close it; the caller must
        // dismiss it in code.
        dialog.setCancelable(false);
        dialog.setMessage(context.getString(message));
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return dialog;
    }

    /**
     * negative and positive are string resource IDs for the button labels. The boolean is passed
     * to setCancelable, which controls back-press cancelling as well, and no cancel listener is
     * set here.
     */
    public static AlertDialog createChoiceDialog(Context context, String title, int negative, int positive, boolean canceledOnTouchOutside, CallbackAlertDialog dialog) {
        return new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme))
                .setMessage(title)
                .setCancelable(canceledOnTouchOutside)
                .setNegativeButton(negative, (dialogInterface, which) -> handleNegativeClick(dialog, dialogInterface, which))
                .setPositiveButton(positive, (dialogInterface, which) -> handlePositiveClick(dialog, dialogInterface, which))
                .create();
    }

    /**
     * which is not used; both the button and the cancel path call onPositive.
     */
    private static void handleDefaultPositiveClick(CallbackAlertDialog dialog, DialogInterface dialogInterface, int which) {
        if (dialog != null) {
            dialog.onPositive(dialogInterface);
        }
    }

    private static void handleNegativeClick(CallbackAlertDialog dialog, DialogInterface dialogInterface, int which) {
        if (dialog != null) {
            dialog.onNegative(dialogInterface);
        }
    }

    private static void handlePositiveClick(CallbackAlertDialog dialog, DialogInterface dialogInterface, int which) {
        if (dialog != null) {
            dialog.onPositive(dialogInterface);
        }
    }

    private static void handleCancel(CallbackAlertDialog dialog, DialogInterface dialogInterface) {
        if (dialog != null) {
            dialog.onPositive(dialogInterface);
        }
    }

    /**
     * Callers implement both methods even when the dialog has a single button; a message dialog
     * never calls onNegative.
     */
    public interface CallbackAlertDialog {
        void onPositive(DialogInterface dialog);

        void onNegative(DialogInterface dialog);
    }
}
