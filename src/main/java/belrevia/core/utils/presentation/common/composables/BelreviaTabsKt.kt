package belrevia.core.utils.presentation.common.composables

import androidx.compose.runtime.Composable

/**
 * Both slots are vars, so any caller can replace them for every user.
 */
object BelreviaTabsKt {
    // Both slots render no content.
    var secondTabsLambda: @Composable () -> Unit = {}
    var firstTabsLambda: @Composable () -> Unit = {}
}
