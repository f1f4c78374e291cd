/*
 * Shows the details of one logged request, chosen by the id in its navigation arguments, using a
 * view model shared at activity scope. On view creation it resets the shared response body, binds
 * the request if the model has it, and observes the body. A tap on the show-body button then fills
 * the text once the model publishes it. A long press copies the shown body to the clipboard with a
 * short vibration and a toast.
 */
package com.bratevan.net.presentation.settings.developer.restlogging.longolling

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.bratevan.net.databinding.FragmentLoggingRestLpRequestDetailsBinding
import com.bratevan.net.presentation.settings.developer.restlogging.RequestDetailFragmentArgs
import date123.me.dating.app.R

class LpRequestDetailFragment : Fragment() {

    private val navArgs: RequestDetailFragmentArgs by navArgs()
    private val viewModelLazy: LpRequestLoggingViewModel by activityViewModels()

    private var binding: FragmentLoggingRestLpRequestDetailsBinding? = null
    private fun getArgs(): RequestDetailFragmentArgs = navArgs
    /**
     * Throws if used outside the span from onCreateView to onDestroyView, when the field is null.
     */
    private fun getBinding() = binding!!
    private fun getViewModel(): LpRequestLoggingViewModel = viewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentLoggingRestLpRequestDetailsBinding.inflate(inflater, container, false)
        requireActivity().actionBar?.setHomeAsUpIndicator(R.mipmap.back_white)
        // Cleared first because the body LiveData lives at activity scope and outlasts this view;
        // without this, the last request's body would appear until a new one loads.
        getViewModel().clearResponseBody()
        getViewModel().getRequestById(getArgs().id)?.let { binding.request = it }
        binding.setShowBodyClickListener { view -> onShowBodyClick(view) }
        binding.setCopyLongClickListener { view -> onCopyLongClick(binding, view) }
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // never writes into a released binding.
        getViewModel().responseBody.observe(viewLifecycleOwner) { json ->
            with(binding) {
                responseBody = json
                notifyChange()
            }
        }
        this.binding = binding
        return getBinding().root
    }

    private fun onShowBodyClick(view: View) {
        getViewModel().showResponseBody(getArgs().id)
    }

    private fun onCopyLongClick(
        binding: FragmentLoggingRestLpRequestDetailsBinding,
        view: View
    ): Boolean {
        copyToClipboard(binding.responseBodyTextView.text.toString())
        // Returning false leaves the long press unconsumed, so other handlers of it still run.
        return false
    }

    fun copyToClipboard(text: String) {
        val clipboard =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("request_history", text)
        val vibrator =
            requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(50)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            context,
            R.string.setting_developer_rest_text_in_clipboard,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
