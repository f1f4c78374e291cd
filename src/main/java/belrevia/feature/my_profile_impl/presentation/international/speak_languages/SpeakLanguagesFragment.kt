/*
 * Hosts the spoken-languages screen in a fragment by returning a ComposeView that shows
 * SpeakLanguagesScreen inside BelreviaTheme, with closing routed to the activity's back-press
 * dispatcher.
 */
package belrevia.feature.my_profile_impl.presentation.international.speak_languages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import belrevia.core.utils.presentation.common.BaseFragment
import belrevia.core.utils.presentation.common.BelreviaTheme

class SpeakLanguagesFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                BelreviaTheme {
                    // Close is handled like a system back press; the safe calls mean the click
                    // does nothing once the fragment has no activity.
                    SpeakLanguagesScreen(
                        onClickCloseButton = {
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                    )
                }
            }
        }
    }
}
