package belrevia.core.utils.presentation.common.composables

import android.content.Context.WINDOW_SERVICE
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.zIndex

/**
 * A container sized to the full screen that shifts itself back to the screen origin,
 * so its content is laid out over the whole screen wherever the container is placed.
 *
 * @param onDismiss Executes when the user presses the back button.
 * @param modifier The modifier to be applied to the layout.
 * @param content The content that will show as a popup.
 */
@Composable
fun PopupBox(
    onDismiss: () -> Unit,
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val windowManager = remember {
        context.getSystemService(WINDOW_SERVICE) as WindowManager
    }
    // get full screen available size
    val displayMetrics = DisplayMetrics()
    // getRealMetrics reports the full display size, system bars included, so the box covers the
    // whole physical screen rather than only the app window. It is read again on every
    // recomposition.
    windowManager.defaultDisplay.getRealMetrics(displayMetrics)
    val screenWidth = with(density) { displayMetrics.widthPixels.toDp() }
    val screenHeight = with(density) { displayMetrics.heightPixels.toDp() }
    // position of the container in the root, used to move it back to the screen origin
    var componentOffset by remember { mutableStateOf(Offset.Zero) }

    // While this is composed, the back press is consumed here and goes to onDismiss.
    BackHandler(onBack = { onDismiss() })

    Box(
        modifier = Modifier
            .size(screenWidth, screenHeight)
            .zIndex(10F)
            .onGloballyPositioned {
                // The offset is only known after the first layout pass. Until then the translation
                // is zero and the box draws where it was placed.
                componentOffset = it.positionInRoot()
            }
            .graphicsLayer {
                this.clip = true
                // Translation moves drawing only, not layout. Negating the root position puts the
                // box's top-left corner at the root origin, e.g. placed at (0, 120) gives
                // translationY = -120.
                this.translationX = -componentOffset.x
                this.translationY = -componentOffset.y
            }
            .then(modifier),
        content = content
    )
}
