/*
 * Hosts the international popup as a Compose screen inside a fragment. newInstance packs the popup
 * id and message into the arguments bundle, and the getters read them back whenever the content
 * composes, so the fragment keeps no other state of its own.
 */
package belrevia.feature.my_profile_impl.presentation.international.popup_international

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import belrevia.core.utils.presentation.common.BaseFragment
import belrevia.core.utils.presentation.common.BelreviaTheme

class PopupInternationalFragment : BaseFragment() {

    /**
     * Stored with putSerializable so that a null id survives the round trip, and a missing key
     * also reads back as null.
     */
    private val popupId: Long?
        get() = arguments?.getSerializable(ARG_POPUP_ID) as Long?
    private val message: String
        get() = arguments?.getString(ARG_MESSAGE).orEmpty()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                BelreviaTheme {
                    PopupInternationalContent(
                        popupId,
                        message,
                        { activity?.onBackPressedDispatcher?.onBackPressed() }
                    )
                }
            }
        }
    }

    companion object {
        private const val ARG_POPUP_ID = "popup_id"
        private const val ARG_MESSAGE = "message"

        fun newInstance(
            popupId: Long?,
            message: String,
        ): PopupInternationalFragment {
            val fragment = PopupInternationalFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(ARG_POPUP_ID, popupId)
                putString(ARG_MESSAGE, message)
            }
            return fragment
        }
    }
}
