/*
 * Draws the paged search results as a fixed-column lazy grid of member and promo cells. Two-column
 * and three-column variants share one implementation. The grid watches its own scroll position and
 * calls onEndOfList when the last visible item reaches the final row, and a full-width spinner row
 * is appended while isLoading. Clicks on either cell type pass the item itself to onClickItem.
 */
package belrevia.feature.search_members.impl.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.feature.search_members.impl.presentation.ItemUIData
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * Two columns also select the larger 14.sp title in member cells.
 */
@Composable
internal fun MembersTwoColumn(
    state: LazyGridState,
    items: List<ItemUIData>,
    isLoading: Boolean,
    onClickItem: (ItemUIData) -> Unit,
    onEndOfList: () -> Unit,
) = MembersGrid(2, state, items, isLoading, onClickItem, onEndOfList)

/**
 * Three columns give member cells the smaller 12.sp title.
 */
@Composable
internal fun MembersThreeColumn(
    state: LazyGridState,
    items: List<ItemUIData>,
    isLoading: Boolean,
    onClickItem: (ItemUIData) -> Unit,
    onEndOfList: () -> Unit,
) = MembersGrid(3, state, items, isLoading, onClickItem, onEndOfList)

/**
 * The members grid; reaching the last row asks for the next page.
 */
@Composable
private fun MembersGrid(
    columns: Int,
    state: LazyGridState,
    items: List<ItemUIData>,
    isLoading: Boolean,
    onClickItem: (ItemUIData) -> Unit,
    onEndOfList: () -> Unit,
) {
    // Because items.size is a key, the effect restarts when a page arrives. The threshold is then
    // recomputed, and the flow emits the current last index again even if it has not moved.
    LaunchedEffect(state, items.size) {
        // Example: 20 items in 2 columns give a threshold of 18, and each new distinct index of 18
        // or more calls onEndOfList. With no visible items, -1 is used, which reaches the
        // threshold only when items is empty (threshold -2).
        snapshotFlow { state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
            .distinctUntilChanged()
            .filter { it >= items.size - columns }
            .collect { onEndOfList() }
    }
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        state = state,
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Stable keys keep each cell's state across page loads and promo inserts. Content types
        // let the grid reuse compositions only between cells of the same kind.
        items(items, key = { it.key }, contentType = { it.contentType }) { item ->
            when (item) {
                is ItemUIData.Member -> MemberCell(item, columns) { onClickItem(item) }
                is ItemUIData.Promo -> PromoCell(item) { onClickItem(item) }
            }
        }
        // The spinner spans every column via maxLineSpan, so it sits alone below the last row at
        // any column count.
        if (isLoading) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                Box(modifier = Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(modifier = Modifier.size(28.dp), strokeWidth = 2.dp)
                }
            }
        }
    }
}

@Composable
private fun MemberCell(item: ItemUIData.Member, columns: Int, onClick: () -> Unit) {
    // Both cell types use the same 0.75 width-to-height ratio, so members and promos line up in
    // rows.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.75f)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.LightGray)
            .clickable(onClick = onClick)
    ) {
        val photo = item.photoUrls.firstOrNull()
        // Null means the member has no photo URL at all. The silhouette is then drawn padded, not
        // cropped.
        if (photo == null) {
            androidx.compose.foundation.Image(
                painter = painterResource(item.placeholderSilhouetteResId),
                contentDescription = null,
                modifier = Modifier.fillMaxSize().padding(16.dp),
            )
        } else {
            AsyncImage(
                model = photo,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
        }
        // A zero count hides the badge.
        if (item.photoCounter > 0) {
            Text(
                text = "${item.photoCounter}",
                color = Color.White,
                fontSize = 10.sp,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(4.dp)
                    .background(Color(0x66000000), RoundedCornerShape(4.dp))
                    .padding(horizontal = 4.dp)
            )
        }
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .background(Color(0x66000000))
                .padding(horizontal = 6.dp, vertical = 4.dp)
        ) {
            // The 10.dp end padding keeps the ellipsized title clear of the 8.dp online dot at the
            // right edge.
            Text(
                text = item.title,
                color = Color.White,
                fontSize = if (columns == 2) 14.sp else 12.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(end = 10.dp)
            )
            if (item.isOnline) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(8.dp)
                        .background(Color.Green, CircleShape)
                )
            }
        }
    }
}

@Composable
private fun PromoCell(item: ItemUIData.Promo, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.75f)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.DarkGray)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // An empty imageUrl leaves only the dark background. The text below is drawn centered on
        // top of the image.
        if (item.imageUrl.isNotEmpty()) {
            AsyncImage(
                model = item.imageUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
        }
        Text(text = item.text, color = Color.White, modifier = Modifier.padding(8.dp))
    }
}
