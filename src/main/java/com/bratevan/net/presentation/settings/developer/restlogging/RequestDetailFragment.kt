/*
 * Shows one logged REST request, picked by the "id" navigation argument, using the activity-scoped
 * RequestLoggingViewModel. On view creation it clears any earlier response body, looks up the
 * request, and binds it along with its task title. A click asks the view model to load the
 * response body for the same id. The result arrives through LiveData and is pushed into the
 * binding's title. A long click copies that title text to the clipboard. The binding is kept only
 * between onCreateView and onDestroyView.
 */
package com.bratevan.net.presentation.settings.developer.restlogging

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
import com.bratevan.net.databinding.FragmentLoggingRestRequestDetailsBinding
import date123.me.dating.app.R

class RequestDetailFragment : Fragment() {

    private val argsLazy: RequestDetailFragmentArgs by navArgs()
    private val args get() = argsLazy
    private val viewModelLazy: RequestLoggingViewModel by activityViewModels()
    private val viewModel get() = viewModelLazy
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: FragmentLoggingRestRequestDetailsBinding? = null

    private fun getBinding() = binding!!


    /**
     * Only starts the load for this id; the body reaches the screen through the LiveData observed
     * in onCreateView.
     */
    private fun reloadRequest(view: View) {
        viewModel.showResponseBody(args.id)
    }

    private fun onTextLongClick(binding: FragmentLoggingRestRequestDetailsBinding, view: View): Boolean {
        copyToClipboard(binding.titleView.text.toString())
        return false
    }

    /**
     * executePendingBindings applies the new title at once rather than on the next frame.
     */
    private fun bindText(binding: FragmentLoggingRestRequestDetailsBinding, s: String?) {
        binding.apply {
            setTitle(s)
            executePendingBindings()
        }
    }

    @Suppress("DEPRECATION")
    fun copyToClipboard(text: String) {
        val manager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val data = ClipData.newPlainText("request_history", text)
        val v = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        v.vibrate(50)
        manager.setPrimaryClip(data)
        Toast.makeText(context, R.string.setting_developer_rest_text_in_clipboard, Toast.LENGTH_SHORT).show();

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding = FragmentLoggingRestRequestDetailsBinding.inflate(inflater, container, false)

        requireActivity().actionBar?.setHomeAsUpIndicator(R.mipmap.back_white);

        // Cleared first so a body left from a previously opened request is not shown for this one.
        viewModel.clearResponseBody()
        binding.apply {
            // If no request matches the id, requests and the action-bar title are left unset.
            viewModel.findRequest(args.id)
                    ?.also {
                        requests = it
                        requireActivity().actionBar?.setTitle(it.taskTitle)
                    }
            clickListener = View.OnClickListener { reloadRequest(it) }
            longClickListener = View.OnLongClickListener { onTextLongClick(this, it) }
        }

        // Observing with viewLifecycleOwner stops updates after onDestroyView, when the binding
        // field is nulled.
        viewModel.getResponseBody().observe(viewLifecycleOwner) {
            bindText(binding, it)
        }
        this.binding = binding
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
