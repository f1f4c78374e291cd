/*
 * Draws a full-screen page from top to bottom: a status-bar-height spacer in the status bar
 * colour, then a toolbar whose close icon calls the given callback, then a scrollable column with
 * the name-international content between fixed spacers. Both the toolbar's close action and a
 * finished save lead to that same callback.
 */
package belrevia.feature.my_profile_impl.presentation.international.name_international

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import belrevia.core.utils.presentation.common.toolbar
import belrevia.core.utils.statusBarHeight
import belrevia.feature.my_profile_impl.R

@Composable
internal fun NameInternationalScreen(
    onClickCloseButton: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer keeps the toolbar and content below the system status bar.
        val statusBarHeight = statusBarHeight().value
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(statusBarHeight)
                .background(color = colorResource(id = R.color.status_bar))
        )

        toolbar(
            title = stringResource(id = R.string.name_international_title),
            iconRes = R.mipmap.ic_close,
            onClickCloseButton = onClickCloseButton
        )

        // weight(1f) gives this column all the height left after the spacer and toolbar, and
        // verticalScroll lets taller content scroll inside that space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(
                modifier = Modifier
                    .height(50.dp)
            )

            // The save click handler does nothing here; onSaved reuses the close callback, so the
            // screen closes once a save completes.
            NameInternationalContent(
                modifier = Modifier
                    .fillMaxWidth(),
                buttonTextResId = R.string.e,
                onClickSaveButton = { },
                onSaved = onClickCloseButton,
            )

            Spacer(
                modifier = Modifier
                    .height(24.dp)
            )
        }
    }
}
