/*
 * Base dialog fragment whose dialog has no title bar and cannot be cancelled by back press or an
 * outside touch.
 */
package com.bratevan.net.presentation.common

import android.app.Dialog
import android.os.Bundle
import android.view.Window

import androidx.appcompat.app.AppCompatDialogFragment

abstract class DialogFragmentBase: AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        isCancelable = false
        return dialog
    }

}
