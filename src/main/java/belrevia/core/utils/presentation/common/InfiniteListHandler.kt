/*
 * Calls onLoadMore when scrolling nears the end of a lazy list. A derived boolean tracks whether
 * the last visible item lies within threshold items of the end. A snapshot flow emits that
 * boolean, so onLoadMore runs only when it turns true.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun InfiniteListHandler(
    listState: LazyListState,
    threshold: Int = 10,
    onLoadMore: () -> Unit
) {
    val shouldLoadMore = remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val totalItemsCount = layoutInfo.totalItemsCount
            // Made 1-based; with no visible items it is 1. Example: 50 items and threshold 10
            // trigger once the last visible index reaches 40, since 41 > 40.
            val lastVisibleItemIndex = (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) + 1

            // We check if the last visible item is within the threshold of total items
            totalItemsCount > 0 && lastVisibleItemIndex > (totalItemsCount - threshold)
        }
    }

    LaunchedEffect(shouldLoadMore) {
        // Staying near the end fires only once; the flag must fall back to false, as when more
        // items arrive, before another call.
        snapshotFlow { shouldLoadMore.value }
            .distinctUntilChanged()
            .collect { shouldLoadMore ->
                if (shouldLoadMore) {
                    onLoadMore()
                }
            }
    }
}

/**
 * [InfiniteListHandler] on this list state.
 */
@Composable
fun LazyListState.infiniteListHandler(threshold: Int = 10, onLoadMore: () -> Unit) =
    InfiniteListHandler(listState = this, threshold = threshold, onLoadMore = onLoadMore)
