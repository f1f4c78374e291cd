/*
 * Hosts the name-international Compose screen inside a fragment. onCreateView returns a
 * ComposeView that shows the screen wrapped in BelreviaTheme.
 */
package belrevia.feature.my_profile_impl.presentation.international.name_international

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import belrevia.core.utils.presentation.common.BaseFragment
import belrevia.core.utils.presentation.common.BelreviaTheme

internal class NameInternationalFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                BelreviaTheme {
                    // The close callback is passed on to the activity's back-press dispatcher, so
                    // closing acts like a system back press; while the fragment has no activity,
                    // the click does nothing.
                    NameInternationalScreen(onClickCloseButton = {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    })
                }
            }
        }
    }
}
