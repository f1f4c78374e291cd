/*
 * Renders the member search screen as a vertical stack: a status-bar strip, a toolbar with the
 * column switcher and a filter icon, a row of location tabs with a dropdown, a chip bar, and a
 * pull-to-refresh content area that takes the remaining height. All displayed data comes from the
 * SearchMembersView.Model passed in, and each user action leaves through one of the lambda
 * parameters, so the screen holds no state of its own beyond remembered grid scroll states and the
 * pull-refresh state. The content area switches on the model's content type to show a spinner, a
 * two- or three-column member grid picked by PinchToZoomColumnSwitcher, or one of several
 * placeholders. Page requests come from the grid's end-of-list callback and are passed on only
 * while the model has not flagged the end of the list.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package belrevia.feature.search_members.impl.presentation

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import belrevia.core.resources.brand
import belrevia.core.resources.filterBarBackground
import belrevia.core.utils.presentation.common.toolbar
import belrevia.core.utils.presentation.common.composables.BelreviaDropDownMenu
import belrevia.core.utils.presentation.common.composables.BelreviaListTabs
import belrevia.core.utils.statusBarHeight
import belrevia.feature.search_members.impl.presentation.column_switcher.ColumnSwitcherIcon
import belrevia.feature.search_members.impl.presentation.column_switcher.PinchToZoomColumnSwitcher
import belrevia.feature.search_members.impl.presentation.column_switcher.binder.UiData
import belrevia.feature.search_members.impl.presentation.composable.ChipBar
import belrevia.feature.search_members.impl.presentation.composable.MembersThreeColumn
import belrevia.feature.search_members.impl.presentation.composable.MembersTwoColumn
import belrevia.feature.search_members.impl.presentation.composable.GeolocationErrorPlaceholder
import belrevia.feature.search_members.impl.presentation.composable.ErrorPlaceholder
import belrevia.feature.search_members.impl.presentation.composable.NeedGeolocationPlaceholder
import belrevia.feature.search_members.impl.presentation.composable.NoResultPlaceholder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull

/**
 * Recomposes from whatever model the caller supplies; indices and entities reach the callbacks
 * unchanged, and the only condition applied before a callback is the endOfList check on
 * pagination.
 */
@Composable
internal fun SearchMembersScreen(
    state: SearchMembersView.Model,
    onClickFilterButton: () -> Unit,
    onSelectLocationFilter: (Int) -> Unit,
    onClickEnableLocationButton: () -> Unit,
    onSelectActiveFilter: (Int) -> Unit,
    onClickChip: () -> Unit,
    onRefresh: () -> Unit,
    onStartPaginate: () -> Unit,
    onClickItem: (SearchMemberEntity) -> Unit,
) {
    // The context is read only to build the tab titles and dropdown items below.
    val context = LocalContext.current
    val colors = MaterialTheme.colors
    // refreshing is fixed at false, so the indicator follows the drag and retracts after release.
    // onRefresh fires on a release past the threshold, and any loading feedback after that comes
    // from the model's content type.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = false,
        onRefresh = onRefresh
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = belrevia.core.utils.R.color.i)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Its height equals the status bar height, so the toolbar starts below the system status
        // bar while this strip is painted with color resource t.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(statusBarHeight().value)
                .background(colorResource(id = belrevia.core.utils.R.color.t))
        )
        // A zIndex of 0.9f draws this box after its default-zero siblings in the Column, so
        // anything the toolbar draws outside its bounds lands on top of the filter row.
        Box(
            modifier = Modifier.fillMaxWidth().wrapContentSize().zIndex(0.9f)
        ) {
            toolbar(
                modifier = Modifier,
                leftButtonIcon = { SearchMembersToolbarBurgerIcon() },
                title = state.toolbarTitle,
                rightButtonIcon = {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // ColumnSwitcherIcon takes no arguments, so the column mode it works with
                        // is not driven by this screen's parameters.
                        ColumnSwitcherIcon()
                        Spacer(modifier = Modifier.width(10.dp))
                        // The filter icon is the only click target wired here; onClickLeftButton
                        // below is an empty lambda, so tapping the burger icon does nothing
                        // through this screen.
                        Icon(
                            painter = painterResource(id = belrevia.core.utils.R.drawable.h),
                            contentDescription = null,
                            modifier = Modifier
                                .size(28.dp)
                                .clickable { onClickFilterButton() },
                            tint = colorResource(id = belrevia.core.utils.R.color.D),
                        )
                        // This trailing 16dp spacer keeps the filter icon away from the right
                        // edge.
                        Spacer(modifier = Modifier.width(16.dp))
                    }
                },
                onClickLeftButton = {}
            )
        }
        // The background is applied before the end padding, so the bar color also covers the 16dp
        // padded strip on the right.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.filterBarBackground)
                .padding(end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the tabs all width not used by the dropdown. The index passed to
            // onSelectLocationFilter is a position in context.getLocationFilterOptions().
            BelreviaListTabs(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp, end = 8.dp, top = 8.dp, bottom = 8.dp),
                titles = context.getLocationFilterOptions(),
                initialTab = state.locationFilterIndex,
                onSelected = { onSelectLocationFilter(it) }
            )
            // The index passed to onSelectActiveFilter is a position in
            // context.getSearchChipTitles(), the same list that index refers to.
            BelreviaDropDownMenu(
                items = context.getSearchChipTitles(),
                action = { onSelectActiveFilter(it) },
                index = state.activeFilterIndex,
                modifier = Modifier
            )
        }
        // Every chip shares one parameterless callback, so a click reaches the caller without
        // saying which chip was tapped.
        ChipBar(
            state.chips,
            onClickChip
        )
        // Weight 1 gives this box all the height left under the header rows. When
        // state.pullRefreshEnabled is false, pullRefresh is disabled and drags go only to the
        // content.
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f)
                .pullRefresh(pullRefreshState, enabled = state.pullRefreshEnabled)
        ) {
            // Binding contentType to a val lets each branch smart-cast it and read items, status,
            // endOfList or message.
            when (val contentType: SearchMembersView.Model.ContentType = state.contentType) {
                SearchMembersView.Model.ContentType.Loading -> {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(36.dp)
                            .align(Alignment.Center),
                        color = colors.brand,
                        strokeWidth = 2.dp
                    )
                }

                is SearchMembersView.Model.ContentType.Members -> {
                    // Both grid states are remembered inside the Members branch, so they survive
                    // switching the column count. They are recreated, and scrolled back to the
                    // start, whenever the content type leaves Members and later returns.
                    val twoColumnListState = rememberLazyGridState()
                    val threeColumnListState = rememberLazyGridState()
                    PinchToZoomColumnSwitcher {
                        // Only the grid for the current column count is composed; the other grid's
                        // state is kept but drives no layout.
                        when (it) {
                            UiData.ColumnCountType.Two -> {
                                // Keeps the hidden three-column grid scrolled to the same item
                                LaunchedEffect(Unit) {
                                    // Because of the one-second delay, positions reached in the
                                    // first second after a switch are not mirrored. After that the
                                    // effect keeps collecting until this branch leaves
                                    // composition, since its Unit key never changes.
                                    delay(1000)
                                    snapshotFlow {
                                        // This picks the first visible item whose x offset is at
                                        // or left of zero, which is an item in the leftmost
                                        // column. For example, with items 6 and 7 at the top and
                                        // item 6 at x 0, the value is 6. An empty grid yields
                                        // null, which filterNotNull drops, and snapshotFlow emits
                                        // only when the index changes.
                                        twoColumnListState.layoutInfo.visibleItemsInfo.firstOrNull { it.offset.x <= 0 }?.index
                                    }
                                        .filterNotNull()
                                        .collect {
                                            // Each emitted index is applied to the other grid's
                                            // state, so switching modes shows the same member near
                                            // the top.
                                            threeColumnListState.scrollToItem(it)
                                        }
                                }
                                // isLoading is true only for the Members status Loading, which is
                                // separate from ContentType.Loading; ContentType.Loading replaces
                                // the whole grid with the spinner.
                                MembersTwoColumn(
                                    state = twoColumnListState,
                                    items = contentType.items,
                                    isLoading = contentType.status is SearchMembersView.Model.ContentType.Members.Status.Loading,
                                    onClickItem = onClickItem,
                                    onEndOfList = {
                                        if (!contentType.endOfList) {
                                            // Requests are dropped once the model sets endOfList;
                                            // the check reads the contentType captured in this
                                            // composition.
                                            onStartPaginate()
                                        }
                                    }
                                )
                            }

                            // This mirrors the Two branch with the two grid states swapped: the
                            // three-column grid drives the position and the two-column state
                            // follows.
                            UiData.ColumnCountType.Three -> {
                                // Keeps the hidden two-column grid scrolled to the same item
                                LaunchedEffect(Unit) {
                                    delay(1000)
                                    snapshotFlow {
                                        threeColumnListState.layoutInfo.visibleItemsInfo.firstOrNull { it.offset.x <= 0 }?.index
                                    }
                                        .filterNotNull()
                                        .collect {
                                            twoColumnListState.scrollToItem(it)
                                        }
                                }
                                MembersThreeColumn(
                                    state = threeColumnListState,
                                    items = contentType.items,
                                    isLoading = contentType.status is SearchMembersView.Model.ContentType.Members.Status.Loading,
                                    onClickItem = onClickItem,
                                    onEndOfList = {
                                        if (!contentType.endOfList) {
                                            onStartPaginate()
                                        }
                                    }
                                )
                            }
                        }
                    }
                }

                is SearchMembersView.Model.ContentType.NeedLocation -> {
                    // This is the only placeholder with an action, and it forwards to
                    // onClickEnableLocationButton.
                    NeedGeolocationPlaceholder(
                        onClickActionButton = onClickEnableLocationButton
                    )
                }

                is SearchMembersView.Model.ContentType.LocationError -> {
                    // The location error shows its own placeholder, separate from the generic
                    // error view used for network and service errors.
                    GeolocationErrorPlaceholder(message = contentType.message)
                }

                is SearchMembersView.Model.ContentType.NetworkError -> {
                    // NetworkError and ServiceError render the same ErrorPlaceholder and differ
                    // only in the message shown.
                    ErrorPlaceholder(message = contentType.message)
                }

                is SearchMembersView.Model.ContentType.NoResult -> {
                    // No results is shown as its own placeholder, apart from the error states.
                    NoResultPlaceholder(message = contentType.message)
                }

                is SearchMembersView.Model.ContentType.ServiceError -> {
                    ErrorPlaceholder(message = contentType.message)
                }
            }
            // Declared after the content in the same Box, so it draws above the grid or
            // placeholder, centered at the top edge.
            PullRefreshIndicator(
                refreshing = false,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}
