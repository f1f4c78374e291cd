/*
 * Thin entry points that forward to other composables under different parameter names, adding
 * nothing of their own apart from defaults. Each call renders whatever its target renders at the
 * call site, so recomposition and any remembered state belong to the target. The pinch helper is a
 * suspend extension, so it has to run inside a pointer input block.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.ContentScale

/**
 * selectedTab is handed over as BelreviaTabs' initialTab; when callers omit it 0 is passed, and
 * enabled defaults to true.
 */
@Composable
fun showBelreviaTabs(
    modifier: Modifier,
    titles: List<String>,
    selectedTab: Int = 0,
    enabled: Boolean = true,
    onSelected: (Int) -> Unit
) = BelreviaTabs(
    modifier = modifier,
    titles = titles,
    initialTab = selectedTab,
    enabled = enabled,
    onSelected = onSelected
)

/**
 * [AuthTextField] showing [text]; the field is single-line whatever [singleLine] says.
 */
@Composable
fun showAuthTextField(
    modifier: Modifier = Modifier,
    leadingIcon: ImageVector? = null,
    singleLine: Boolean = true,
    label: String,
    text: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onValueChange: (String) -> Unit
) = AuthTextField(
    modifier = modifier,
    leadingIcon = leadingIcon,
    label = label,
    value = text,
    keyboardOptions = keyboardOptions,
    onValueChange = onValueChange
)

/**
 * Renames text to title and iconPainter to icon, while type goes through unchanged.
 */
@Composable
fun abonementExtraLabelBase(
    modifier: Modifier,
    type: AbonementExtraLabelType,
    text: String,
    iconPainter: Painter
) = AbonementExtraLabelBase(modifier = modifier, type = type, title = text, icon = iconPainter)

/**
 * isVisible becomes visible, and content receives the Float and AnchorPosition that AnchorPopup
 * supplies.
 */
@Composable
fun anchorPopup(
    isVisible: Boolean,
    onDismissRequest: () -> Unit,
    content: @Composable (Float, AnchorPosition) -> Unit,
) = AnchorPopup(visible = isVisible, onDismissRequest = onDismissRequest, content = content)

/**
 * [ImageUrl] for a prepared model such as a Coil ImageRequest.
 */
@Composable
fun ImageModel(
    modifier: Modifier,
    model: Any?,
    scale: ContentScale = ContentScale.Crop
) = ImageUrl(modifier = modifier, model = model, scale = scale)

/**
 * Pinch detection with the default pass: zooming in past the bound calls [onZoomIn], zooming out
 * calls [onZoomOut].
 */
suspend fun PointerInputScope.detectPinchGesturesWithDefaults(
    onZoomIn: () -> Unit,
    onZoomOut: () -> Unit,
) = detectPinchGestures(onMaxZoom = onZoomIn, onMinZoom = onZoomOut)
