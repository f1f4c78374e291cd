/*
 * Three composables that forward to Toolbar. The wide toolbar overload collapses its alias
 * parameters with elvis chains. It sends endIconRes to one of two places depending on whether
 * endIconClickListener is set. It builds a single actions row from an optional text action, an
 * icon button and caller content, and omits the row entirely when none of them is given. The two
 * narrow functions only map a resource or composable navigation icon, a title and a back handler
 * onto Toolbar.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.utils.R

/**
 * [Toolbar] under the names the screens use. Slots: a navigation icon (composable content or an
 * icon resource), the title with an optional icon after it, and the actions (an icon, a text, a
 * close button or composable content). Every click handler is optional.
 */
@Composable
fun toolbar(
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)? = null,
    title: String? = null,
    actionIcon: Int? = null,
    actions: (@Composable () -> Unit)? = null,
    onNavigationClick: (() -> Unit)? = null,
    onActionClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    leftButtonIcon: (@Composable () -> Unit)? = null,
    rightButtonIcon: (@Composable () -> Unit)? = null,
    onClickLeftButton: (() -> Unit)? = null,
    navigationIconContent: (@Composable () -> Unit)? = null,
    actionBarTitle: String? = null,
    navigationIconOnClick: (() -> Unit)? = null,
    startIconRes: Int? = null,
    backIconRes: Int? = null,
    onClickBackButton: (() -> Unit)? = null,
    endIconRes: Int? = null,
    endIconClickListener: (() -> Unit)? = null,
    closeButtonRes: Int? = null,
    onCloseButtonClick: (() -> Unit)? = null,
    iconRes: Int? = null,
    onClickCloseButton: (() -> Unit)? = null,
    actionIconRes: Int? = null,
    actionTextRes: Int? = null,
    alpha: Float = 1f,
    elevation: Dp = 12.dp,
    backgroundColor: Color = colorResource(id = R.color.s),
) {
    // The first non-null handler of the five is used for the navigation icon; any others passed
    // are ignored.
    val navigationClick = onNavigationClick ?: onBackClick ?: onClickLeftButton ?: navigationIconOnClick
        ?: onClickBackButton
    // An end icon with its own listener is an action button; without one it follows the title.
    val endAction = endIconRes.takeIf { endIconClickListener != null }
    // Precedence is closeButtonRes, then iconRes, then the end icon taken as an action. For
    // example, endIconRes with a listener and no close resource puts that icon in the actions row;
    // without a listener, endAction is null and the icon goes to trailingIconRes instead.
    val closeIcon = closeButtonRes ?: iconRes ?: endAction
    // The end icon's listener is the last fallback, so an explicit close handler takes over that
    // button's click even when the icon shown is the end icon.
    val closeClick = onCloseButtonClick ?: onClickCloseButton ?: endIconClickListener
    val actionsContent = actions ?: rightButtonIcon
    // alpha only affects the title: at 0 or below, Toolbar gets an empty title. The value is not
    // otherwise passed on. trailingIconRes is set only when endIconRes has no listener, which is
    // the opposite case from endAction, so the end icon is never sent both ways.
    Toolbar(
        modifier = modifier,
        navigationIconRes = startIconRes ?: backIconRes,
        navigationIconContent = navigationIcon ?: leftButtonIcon ?: navigationIconContent,
        actionIconRes = actionIcon ?: actionIconRes,
        actionsContent = if (closeIcon != null || actionTextRes != null || actionsContent != null) {
            {
                // Fixed order from the start edge: the text action, then the icon button, then the
                // caller's content.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The text calls the same onActionClick that Toolbar receives for
                    // actionIconRes, so one handler serves both when both are shown.
                    if (actionTextRes != null) {
                        Text(
                            text = stringResource(id = actionTextRes),
                            modifier = Modifier
                                .padding(horizontal = 12.dp)
                                .clickableItem { onActionClick?.invoke() },
                            color = colorResource(id = R.color.F),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    if (closeIcon != null) {
                        // With no close handler, the icon button is still drawn and takes taps,
                        // but a tap does nothing.
                        IconButton(onClick = { closeClick?.invoke() }) {
                            // The icon gets a content description only when its id equals the end
                            // icon's; every other icon here gets none.
                            Icon(
                                painter = painterResource(id = closeIcon),
                                contentDescription = stringResource(id = R.string.chat_menu).takeIf { closeIcon == endAction },
                                tint = colorResource(id = R.color.D)
                            )
                        }
                    }
                    // Caller content (actions, else rightButtonIcon) comes last, after any text
                    // and icon in the row.
                    actionsContent?.invoke()
                }
            }
        } else null,
        title = (title ?: actionBarTitle).takeIf { alpha > 0f } ?: "",
        trailingIconRes = endIconRes.takeIf { endIconClickListener == null },
        backgroundColor = backgroundColor,
        elevation = elevation,
        onNavigationClick = navigationClick,
        onActionClick = onActionClick
    )
}

/**
 * Toolbar whose navigation icon is a resource; back goes to [onBackClick].
 */
@Composable
fun toolbar(
    navigationIcon: Int,
    title: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) = Toolbar(
    modifier = modifier,
    navigationIconRes = navigationIcon,
    title = title,
    onNavigationClick = onBackClick
)

/**
 * A screen's top bar: navigation content and title.
 */
@Composable
fun ToolbarScreenContainer(
    navigationIcon: @Composable () -> Unit,
    title: String,
    modifier: Modifier = Modifier,
    onNavigationClick: () -> Unit,
) = Toolbar(
    modifier = modifier,
    navigationIconContent = navigationIcon,
    title = title,
    onNavigationClick = onNavigationClick
)
