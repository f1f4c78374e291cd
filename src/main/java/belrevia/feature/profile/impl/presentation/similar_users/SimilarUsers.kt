/*
 * Shows a horizontal strip of cards for users similar to a given username, fed by a binder that
 * turns events into UI state. The public composable builds the binder once from context-registered
 * dependencies and a component holder. It collects the binder's state and sends an Init event with
 * the username on first composition. Each card's click dispatches an event carrying that card's
 * username. A card is a square photo slider with badge overlays, and the slider's expand and
 * collapse callbacks flip a per-card flag that restyles the bottom title row.
 */
package belrevia.feature.profile.impl.presentation.similar_users

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner

import belrevia.core.resources.circleOnlineBackground
import belrevia.core.resources.searchPlaceholderBackground
import belrevia.core.resources.textHighContrast
import belrevia.core.utils.di.general.getContextDependencies
import belrevia.core.utils.presentation.common.clickableNoEffects
import belrevia.core.utils.presentation.common.showSlideImage
import belrevia.feature.profile.impl.presentation.similar_users.binder.Event
import belrevia.feature.profile.impl.presentation.similar_users.binder.SimilarUsersBinder
import belrevia.feature.profile.impl.presentation.similar_users.di.SimilarUsersComponentHolder
import belrevia.feature.profile.impl.presentation.similar_users.di.SimilarUsersDependencies

import kotlin.math.min

/**
 * Both helpers go through the state's value, so a read during composition is tracked and a write
 * makes the reading card recompose.
 */
private fun isExpanded(expandedState: MutableState<Boolean>) = expandedState.value
private fun setExpanded(expandedState: MutableState<Boolean>, value: Boolean) { expandedState.value = value }

@Composable
fun SimilarUsers(
    username: String,
    lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle
) {

    val context = LocalContext.current

    // remember has no keys, so the binder is built once for this call site; a later username or
    // lifecycle argument does not rebuild it. The unchecked as cast throws if the lookup returns
    // null or another type.
    val binder = remember {
        val dependencies = context.getContextDependencies().getDependencies(
            SimilarUsersDependencies::class.java
        ) as SimilarUsersDependencies
        SimilarUsersBinder(
            SimilarUsersComponentHolder.getComponent(context).similarUsersStore(),
            lifecycle,
            dependencies.getDispatchersProvider()
        )
    }

    // Each emission of the binder's uiState replaces this value and recomposes the strip.
    val uiState = binder.uiState.collectAsState()

    // The Unit key makes Init run once while this composable stays in composition, so a changed
    // username does not send a second Init.
    LaunchedEffect(Unit) {
        binder.dispatch(Event.Init(username))
    }

    // While similarUsers is null nothing is drawn at all; an empty list draws an empty row.
    val items = uiState.value.similarUsers

    items?.let { similarUsers ->
        LazyRow(
            contentPadding = PaddingValues(end = 16.dp),
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {

            // No key is given, so cards are matched by position, and remembered per-card state
            // follows the index when the list changes.
            items(
                items = similarUsers
            ) { item ->

                SimilarUserItem(
                    modifier = Modifier.clickableNoEffects(onClick = {
                        binder.dispatch(Event.ClickItem(item.username))
                    }),
                    data = item,
                )
            }
        }
    }
}

@Composable
private fun SimilarUserItem(
    modifier: Modifier,
    data: SimilarUserItemData
) {

    val configuration = LocalConfiguration.current

    val colors = MaterialTheme.colors

    // This flag lives in the item's composition, so a card scrolled out and disposed by the lazy
    // row starts collapsed again.
    var expandedState = remember { mutableStateOf(false) }

    // A third of the shorter screen side
    val shapeWidth = remember(configuration) { (min(configuration.screenWidthDp, configuration.screenHeightDp) / 3f).dp }

    // Each tile is a square whose side comes from the line above; for example, a 411 by 891 dp
    // screen gives 411 / 3 = 137 dp. Clipping to 16 dp corners also clips the slider and overlays,
    // and the placeholder colour shows behind any area the slider leaves undrawn.
    Box(
        modifier = modifier
            .size(shapeWidth)
            .clip(RoundedCornerShape(16.dp))
            .background(colors.searchPlaceholderBackground),
        contentAlignment = Alignment.Center
    ) {

        // Box draws later children on top, so the slider sits underneath the badge and title rows.
        // The callbacks are remembered so the same lambda instances are passed on every
        // recomposition, and they write the card's expand flag.
        showSlideImage(
            modifier = Modifier.fillMaxSize(),
            username = data.username,
            photoUrls = data.photoUrls,
            gender = data.gender,
            onCollapse = remember {
                {
                    setExpanded(expandedState, false)
                }
            },
            onExpand = remember {
                {
                    setExpanded(expandedState, true)
                }
            }
        )

        // The weighted spacer between the two rows places the badge row at the top and the title
        // row at the bottom of the space the column gets.
        Column(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 0.dp)
        ) {

            Row(
                modifier = Modifier
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Alpha 0 hides a zero photo counter but keeps its width, so the verified and
                // favourite icons keep the same position on every card.
                Row(
                    modifier = Modifier
                        .alpha(if (data.photoCounter > 0) 1f else 0f)
                        .background(
                            color = Black.copy(0.4f),
                            shape = RoundedCornerShape(5.dp)
                        )
                        .padding(horizontal = 3.dp, vertical = 2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Image(
                        painter = painterResource(id = belrevia.core.utils.R.mipmap.ic_photo_counter),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp)
                    )

                    Spacer(modifier = Modifier.width(3.dp))
                    Text(
                        text = data.photoCounter.toString(),
                        style = TextStyle(
                            color = White,
                            fontSize = 11.sp,
                            lineHeight = 10.sp
                        ),
                    )
                }

                // This spacer takes all free width, which right-aligns the verified and favourite
                // icons.
                Spacer(modifier = Modifier.weight(1f))

                if (data.isVerified) {

                    Image(
                        painter = painterResource(belrevia.core.utils.R.mipmap.ic_verified),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                    )
                }

                // The 4 dp gap comes before the favourite icon even when there is no verified
                // icon, so it then sits 4 dp from the end of the spacer.
                if (data.isFavorite) {

                    Spacer(modifier = Modifier.width(4.dp))

                    Image(
                        painter = painterResource(belrevia.core.utils.R.mipmap.ic_favorite),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                    )
                }
            }

            Spacer(modifier = Modifier.weight(1f))

            // When expanded, the row gets a gradient from almost transparent black at the top to
            // 70% black at the bottom, behind the title. When collapsed, it has no background.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(
                        if (isExpanded(expandedState)) Modifier.background(
                            brush = Brush.verticalGradient(
                                colors = listOf(
                                    Black.copy(0.01f), Black.copy(0.7f)
                                )
                            )
                        ) else Modifier
                    )
                    .padding(
                        top = 8.dp,
                        bottom = 5.dp
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {

                // The title turns white only while expanded, for contrast with the dark gradient;
                // collapsed, it uses the theme's high-contrast text colour.
                Text(
                    text = data.title,
                    style = TextStyle(
                        color = if (isExpanded(expandedState)) White else colors.textHighContrast,
                        fontSize = 14.sp,
                        lineHeight = 16.sp
                    ),
                    overflow = TextOverflow.Ellipsis
                )

                // An online user gets an 8 dp circle in the theme's online colour, 3 dp after the
                // title.
                if (data.isOnline) {

                    Spacer(modifier = Modifier.width(3.dp))

                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .background(
                                colors.circleOnlineBackground,
                                shape = CircleShape
                            )
                    )
                }
            }
        }

    }
}
