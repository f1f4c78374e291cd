package belrevia.core.utils.presentation.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * What [ScreenWrapper] shows around its content: the toolbar (title, navigation icon and its
 * click, actions), a progress line and a sliding warning whose text is [warningState].
 *
 * Screens name the same slots differently; every name is accepted and the first one given wins.
 * A loader passed as loader or loadingIndicatorContent goes to the actions slot.
 */
class ScreenWrapperData(
    title: String? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    onNavigationIconClick: (() -> Unit)? = null,
    actions: (@Composable () -> Unit)? = null,
    val showProgress: Boolean = false,
    warningState: MutableState<String?>? = null,
    topBarTitle: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    leadingIconContent: (@Composable () -> Unit)? = null,
    navigationButtonContent: (@Composable () -> Unit)? = null,
    actionBarLeftIcon: (@Composable () -> Unit)? = null,
    navigationIconOnClick: (() -> Unit)? = null,
    onClickNavigationButton: (() -> Unit)? = null,
    onClickLeadingButton: (() -> Unit)? = null,
    leadingAction: (() -> Unit)? = null,
    onClickActionBarLeftButton: (() -> Unit)? = null,
    topBarActionButton: (@Composable () -> Unit)? = null,
    trailingComposable: (@Composable () -> Unit)? = null,
    actionBarRightContent: (@Composable () -> Unit)? = null,
    loadingIndicatorContent: (@Composable () -> Unit)? = null,
    loader: (@Composable () -> Unit)? = null,
    warningMessage: MutableState<String?>? = null,
    errorMessage: MutableState<String?>? = null,
    error: MutableState<String?>? = null,
    errorTitle: MutableState<String?>? = null,
) {
    val title: String? = title ?: topBarTitle

    val navigationIcon: (@Composable () -> Unit)? = navigationIcon ?: leadingIcon ?: leadingIconContent
        ?: navigationButtonContent ?: actionBarLeftIcon

    val onBackClick: (() -> Unit)? = onNavigationIconClick ?: navigationIconOnClick
        ?: onClickNavigationButton ?: onClickLeadingButton ?: leadingAction ?: onClickActionBarLeftButton

    val actions: (@Composable () -> Unit)? = actions ?: topBarActionButton ?: trailingComposable
        ?: actionBarRightContent ?: loadingIndicatorContent ?: loader

    val warningState: MutableState<String?>? = warningState ?: warningMessage ?: errorMessage ?: error
        ?: errorTitle
}

@Composable
fun showScreenWrapper(
    modifier: Modifier = Modifier,
    screenWrapperData: ScreenWrapperData,
    hideToolbar: Boolean = false,
    content: @Composable () -> Unit
) = ScreenWrapper(modifier, screenWrapperData, hideToolbar, content)
