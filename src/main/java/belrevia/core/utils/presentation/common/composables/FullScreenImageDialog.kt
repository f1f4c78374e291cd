/*
 * FullScreenImageDialog shows the image at `url` in a dialog that is not held to the platform's
 * default width, wrapped in ZoomingBox. Both a tap handled by ZoomingBox and the dialog's own
 * dismiss request call onCLose. An empty url renders nothing, so a caller can hide the dialog by
 * clearing the url.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun FullScreenImageDialog(
    modifier: Modifier,
    url: String,
    onCLose: () -> Unit
) {
    if (url.isNotEmpty()) {
        // With usePlatformDefaultWidth false, the dialog can use fillMaxWidth to span the whole
        // screen width instead of the narrower default width.
        Dialog(
            onDismissRequest = { onCLose() },
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            )
        ) {
            ZoomingBox(
                modifier = modifier.fillMaxWidth(),
                onTap = { onCLose() },
            ) {
                ImageUrlWithProgress(
                    modifier = Modifier.fillMaxHeight(),
                    url = url,
                    scale = ContentScale.Fit,
                    alignment = Alignment.Center
                )
            }
        }
    }
}
