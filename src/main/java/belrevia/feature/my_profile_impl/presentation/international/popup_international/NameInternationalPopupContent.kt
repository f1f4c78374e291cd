/*
 * Renders the popup step for entering an international name. It shows a coloured strip the height
 * of the status bar, then a toolbar, then a scrollable area that hosts the shared name form with
 * popup-specific button text. The form reports whether its error is visible through a callback,
 * and that flips local state deciding whether the toolbar shows its end icon. Save and close
 * clicks go straight up to the caller.
 */
package belrevia.feature.my_profile_impl.presentation.international.popup_international

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import belrevia.core.utils.presentation.common.toolbar
import belrevia.core.utils.statusBarHeight
import belrevia.feature.my_profile_impl.R
import belrevia.feature.my_profile_impl.presentation.international.name_international.NameInternationalContent

@Composable
internal fun NameInternationalPopupContent(
    onClickSaveButton: () -> Unit,
    onClickCloseButton: () -> Unit
) {
    MaterialTheme.colors
    // Starts false, so the toolbar has no end icon until the form first reports a visible error.
    // remember keeps the value across recompositions, but it resets if this composable leaves the
    // composition.
    var isChecked by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fills the space under the system status bar with a solid colour, so the toolbar that
        // follows in the column starts below it.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(statusBarHeight().value)
                .background(colorResource(R.color.b))
        )
        toolbar(
            title = stringResource(R.string.n),
            endIconRes = if (isChecked) R.mipmap.b else null,
            endIconClickListener = onClickCloseButton
        )
        // weight(1f) gives this column all the height left under the toolbar, and verticalScroll
        // lets the form overflow on short screens instead of being clipped.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(50.dp))
            NameInternationalContent(
                modifier = Modifier,
                buttonTextResId = R.string.e,
                onErrorVisibilityChanged = { isChecked = it },
                onClickSaveButton = onClickSaveButton,
                onSaved = { }
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
