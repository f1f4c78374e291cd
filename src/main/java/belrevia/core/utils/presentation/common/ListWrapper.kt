/*
 * Renders a full-height list screen in Compose: a spacer sized to the system bar, a toolbar, an
 * optional tab row, and a swipe-to-refresh area that shows either a failure placeholder or the
 * item list. One remembered LazyListState is shared by the LazyColumn, a pointer hook that records
 * which visible row a press landed on, and InfiniteListHandler. Row taps reach
 * listWrapperData.onClickItem only when the clicked row's index matches the index that hook
 * recorded when the press went down. Loading shows as a footer row when items exist and as a
 * centered spinner when the list is empty.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import belrevia.core.utils.R.color as BelreviaColor
import belrevia.core.utils.presentation.common.composables.BelreviaListTabs

/**
 * All content and callbacks come from listWrapperData; the caller's modifier is applied first and
 * then extended with fillMaxSize and the primary background.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ListWrapper(modifier: Modifier = Modifier, listWrapperData: ListWrapperData) {
    // Density converts listWrapperData.systemBarHeight, a pixel value, into dp for the status bar
    // spacer.
    val density = LocalDensity.current
    // This code never sets the refresh state to true, and onRefresh resets it to false before
    // calling swipeRefreshAction, so visible progress comes from listWrapperData.isLoading
    // instead.
    val refreshState = rememberSwipeRefreshState(isRefreshing = false)

    // Remembered once, so the LazyColumn, the hit test in pointerInput and InfiniteListHandler all
    // read the same scroll and layout info.
    val listState = rememberLazyListState()

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(id = BelreviaColor.socialNetworkBackgroundPrimary)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        //Status Bar Spacer
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(with(density) { listWrapperData.systemBarHeight.toDp() })
                .background(colorResource(BelreviaColor.socialNetworkToolbarBackground))
        )

        //Action Bar (toolbar)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .zIndex(0.9f)
        ) {
            // The enclosing Box's zIndex of 0.9f draws the toolbar above the sibling tabs and
            // list, which keep the default zIndex of 0.
            toolbar(
                modifier = Modifier,
                navigationIconContent = listWrapperData.navigationIconContent,
                actionBarTitle = listWrapperData.actionBarTitle,
                navigationIconOnClick = listWrapperData.navigationIconOnClick,
            )
        }

        //Tabs Row
        listWrapperData.tabsData?.let { (tabs, _) ->
            if (tabs.isNotEmpty()) {
                // Only title and counter go to the tab composable; onSelected resolves the
                // callback by index against the original tabs list.
                val tabTitlesList: List<Pair<String, Int>> = tabs.map {
                    Pair(it.title, it.counter)
                }
                // indexOfFirst gives -1 when no tab is selected, and maxOf lifts that to 0; for
                // example, tabs [a, b(selected), c] give 1, and no selection gives 0.
                val selectedTabIndex = maxOf(tabs.indexOfFirst { it.selected }, 0)

                BelreviaListTabs(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 8.dp),
                    titles = tabTitlesList,
                    initialTab = selectedTabIndex,
                    onSelected = { tabs[it].onClickAction() }
                )
            }
        }

        //Main Content
        SwipeRefresh(
            state = refreshState,
            onRefresh = {
                refreshState.isRefreshing = false
                listWrapperData.swipeRefreshAction()
            },
            modifier = Modifier.weight(1f)
        ) {
            // A custom placeholder lambda takes priority over placeholder data, and the list is
            // built only when both are null.
            when {
                //content for someAction.notSuccess
                listWrapperData.notSuccessPlaceholder != null -> {
                    listWrapperData.notSuccessPlaceholder.invoke()
                }

                listWrapperData.notSuccessPlaceholderData != null -> {
                    NotSuccessPlaceholder(
                        notSuccessPlaceholderData = listWrapperData.notSuccessPlaceholderData,
                        modifier = Modifier
                    )
                }

                else -> {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // index of the item under the latest pointer down
                        val selectedListItem = remember {
                            mutableStateOf<Int?>(null)
                        }

                        // pointerInput is keyed on Unit, so the gesture loop starts once and keeps
                        // the same listState; the Initial pass lets it see each press before the
                        // rows' clickables do.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize().pointerInput(Unit) {
                                forEachGesture {
                                    awaitPointerEventScope {
                                        val eventDown =
                                            awaitPointerEvent(pass = PointerEventPass.Initial)
                                        // Only the first pointer's position is used, and its y is
                                        // compared directly with the item offsets in layoutInfo.
                                        val down = eventDown.changes[0].position

                                        val findItem = listState.layoutInfo.visibleItemsInfo.find {
                                            val firstItemPosition = down.y.toInt()
                                            // The range includes both ends, so a y on a shared
                                            // edge matches the earlier row; with row 0 at offset 0
                                            // and size 100 and row 1 at offset 100, y = 100
                                            // selects row 0.
                                            firstItemPosition in (it.offset..(it.offset + it.size))
                                        }

                                        // A press that hits no item, such as blank space below the
                                        // last row, keeps the previous index instead of clearing
                                        // it.
                                        // The press is only recorded, not consumed, so the row's
                                        // combinedClickable still receives it.
                                        if (findItem != null) {
                                            selectedListItem.value = findItem.index
                                        }
                                    }
                                }
                            },
                            state = listState,
                        ) {
                            // Each entry pairs an optional click value with its row content; no
                            // key is given, so rows and their remembered state are tracked by
                            // position.
                            itemsIndexed(listWrapperData.items) { index, pair ->
                                val (onClick, composable) = pair
                                val isItemClicked = remember { mutableStateOf(false) }

                                if (onClick != null) {
                                    Box(
                                        modifier = Modifier
                                            .combinedClickable {
                                                // The click goes through only when the index stored
                                                // by the pointer hook equals this row's index.
                                                if (selectedListItem.value == index) {
                                                    // The row's first element is handed to the shared
                                                    // onClickItem handler rather than called here; it is
                                                    // the same value already checked non-null as
                                                    // onClick.
                                                    listWrapperData.onClickItem(pair.first!!)
                                                }
                                            }
                                            .onSizeChanged {
                                                // The divider flag turns on once this wrapper is
                                                // laid out with a non-zero width, not on a click;
                                                // rows without onClick never set it, so they get no
                                                // divider.
                                                isItemClicked.value = it.width > 0
                                            }
                                    ) {
                                        composable()
                                    }
                                } else {
                                    composable()
                                }

                                if (isItemClicked.value) {
                                    Divider(
                                        modifier = Modifier.height(0.5.dp),
                                        color = colorResource(id = BelreviaColor.socialNetworkLightDivider)
                                    )
                                }
                            }
                            // The footer spinner is added only when rows exist; an empty list that
                            // is loading uses the centered indicator below instead.
                            if (listWrapperData.isLoading) {
                                if (listWrapperData.items.isNotEmpty()) {
                                    item { ListWrapperLoadingIndicator() }
                                }
                            }
                        }

                        // It is drawn after the LazyColumn inside the centered Box, so it sits
                        // over the empty list.
                        if (listWrapperData.isLoading && listWrapperData.items.isEmpty())
                            CircularProgressIndicator(
                                modifier = Modifier.size(32.dp),
                                color = colorResource(id = BelreviaColor.socialNetworkButtonSecondary),
                                strokeWidth = 4.dp
                            )
                    }
                }
            }
        }
    }

    // Placed outside the Column, it is composed whenever the flag is set, even while a placeholder
    // replaces the list and listState is attached to no LazyColumn.
    if (listWrapperData.infiniteListHandlerEnabled) {
        InfiniteListHandler(
            listState = listState,
            onLoadMore = { listWrapperData.infiniteListHandlerAction() }
        )
    }
}
