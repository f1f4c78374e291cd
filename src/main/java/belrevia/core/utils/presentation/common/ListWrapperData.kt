/*
 * Bundles what a list screen needs: the bar title and navigation icon, optional tabs, refresh and
 * load-more callbacks, loading and not-successful placeholder content, and the items as key and
 * composable pairs.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.runtime.Composable

/**
 * onClickItem receives the first value of an item pair as Any, so callers must cast.
 */
class ListWrapperData(
    val systemBarHeight: Int,
    val actionBarTitle: String,

    val navigationIconContent: (@Composable () -> Unit)? = null,
    val navigationIconOnClick: () -> Unit = {},

    val tabsData: Pair<List<TabData>, Int>? = null,
    val swipeRefreshAction: () -> Unit = {},

    val infiniteListHandlerEnabled: Boolean = false,
    val infiniteListHandlerAction: () -> Unit,
    val isLoading: Boolean = false,
    val notSuccessPlaceholderData: NotSuccessPlaceholderData?,
    val notSuccessPlaceholder: (@Composable () -> Unit)? = null,

    val items: List<Pair<Any?, @Composable () -> Unit>>,
    val onClickItem: (Any) -> Unit,
) {

    class TabData(val selected: Boolean, val title: String, val counter: Int = 0, val onClickAction: () -> Unit)
}
