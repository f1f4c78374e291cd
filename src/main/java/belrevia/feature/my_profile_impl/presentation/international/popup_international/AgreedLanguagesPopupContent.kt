/*
 * Popup screen that stacks a coloured strip the height of the status bar, a toolbar, a fixed gap
 * and the shared agreed-languages content, followed by a bottom gap. The content fills the
 * remaining height, and a save click is handed to the caller through onClickSaveButton.
 */
package belrevia.feature.my_profile_impl.presentation.international.popup_international

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import belrevia.core.utils.statusBarHeight
import belrevia.core.utils.presentation.common.toolbar
import belrevia.feature.my_profile_impl.R
import belrevia.feature.my_profile_impl.presentation.international.agreed_languages.AgreedLanguagesContent

@Composable
fun AgreedLanguagesPopupContent(
    onClickSaveButton: () -> Unit
) {
    MaterialTheme.colors
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Paints the area under the system status bar, sized from the current status bar height.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(statusBarHeight().value)
                .background(color = colorResource(id = R.color.b))
        )
        toolbar(
            title = stringResource(id = R.string.m)
        )
        Spacer(
            modifier = Modifier
                .height(62.dp)
        )
        // weight(1f) gives this content all the height left after the spacers and the toolbar, so
        // the bottom gap stays on screen.
        AgreedLanguagesContent(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            buttonTextRes = R.string.e,
            onClickSaveButton = onClickSaveButton,
            onSaved = {}
        )
        Spacer(
            modifier = Modifier
                .height(24.dp)
        )
    }
}
