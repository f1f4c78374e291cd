package belrevia.core.utils.presentation.common.composables

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

/**
 * ##### Что это
 * Всплывающее окно с позиционированием треугольника из nodes к кнопке
 * (если окно не помещается на экране по высоте, то переносит окно на другую сторону)
 * @param visible - показать окно
 * @param onDismissRequest - callback на скрытие
 * @param contentOffset - горизонтальный и вертикальный оффсет для окна
 * @param properties - дополнительные настройки, связанные с поведением всплывающего окна
 * @param content - основная часть контента
 */
@Composable
fun AnchorPopup(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    contentOffset: DpOffset = DpOffset(16.dp, 8.dp),
    properties: PopupProperties = PopupProperties(focusable = true),
    content: @Composable (Float, AnchorPosition) -> Unit,
) {
    // Starts hidden. Its target follows visible on every recomposition.
    val transitionState = remember {
        MutableTransitionState(false)
    }.apply {
        targetState = visible
    }

    val popupOffset = remember {
        mutableFloatStateOf(0f)
    }

    val anchorPosition = remember {
        mutableStateOf<AnchorPosition>(AnchorPosition.Bottom)
    }

    // The popup stays composed while either the current or the target state is true.
    val showPopup = transitionState.currentState || transitionState.targetState

    if (showPopup) {
        val density = LocalDensity.current

        // Remembered once, so each freshly built position provider writes into the same two state
        // holders.
        val onPositioned: (AnchorPosition, Float) -> Unit = remember {
            { newPosition, newOffset ->
                popupOffset.setPopupOffset(newOffset)
                anchorPosition.setAnchorPosition(newPosition)
            }
        }

        // Rebuilt on every recomposition. calculatePosition reports the side and arrow offset
        // through onPositioned, and those state writes recompose the content.
        val popupPositionProvider = AnchorPopupPositionProvider(
            contentOffset = contentOffset,
            density = density,
            onPositionCalculated = onPositioned
        )

        Popup(
            popupPositionProvider = popupPositionProvider,
            onDismissRequest = onDismissRequest,
            properties = properties
        ) {
            // Passes the arrow centre in popup pixels and the side from the last positioning pass.
            // Before the first pass these are 0f and Bottom.
            content(popupOffset.getPopupOffset(), anchorPosition.getAnchorPosition())
        }
    }
}

private fun MutableFloatState.getPopupOffset(): Float = floatValue

private fun MutableFloatState.setPopupOffset(newFloatValue: Float) {
    floatValue = newFloatValue
}

private fun MutableState<AnchorPosition>.getAnchorPosition(): AnchorPosition = value

private fun MutableState<AnchorPosition>.setAnchorPosition(newAnchorPositionValue: AnchorPosition) {
    value = newAnchorPositionValue
}
