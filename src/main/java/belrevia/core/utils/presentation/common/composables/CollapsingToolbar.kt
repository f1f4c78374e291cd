/*
 * Lays out a scrolling list with an optional header item, and draws a status-bar spacer and a
 * toolbar over the list's top edge. A collapse fraction from 0 to 1 tracks how far the header has
 * scrolled. That fraction drives the header's blur and primary-colour tint, the dark top gradient,
 * and whether the toolbar and spacer show. The header's scroll offset and the measured sizes are
 * copied into state during layout and drawing, and a snapshot flow turns them into the fraction.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import belrevia.core.utils.presentation.common.toolbar
import belrevia.core.utils.statusBarHeight
import belrevia.core.utils.statusBarHeightPx
import kotlin.math.min

@Composable
fun CollapsingToolbar(
    title: String,
    startIconRes: Int? = null,
    endIconRes: Int? = null,
    actionIconRes: Int? = null,
    actionTextRes: Int? = null,
    collapsible: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    header: (@Composable () -> Unit)?,
    onNavigationClick: (() -> Unit)? = null,
    onActionClick: (() -> Unit)? = null,
    content: LazyListScope.() -> Unit,
) {
    val toolbarFinalHeight by statusBarHeight()

    val density = LocalDensity.current
    val color = MaterialTheme.colors
    // Subtracted in the fraction's denominator, so the fraction reaches 1 when the header's bottom
    // meets the bottom of the overlaid spacer plus toolbar.
    val headerMaxHeightPx by statusBarHeightPx()
    // Non-collapsible lists start fully collapsed and never change. The header stays blurred and
    // covered in opaque primary, and the toolbar stays visible.
    val headerFraction = remember { mutableFloatStateOf(if (collapsible) 0f else 1f) }
    val scrollOffset = remember { mutableFloatStateOf(0f) }
    // Measured pixel sizes stay 0 until the first onSizeChanged callback runs.
    val headerWidth = remember { mutableIntStateOf(0) }
    val headerHeight = remember { mutableIntStateOf(0) }
    val toolbarHeight = remember { mutableIntStateOf(0) }

    val listState = rememberLazyListState()

    if (collapsible) {
        LaunchedEffect(Unit) {
            // Emits only when the scroll offset or the first visible index changes. Header and
            // toolbar sizes are read inside collect, so a size change alone does not recompute the
            // fraction.
            snapshotFlow { scrollOffset.floatValue to listState.firstVisibleItemIndex }.collect {
                // Share of the header already scrolled under the toolbar
                headerFraction.floatValue = if (listState.firstVisibleItemIndex == 0)
                {
                    if (headerHeight.intValue > 0)
                    {
                        // Example: a 600px header, a 150px toolbar and a 50px status bar give a
                        // denominator of 400. A 200px offset yields 0.5, and 400px or more is
                        // clamped to exactly 1f.
                        min(1f, scrollOffset.floatValue / (headerHeight.intValue - toolbarHeight.intValue - headerMaxHeightPx))
                    }
                    else
                    {
                        // Until the header has been measured, the fraction stays 0 rather than
                        // dividing by a meaningless size.
                        0f
                    }
                }
                else
                {
                    // Once the header has scrolled completely out of the list, the toolbar is
                    // treated as fully collapsed.
                    1f
                }
            }
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        //Collapsing Toolbar
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.TopCenter),
            state = listState,
            verticalArrangement = verticalArrangement,
        ) {
            header?.let {
                item {
                    Box(modifier = Modifier
                        .graphicsLayer {
                            // Runs in the layer phase and copies the first visible item's offset
                            // into state. That offset belongs to the header only while its index
                            // is 0, which the flow checks.
                            scrollOffset.floatValue = listState.firstVisibleItemScrollOffset.toFloat()
                        }
                        .fillMaxWidth()
                        .onSizeChanged {
                            headerWidth.intValue = it.width
                            headerHeight.intValue = it.height
                        }
                        .blur(
                            radius = 16.dp * headerFraction.floatValue,
                        )
                    ) {
                        header()
                        // Overlay sized to the header's measured pixels, converted to dp. Its
                        // primary tint grows opaque as the fraction rises.
                        Box(modifier = Modifier
                            .width(with(density) { headerWidth.intValue.toDp() })
                            .height(with(density) { headerHeight.intValue.toDp() })
                            .focusable(false)
                            .background(color.primary.copy(alpha = headerFraction.floatValue))
                        )
                    }
                }
            } ?: item {
                // With no header, this spacer reserves the toolbar's measured height plus the
                // status bar height, so the first content item starts below the overlay.
                Spacer(
                    Modifier.height(
                        with(density) { toolbarHeight.intValue.toDp() } + toolbarFinalHeight
                    )
                )
            }

            content()
        }
        // IntrinsicSize.Min lets the gradient box below, which fills its parent, match the
        // spacer-and-toolbar column's height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .align(Alignment.TopCenter)
        ) {
            // Darkens the area behind the toolbar while the header is expanded and fades out
            // completely as the fraction reaches 1.
            Box(modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Black.copy(alpha = 1 - headerFraction.floatValue),
                            Color.Transparent
                        )
                    )
                )

            )
            //Toolbar
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(toolbarFinalHeight)
                        .background(
                            color = color.primary.copy(
                                alpha = if (collapsible && headerFraction.floatValue != 1f) 0f else 1f
                            )
                        )
                )
                // Its measured height feeds both the fraction's denominator and the no-header
                // spacer. Both end-icon and action clicks go to onActionClick.
                toolbar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onSizeChanged {
                            toolbarHeight.intValue = it.height
                        },
                    startIconRes = startIconRes,
                    endIconRes = endIconRes,
                    endIconClickListener = onActionClick,
                    actionIconRes = actionIconRes,
                    title = title,
                    actionTextRes = actionTextRes,
                    alpha = if (collapsible && headerFraction.floatValue != 1f) 0f else 1f,
                    elevation = 0.dp,
                    backgroundColor = Color.Transparent,
                    onNavigationClick = onNavigationClick,
                    onActionClick = onActionClick,
                )
            }
        }
    }
}
