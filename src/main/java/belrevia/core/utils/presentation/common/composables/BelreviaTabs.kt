/*
 * Two composables draw a segmented tab strip on top of Material TabRow. The default indicator is
 * replaced by a Box whose height comes from the row height measured in onSizeChanged. The tabs
 * draw no colour of their own and have no ripple, so only the indicator and the title text are
 * visible. BelreviaTabs keeps its own selected index, and a click moves the indicator before it
 * calls onSelected. BelreviaListTabs keeps no selection state and takes the selection from
 * initialTab, so the caller has to pass a new initialTab after onSelected for the selection to
 * change. It also draws a counter badge at the end edge of each tab.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import belrevia.core.resources.primary
import belrevia.core.resources.tabBorderColor
import belrevia.core.resources.tabColor
import belrevia.core.resources.tabTextColor
import belrevia.core.resources.tabTextColorActive
import belrevia.core.resources.tabsPlaceColor
import belrevia.core.utils.R
import belrevia.core.utils.presentation.common.NoRippleInteractionSource
import belrevia.core.utils.presentation.common.drawCounterBadge

/**
 * Plain titled tabs where the selection moves locally on click and is reported through onSelected.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BelreviaTabs(
    modifier: Modifier,
    titles: List<String>,
    initialTab: Int = 0,
    enabled: Boolean = true,
    onSelected: (Int) -> Unit
) {
    // With no titles nothing is composed, and the indicator's tabPositions lookup below would have
    // no entry to index.
    if (titles.isEmpty()) return
    val density = LocalDensity.current
    // This is seeded from initialTab only on the first composition, so a later change to
    // initialTab does not move the indicator. Only clicks change it.
    var selectedTab by remember { mutableIntStateOf(initialTab) }

    // Высота ряда вкладок, по ней задаётся высота индикатора
    var tabRowHeight by remember { mutableIntStateOf(0) }

    // initialTab может выходить за пределы списка вкладок, в этом случае выбираем первую вкладку.
    val selected = if (initialTab >= titles.size) 0 else initialTab

    // A null ripple configuration, together with NoRippleInteractionSource on each Tab, keeps
    // clicks from drawing a ripple over the custom indicator.
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        // The 2 dp padding comes after the background and before onSizeChanged. That insets the
        // indicator 2 dp inside the rounded background, and the height that is reported is the
        // inner height. Until the first measurement the height is 0, so the indicator has no
        // height.
        TabRow(
            modifier = modifier
                .background(colorResource(id = R.color.tabs_background), RoundedCornerShape(9.dp))
                .padding(2.dp)
                .onSizeChanged { size ->
                    tabRowHeight = size.height
                },
            selectedTabIndex = selected,
            backgroundColor = Color.Transparent,
            contentColor = Color.Transparent,
            divider = { },
            indicator = @Composable { tabPositions ->
                Box(
                    modifier = Modifier
                        .zIndex(1f)
                        .tabIndicatorOffset(
                            currentTabPosition = tabPositions[if (selectedTab >= titles.size) 0 else selectedTab],
                        )
                        .height(with(density) {
                            // This converts the measured pixel height to dp for the indicator. For
                            // example, 96 px at density 3 gives 32 dp.
                            tabRowHeight.toDp()
                        })
                        .background(colorResource(id = R.color.tab_indicator), RoundedCornerShape(7.dp))
                        .border(0.5.dp, colorResource(id = R.color.tab_indicator_border), RoundedCornerShape(7.dp))
                )
            }
        ) {
            // Each Tab passes selected = false and uses transparent content colours so Material's
            // own selection styling never shows. zIndex 9 against the indicator's 1 keeps the text
            // drawn above the indicator. The text colour is the same for every tab whether or not
            // it is selected.
            titles.forEachIndexed { index, title ->
                Tab(
                    modifier = Modifier.zIndex(9f),
                    enabled = enabled,
                    selected = false,
                    onClick = {
                        selectedTab = index
                        onSelected(index)
                    },
                    selectedContentColor = Color.Transparent,
                    unselectedContentColor = Color.Transparent,
                    interactionSource = NoRippleInteractionSource()
                ) {
                    // Рисуем тайтл вкладки поверх индикатора
                    Text(
                        text = title,
                        modifier = Modifier.padding(6.dp),
                        fontSize = 14.sp,
                        color = colorResource(id = R.color.tab_text)
                    )
                }
            }
        }
    }
}

// Вкладки со счётчиками у заголовков
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BelreviaListTabs(
    modifier: Modifier,
    titles: List<Pair<String, Int>>,
    initialTab: Int = 0,
    enabled: Boolean = true,
    onSelected: (Int) -> Unit
) {
    // Composition locals are read before the empty check so the badge drawing can use the context
    // later.
    val context = LocalContext.current
    val density = LocalDensity.current
    val colors = MaterialTheme.colors

    // An empty list composes nothing, and the size.width / l division in the badge code would
    // divide by zero.
    if (titles.isEmpty()) return

    // Высота ряда вкладок, по ней задаётся высота индикатора
    var tabRowHeight by remember { mutableIntStateOf(0) }
    // The outer Box holds the TabRow and draws the badges in its own coordinate space. The
    // caller's modifier is applied after the primary-colour background.
    Box(
        modifier = Modifier
            .background(colors.primary)
            .then(modifier)
            .drawWithContent {
                // The content is drawn first so the badges end up on top of the tabs.
                drawContent()
                // Tabs are taken to be of equal width, size.width / l each.
                val l = titles.size
                // Счётчик рисуется у конца каждой вкладки с учётом направления письма
                titles.forEachIndexed { index, pair ->
                    val x = when (layoutDirection) {
                        LayoutDirection.Ltr -> {
                            // In left-to-right layouts, tab i ends at width/l·(i+1). For example,
                            // with a width of 300 px and 3 tabs, index 0 gives 100 px plus 4 dp.
                            size.width / l * (index + 1) + 4.dp.toPx()
                        }
                        LayoutDirection.Rtl -> {
                            // In right-to-left layouts, index 0 is the rightmost tab and its end
                            // edge is its left side. With the same 300 px and 3 tabs, index 0
                            // gives 300 − 100 = 200 px, then 4 dp further left.
                            size.width - size.width / l * (index + 1) - 4.dp.toPx()
                        }
                    }
                    // pair.second is passed as the count, with a y of −4 dp, which is above the
                    // Box's top edge.
                    drawCounterBadge(context, pair.second, x, -4.dp.toPx())
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // initialTab может выходить за пределы списка вкладок, в этом случае выбираем первую вкладку.
        val selected = if (initialTab >= titles.size) 0 else initialTab

        // The ripple is disabled here for the same reason as in BelreviaTabs.
        CompositionLocalProvider(LocalRippleConfiguration provides null) {
            // RoundedCornerShape(50) uses 50 percent corners, which gives a pill shape. The clip
            // keeps the rectangular indicator inside the pill, and the 1 dp border is drawn over
            // it.
            TabRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.tabsPlaceColor, RoundedCornerShape(50))
                    .clip(RoundedCornerShape(50))
                    .border(1.dp, colors.tabBorderColor, RoundedCornerShape(50))
                    .onSizeChanged { size ->
                        tabRowHeight = size.height
                    },
                selectedTabIndex = selected,
                backgroundColor = Color.Transparent,
                contentColor = Color.Transparent,
                divider = { },
                indicator = @Composable { tabPositions ->
                    Box(
                        modifier = Modifier
                            .zIndex(1f)
                            .tabIndicatorOffset(
                                currentTabPosition = tabPositions[selected],
                            )
                            .height(with(density) {
                                // The indicator follows selected, which comes from initialTab, not
                                // from clicks. Clicking only calls onSelected.
                                tabRowHeight.toDp()
                            })
                            .background(colors.tabColor)
                    )
                }
            ) {
                // The text colour switches on the same selected index, so the active text and the
                // indicator always point to the same tab.
                titles.forEachIndexed { index, pair ->
                    Tab(
                        modifier = Modifier.zIndex(9f),
                        enabled = enabled,
                        selected = false,
                        onClick = {
                            onSelected(index)
                        },
                        selectedContentColor = Color.Transparent,
                        unselectedContentColor = Color.Transparent,
                        interactionSource = NoRippleInteractionSource()
                    ) {
                        // Высота строки вкладки, по ней задаётся высота разделителей
                        var rowHeight by remember { mutableStateOf(0.dp) }
                        // Each tab measures its own row so the divider spacers can match the row's
                        // height. On the first frame rowHeight is 0 dp, so the dividers stay
                        // invisible until then.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .onSizeChanged {
                                    // The measured pixel height is converted to dp because
                                    // Spacer.height takes Dp.
                                    rowHeight = with(density) { it.height.toDp() }
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Every inner boundary gets two 0.5 dp lines: this leading one and the
                            // previous tab's trailing one, which add up to 1 dp, the width of the
                            // outer border. With 3 tabs, tab 0 has only a trailing line, tab 1 has
                            // both, and tab 2 has only a leading one.
                            if (index > 0) {
                                Spacer(
                                    modifier = Modifier
                                        .height(rowHeight)
                                        .width(0.5.dp)
                                        .background(colors.tabBorderColor)
                                )
                            }
                            // Рисуем тайтл вкладки поверх индикатора
                            Text(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(6.dp),
                                text = pair.first,
                                textAlign = TextAlign.Center,
                                fontSize = 13.sp,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = false,
                                maxLines = 1,
                                color = if (index == selected) colors.tabTextColorActive
                                else colors.tabTextColor
                            )

                            // The last tab draws no trailing line because the outer border already
                            // closes that edge.
                            if (index < titles.size - 1) {
                                Spacer(
                                    modifier = Modifier
                                        .height(rowHeight)
                                        .width(0.5.dp)
                                        .background(colors.tabBorderColor)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
