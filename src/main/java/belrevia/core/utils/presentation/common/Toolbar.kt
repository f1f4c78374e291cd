/*
 * Builds a fixed-height top bar from three horizontal slots: a fixed-width navigation slot, a
 * title slot that takes the remaining width, and an actions slot with a minimum width. The public
 * Toolbar turns resource ids, optional composables and click callbacks into these slots and passes
 * them to the private TopAppBar. TopAppBar lays the slots out inside AppBar, which is a Surface
 * wrapping a 56 dp Row. Colours come from the module's colour resources unless the caller
 * overrides them.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import belrevia.core.utils.R

@Composable
private fun TopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: Dp = AppBarDefaults.TopAppBarElevation
) {
    // The three Rows below are AppBar's content lambda, so they run in RowScope, which is what
    // makes weight available to the title slot.
    AppBar(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
        shape = RectangleShape,
        contentPadding = AppBarDefaults.ContentPadding,
        modifier = modifier
    ) {
        // Both fixed widths work out to 58.dp - 4.dp = 54.dp. The navigation slot is exactly 54 dp
        // wide, and the actions slot is at least 54 dp wide.
        val appBarHorizontalPadding = 4.dp

        Row(
            modifier = Modifier
                .fillMaxHeight()
                .width(58.dp - appBarHorizontalPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The navigation content is drawn at full alpha, while the actions further down
            // default to medium alpha.
            CompositionLocalProvider(
                LocalContentAlpha provides ContentAlpha.high,
                content = navigationIcon
            )
        }

        // weight(1f) means Row measures this slot last and gives it whatever width the navigation
        // and actions slots leave over.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // h6 becomes LocalTextStyle here, so Toolbar's Text starts from an h6 copy and then
            // overrides its size and weight.
            ProvideTextStyle(value = MaterialTheme.typography.h6) {
                CompositionLocalProvider(
                    LocalContentAlpha provides ContentAlpha.high,
                    content = title
                )
            }
        }

        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .widthIn(min = 58.dp - appBarHorizontalPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                actions()
            }
        }
    }
}

@Composable
private fun AppBar(
    backgroundColor: Color,
    contentColor: Color,
    elevation: Dp,
    contentPadding: PaddingValues,
    shape: Shape,
    modifier: Modifier = Modifier,
    content: @Composable (RowScope.() -> Unit)
) {
    Surface(
        color = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
        shape = shape,
        modifier = modifier
    ) {
        // The bar's height is fixed at 56 dp inside the Surface. A caller's modifier applies to
        // the Surface, not to this Row.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(contentPadding)
                .height(56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )
    }
}

/**
 * Composes a toolbar whose title group sits centred in the title slot. Text colour, icon tint and
 * background come from colour resources, and the background alpha can be scaled through
 * backgroundAlpha.
 */
@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    navigationIconRes: Int? = null,
    navigationIconContent: (@Composable () -> Unit)? = null,
    actionIconRes: Int? = null,
    actionsContent: (@Composable () -> Unit)? = null,
    title: String,
    leadingIconRes: Int? = null,
    trailingIconRes: Int? = null,
    backgroundColor: Color = colorResource(id = R.color.s),
    backgroundAlpha: Float = 1f,
    elevation: Dp = 12.dp,
    iconTint: Color = colorResource(id = R.color.D),
    onNavigationClick: (() -> Unit)? = null,
    onActionClick: (() -> Unit)? = null
) = TopAppBar(
    title = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This spacer and the one after the text both have weight 1, so they split the
            // leftover width equally. For example, a 200 dp slot holding 120 dp of icons and text
            // leaves 40 dp on each side.
            Spacer(
                modifier = Modifier.weight(
                    weight = 1f
                )
            )
            // The leading icon is 24 dp tall and uses Color.Unspecified, so the drawable keeps its
            // own colours. The 4 dp gap is added only when the icon is present.
            if (leadingIconRes != null) {
                Icon(
                    painter = painterResource(leadingIconRes),
                    contentDescription = null,
                    modifier = Modifier.height(24.dp),
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.width(4.dp))
            }
            // The text takes its colour from a resource, not from the White contentColor. It stays
            // on one line and ends in an ellipsis when it is too long. Its em values scale with
            // the 16 sp size, so the line height is 16 × 1.294 ≈ 20.7 sp.
            Text(
                text = title,
                modifier = Modifier.wrapContentWidth(),
                color = colorResource(R.color.F),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTextStyle.current.copy(
                    letterSpacing = (-0.008).em,
                    lineHeight = 1.294.em
                )
            )
            // This block mirrors the leading icon, with the gap placed before the icon instead of
            // after it.
            if (trailingIconRes != null) {
                Spacer(modifier = Modifier.width(4.dp))
                Icon(
                    painter = painterResource(trailingIconRes),
                    contentDescription = null,
                    modifier = Modifier.height(24.dp),
                    tint = Color.Unspecified
                )
            }
            Spacer(
                modifier = Modifier.weight(
                    weight = 1f
                )
            )
        }
    },
    modifier = modifier,
    navigationIcon = {
        IconButton(onClick = { onNavigationClick?.invoke() }) {
            // The IconButton is always composed and clickable, even when neither icon source is
            // given; a click calls onNavigationClick only if it is set. If both navigationIconRes
            // and navigationIconContent are supplied, both are drawn inside the same button.
            if (navigationIconRes != null) {
                Icon(
                    painter = painterResource(navigationIconRes),
                    contentDescription = "Back",
                    tint = iconTint
                )
            }
            if (navigationIconContent != null) {
                CompositionLocalProvider(
                    LocalContentAlpha provides ContentAlpha.high,
                    content = navigationIconContent
                )
            }
        }
    },
    actions = {
        if (actionIconRes != null) {
            // The action button exists only when actionIconRes is set. Any actionsContent follows
            // it in the same actions Row.
            IconButton(onClick = { onActionClick?.invoke() }) {
                Icon(
                    painter = painterResource(actionIconRes),
                    contentDescription = null,
                    tint = iconTint
                )
            }
        }
        if (actionsContent != null) {
            // Re-providing high alpha here overrides the medium alpha that TopAppBar applies
            // around the actions slot.
            CompositionLocalProvider(
                LocalContentAlpha provides ContentAlpha.high,
                content = actionsContent
            )
        }
    },
    backgroundColor = backgroundColor.copy(alpha = backgroundAlpha),
    contentColor = Color.White,
    elevation = elevation
)
