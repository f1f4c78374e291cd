package belrevia.core.utils.presentation.common

import androidx.compose.runtime.Composable

/**
 * items and tabsData are untyped, and onClickItem receives Any, so callers must cast.
 */
class ListWrapperData(
    val systemBarHeight: Int,
    val actionBarTitle: String,

    val navigationIconContent: (@Composable () -> Unit)? = null,
    val navigationIconOnClick: () -> Unit = {},

    val tabsData: Pair<*, *>? = null,
    val swipeRefreshAction: () -> Unit = {},

    val infiniteListHandlerEnabled: Boolean = false,
    val infiniteListHandlerAction: () -> Unit,
    val isLoading: Boolean = false,
    val notSuccessPlaceholderData: NotSuccessPlaceholderData?,
    val notSuccessPlaceholder: (@Composable () -> Unit)? = null,

    val items: List<*>,
    val onClickItem: (Any) -> Unit,
) {

    // counter defaults to 0 when omitted.
    class TabData(val selected: Boolean, val title: String, val counter: Int = 0, val onClickAction: () -> Unit)
}
