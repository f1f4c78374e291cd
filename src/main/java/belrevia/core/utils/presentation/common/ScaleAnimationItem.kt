package belrevia.core.utils.presentation.common

import androidx.compose.runtime.Composable

/**
 * One child of [ScaleAnimation]: the state it shows and the content that animates its scale.
 */
data class ScaleAnimationItem<T>(
    val key: T,
    val content: @Composable () -> Unit
)
