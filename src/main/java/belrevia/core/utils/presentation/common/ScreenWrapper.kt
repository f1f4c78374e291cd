/*
 * Lays out a screen as three overlapping layers in one Box: a header with a status-bar strip and
 * an optional toolbar, a full-size content column, and an optional sliding warning. The zIndex
 * values set the drawing order: header 1, warning 0.99, content 0.98. The header overlays the
 * content, so the content column begins with a spacer as tall as the header. ScreenWrapperData
 * supplies the toolbar fields, the progress flag and the warning message.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import belrevia.core.utils.R
import belrevia.core.utils.statusBarHeight

@Composable
fun ScreenWrapper(
    modifier: Modifier = Modifier,
    screenWrapperData: ScreenWrapperData,
    hideToolbar: Boolean = false,
    content: @Composable () -> Unit
) {
    // The height is read once as a plain number and turned into dp in three places: the strip, the
    // content spacer and the warning offset. Reading it once keeps all three aligned.
    val statusBarHeight = statusBarHeight().value.value

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Its zIndex of 1 draws this header above the content and the warning, even though both
        // are declared after it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(statusBarHeight.dp)
                    .background(colorResource(R.color.t))
            )
            // Hiding the toolbar keeps the status-bar strip. It also drops the 56 dp from the
            // content spacer below.
            if (!hideToolbar) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // A null title is passed to the toolbar as an empty string.
                    toolbar(
                        modifier = Modifier,
                        navigationIcon = screenWrapperData.navigationIcon,
                        actions = screenWrapperData.actions,
                        title = screenWrapperData.title ?: "",
                        onBackClick = screenWrapperData.onBackClick
                    )
                }
            }
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.i))
                .zIndex(0.98f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Leaves room for the status bar and, when shown, the toolbar above the content
            Spacer(
                modifier = Modifier
                    .height(statusBarHeight.dp + (if (hideToolbar) 0.dp else 56.dp))
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth(), contentAlignment = Alignment.Center
            ) {
                // The progress row and the content share one Box, so they overlap instead of
                // stacking. The row is centred in the area, and the content, declared after it, is
                // drawn above it.
                if (screenWrapperData.showProgress) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp), contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(18.dp),
                            color = colorResource(id = R.color.n),
                            strokeWidth = 3.dp
                        )
                    }
                }
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    content()
                }
            }
        }
        // The warning is shown only when warningState is not null. Its offset adds 56 dp whether
        // or not the toolbar is hidden. With a 24 dp status bar, the offset is 80 dp.
        screenWrapperData.warningState?.let {
            SlideWarning(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize()
                    .zIndex(0.99f),
                offset = statusBarHeight.dp + 56.dp,
                message = it
            )
        }
    }
}
