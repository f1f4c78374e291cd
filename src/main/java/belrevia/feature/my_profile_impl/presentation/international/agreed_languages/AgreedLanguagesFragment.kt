/*
 * Shows the agreed-languages screen inside a fragment by returning a ComposeView instead of an
 * inflated layout. The screen stacks a strip as tall as the status bar, a toolbar with a close
 * button, and the shared AgreedLanguagesContent between two 24dp gaps. The toolbar's close button
 * and the content's onSaved callback both lead to the same onClose.
 */
package belrevia.feature.my_profile_impl.presentation.international.agreed_languages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import belrevia.core.utils.presentation.common.BaseFragment
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.toolbar
import belrevia.core.utils.statusBarHeight
import belrevia.feature.my_profile_impl.R

/**
 * The languages the user agrees to chat in; saving or closing leaves the screen.
 */
class AgreedLanguagesFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                BelreviaTheme {
                    // onClose goes through the activity's back dispatcher, so any registered back
                    // callbacks run as they would for the system back key. If the fragment is
                    // detached, activity is null and the call does nothing.
                    AgreedLanguagesScreen(
                        onClose = { activity?.onBackPressedDispatcher?.onBackPressed() }
                    )
                }
            }
        }
    }
}

@Composable
private fun AgreedLanguagesScreen(onClose: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The strip matches the status bar's height and colour, so the toolbar starts just below
        // the system bar.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(statusBarHeight().value)
                .background(colorResource(id = R.color.status_bar_background))
        )
        toolbar(
            title = stringResource(id = R.string.agreed_languages_title),
            closeButtonRes = R.mipmap.ic_close,
            onCloseButtonClick = onClose
        )
        Spacer(modifier = Modifier.height(24.dp))
        // weight(1f) gives the content all the height left after the toolbar and both gaps. The
        // save click adds nothing here; leaving the screen happens through onSaved.
        AgreedLanguagesContent(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            resetComponent = true,
            buttonTextRes = R.string.save,
            onClickSaveButton = {},
            onSaved = onClose
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}
