/*
 * Shows a modal bottom sheet for choosing a region, driven by a SelectRegionStore wrapped in a
 * SelectRegionBinder. On first composition it pulls SelectRegionDependencies from the context,
 * initializes SelectRegionComponentHolder, builds the binder and sends Event.Init with the current
 * selection. The holder is released when the sheet leaves composition. User actions become store
 * events: back, the header icon, search text, retry and row taps. The binder's uiState decides
 * what is drawn, and its labels either report a chosen id and close the sheet or only close it.
 */
package belrevia.feature.regions.impl.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.resources.dialogBackground
import belrevia.core.resources.lineDividerMuted
import belrevia.core.resources.primary
import belrevia.core.resources.textHighContrast
import belrevia.core.resources.toolbarIcon
import belrevia.core.utils.R
import belrevia.core.utils.di.general.getContextDependencies
import belrevia.core.utils.presentation.common.clearFocusOnKeyboardDismiss
import belrevia.core.utils.presentation.common.clickableNoRipple
import belrevia.core.utils.presentation.common.composables.CustomError
import belrevia.core.utils.presentation.common.composables.SearchTextField
import belrevia.core.utils.presentation.common.composables.ServiceError
import belrevia.feature.regions.api.domain.select_region_store.SelectRegionStore
import belrevia.feature.regions.impl.presentation.di.SelectRegionComponentHolder
import belrevia.feature.regions.impl.presentation.di.SelectRegionDependencies
import kotlinx.coroutines.launch

/**
 * Header drawn in the sheet's drag-handle slot, with a tappable icon, a single-line centered title
 * and a fixed right spacer. The 38dp trailing spacer roughly mirrors the icon plus its 16dp gap on
 * the left, so the centered title is not visibly pushed right by the icon.
 */
@Composable
private fun DragHandle(
    title: String,
    icon: Painter,
    onClick: () -> Unit
) {
    val colors = MaterialTheme.colors

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(colors.primary)
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = icon,
            modifier = Modifier
                .clickableNoRipple { onClick() },
            contentDescription = null,
            tint = colors.toolbarIcon
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the title all width left between the icon and the trailing spacer; a
        // long name is cut to one line with an ellipsis.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            style = TextStyle(
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight(600),
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.width(38.dp))
    }
}

/**
 * One list row: the whole column is clickable, a check icon appears when item.checked, and a right
 * arrow appears unless item.hideArrow; a thin divider closes the row.
 */
@Composable
private fun Item(
    item: UiData.Item,
    onClick: () -> Unit
) {
    val colors = MaterialTheme.colors
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = item.title,
                style = TextStyle(
                    color = colors.textHighContrast,
                    fontSize = 16.sp
                )
            )
            Spacer(modifier = Modifier.width(16.dp))
            if (item.checked)
                Image(
                    painter = painterResource(id = R.mipmap.ic_check),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(
                        color = colorResource(id = R.color.checked_icon)
                    ),
                )
            // The 8dp gap is added only when both the check and the arrow are shown, so a row with
            // just one icon has no stray space after it.
            if (item.checked && !item.hideArrow) Spacer(modifier = Modifier.width(8.dp))
            if (!item.hideArrow)
                Image(
                    painter = painterResource(id = R.mipmap.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp)
                )
        }
        // Padding comes before background in the chain, so the 0.5dp divider color starts 8dp in
        // from the left edge instead of spanning the full row.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .padding(start = 8.dp)
                .background(colors.lineDividerMuted)
        )
    }
}

/**
 * Public entry point; selectedId may be null when nothing is chosen yet, and onSelectedRegion
 * receives the id of the item the store reports as selected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectRegionBottomSheet(
    title: String,
    selectedId: Int?,
    onSelectedRegion: (Int) -> Unit,
    onDismissRequest: () -> Unit
) {
    val colors = MaterialTheme.colors
    val scope = rememberCoroutineScope()
    // Skipping the partially expanded state means the sheet opens fully and hide() goes straight
    // to hidden.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // remember has no keys, so the component, binder and Init event are created once per entry
    // into composition; later changes to selectedId or the lifecycle owner are not passed to the
    // store.
    val binder = remember {
        // The cast throws a ClassCastException if the registered dependencies are not
        // SelectRegionDependencies.
        val dependencies = context.getContextDependencies()
            .getDependencies(SelectRegionDependencies::class.java) as SelectRegionDependencies

        SelectRegionComponentHolder.initialize(
            dependencies = dependencies
        ).getApi().selectRegionStore.run {
            SelectRegionBinder(
                store = this,
                lifecycleOwner = lifecycle,
                dispatchersProvider = dependencies.dispatchersProvider
            )
        }.also {
            // Init is sent right after the binder exists, so the store can start loading and mark
            // the preselected id before the first state is collected.
            it.store.accept(Event.Init(selectedId))
        }
    }

    val state = binder.uiState.collectAsState()

    // Animates the sheet away and reports the dismissal once it is no longer visible
    val dismiss: () -> Unit = {
        scope.launch {
            sheetState.hide()
        }.invokeOnCompletion {
            // invokeOnCompletion runs whether hide() finished or was cancelled, so the visibility
            // check keeps onDismissRequest from firing while the sheet is still on screen.
            if (!sheetState.isVisible) {
                onDismissRequest()
            }
        }
    }

    // Pairs with the initialize call in remember: the component holder lives exactly as long as
    // this sheet stays in composition.
    DisposableEffect(Unit) {
        onDispose {
            SelectRegionComponentHolder.release()
        }
    }

    // Labels are collected for the sheet's whole lifetime; the store, not the row click, decides
    // when a selection is final.
    LaunchedEffect(Unit) {
        binder.labels.collect {
            when(it) {
                is SelectRegionStore.Label.SelectItem -> {
                    // The id is reported before dismiss starts, so the caller has the result
                    // before the sheet finishes animating away.
                    onSelectedRegion(it.item.id)
                    dismiss()
                }
                SelectRegionStore.Label.Finish -> dismiss()
            }
        }
    }

    // System back is intercepted only while the state enables it; otherwise back handling falls
    // through to the sheet or other handlers. When enabled, it sends the same Event.Back as the
    // header icon.
    BackHandler(
        enabled = state.value.isBackEnabled
    ) {
        binder.store.accept(Event.Back)
    }

    // The header title shows the selected item's title when there is one, otherwise the title
    // argument. Swipe or scrim dismissal calls onDismissRequest directly, without the store or the
    // animated dismiss lambda.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        containerColor = colors.dialogBackground,
        dragHandle = {
            DragHandle(
                title = state.value.selectedItem?.title ?: title,
                icon = painterResource(state.value.iconRes),
                onClick = {
                    binder.store.accept(Event.Back)
                }
            )
        }
    ) {

        // The search field sits above whichever content branch is shown below; each keystroke is
        // sent to the store, which owns the text shown back in value.
        if (state.value.search.isVisible) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.search_background))
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
            ) {
                SearchTextField(
                    placeholderText = stringResource(R.string.search_hint),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(42.dp)
                        .background(
                            color = colorResource(id = R.color.search_field_background),
                            shape = RoundedCornerShape(10.dp)
                        )
                        .clearFocusOnKeyboardDismiss(),
                    value = state.value.search.text,
                    onChangeSearchString = {
                        binder.store.accept(Event.ChangeSearchText(it))
                    }
                )
            }
        }

        // Content branches have a fixed precedence: loading, then service error, then search
        // error, then the list. For example, if isLoading and isError are both true, only the
        // spinner shows.
        if (state.value.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = colorResource(R.color.progress_indicator),
                    strokeWidth = 3.dp
                )
            }
        } else if (state.value.isError) {
            // Retry sends Event.Retry to the store; any new loading or list state comes back
            // through uiState.
            ServiceError(
                modifier = Modifier.fillMaxSize(),
                onClickRetryButton = {
                    binder.store.accept(Event.Retry)
                }
            )
        } else if (state.value.search.errorText != null) {
            // Reached only when errorText is non-null; the title is left empty and only the
            // message text is shown.
            CustomError(
                modifier = Modifier.fillMaxSize(),
                painter = painterResource(id = R.mipmap.ic_search_error),
                title = "",
                message = state.value.search.errorText!!
            )
        } else {

            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // Rows are keyed by position, and a tap only sends SelectItem with the row id. Any
                // reported selection arrives later through labels.
                items(state.value.items) { item ->
                    Item(
                        item = item,
                        onClick = {
                            binder.store.accept(Event.SelectItem(item.id))
                        }
                    )
                }
            }
        }
    }
}
