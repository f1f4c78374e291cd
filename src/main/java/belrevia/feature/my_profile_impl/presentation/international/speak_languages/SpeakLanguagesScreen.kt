/*
 * Lays out the spoken-languages screen as one full-size column: a status-bar filler, a toolbar
 * with a close icon, the SpeakLanguagesContent list, and fixed gaps around it. The host's single
 * close callback serves both the toolbar close button and the content's onSaved, so either path
 * leaves the screen the same way.
 */
package belrevia.feature.my_profile_impl.presentation.international.speak_languages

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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import belrevia.core.utils.statusBarHeight
import belrevia.core.utils.presentation.common.toolbar
import belrevia.feature.my_profile_impl.R

@Composable
fun SpeakLanguagesScreen(
    onClickCloseButton: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fills the area behind the status bar with the status bar colour, so the toolbar starts
        // below it.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(statusBarHeight().value)
                .background(colorResource(id = R.color.status_bar_background))
        )

        toolbar(
            title = stringResource(id = R.string.speak_languages_title),
            closeButtonRes = R.mipmap.ic_close,
            onCloseButtonClick = onClickCloseButton
        )

        Spacer(
            modifier = Modifier
                .height(62.dp)
        )

        // weight(1f) gives the content all the height left after the fixed-size children, which
        // keeps the trailing 24 dp gap on screen.
        SpeakLanguagesContent(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            saveButtonTextId = R.string.speak_languages_required,
            onClickSaveButton = {},
            onSaved = onClickCloseButton
        )

        Spacer(
            modifier = Modifier
                .height(24.dp)
        )
    }
}
