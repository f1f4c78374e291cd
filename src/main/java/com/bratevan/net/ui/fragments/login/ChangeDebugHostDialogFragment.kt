/*
 * A dialog that lets the user pick a known network host or type one, then saves it as the current
 * host. onAttach creates the host store, and onCreateView inflates the layout, binds both views
 * and pins the window to the top. onViewCreated then fills the field from the store and wires
 * Save, which must happen after the views are bound. onStart widens the window, and onDestroyView
 * drops the store. The dialog cannot be cancelled, so Save is the only way out.
 */
package com.bratevan.net.ui.fragments.login

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import belrevia.core.utils.presentation.common.ViewHelper
import date123.me.dating.app.R

class ChangeDebugHostDialogFragment : AppCompatDialogFragment() {

    /**
     * Nullable because it only exists between onAttach and onDestroyView; every use goes through
     * safe calls, so reads and saves are silently skipped while it is null.
     */
    private var hostDataStore: NetworkHostDataStore? = null

    private lateinit var appCompatAutoCompleteTextView: AppCompatAutoCompleteTextView

    lateinit var saveButton: AppCompatButton

    private fun setUpHostField() {
        // Suggestions are attached only when both the store and its host list are non-null;
        // otherwise the field still accepts typed text.
        hostDataStore?.hosts?.let {
            appCompatAutoCompleteTextView.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_dropdown_item_1line,
                    it
                )
            )
        }

        // A null current host leaves the field empty.
        appCompatAutoCompleteTextView.setText(hostDataStore?.currentHost)

        saveButton.setOnClickListener {
            onSaveClicked(it)
        }
    }

    private fun onSaveClicked(v: View) {
        // The typed text is saved as is, so an empty field is passed on as an empty string.
        appCompatAutoCompleteTextView.text?.toString()?.let {
            hostDataStore?.setCurrentHost(it)
        }

        // Dismisses even when nothing was saved because the store was null.
        dismiss()
    }

    override fun onStart() {
        dialog?.window?.run {
            // Example: a 1080 px wide screen gives 1080 × 0.95 = 1026 px; the height wraps the
            // content.
            val dialogWidth = (ViewHelper.getScreenWidth(requireContext()) * 0.95f).toInt()
            val dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            setLayout(dialogWidth, dialogHeight)
        }

        super.onStart()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setUpHostField()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        hostDataStore = NetworkHostDataStore(requireContext().applicationContext)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_change_debug_host_dialog, container, false)

        dialog?.window?.run {
            setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        }

        // Back presses and outside touches do not close the dialog.
        isCancelable = false

        appCompatAutoCompleteTextView = view.findViewById(R.id.autoCompleteTextView)
        saveButton = view.findViewById(R.id.saveButton)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        hostDataStore = null
    }
}
