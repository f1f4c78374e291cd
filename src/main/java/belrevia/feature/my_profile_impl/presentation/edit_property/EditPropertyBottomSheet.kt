/*
 * Renders the modal bottom sheets for editing one profile property: free text, a value picked on a
 * wheel spinner, a capped multi-select list, a searchable single-select list, and a date. Most
 * sheets remember the starting value and a separate working value. The shared DragHandle shows
 * Save only when the two differ, and Save passes the working value to the caller's callback before
 * the sheet hides. Hiding runs sheetState.hide() in a coroutine, and onDismissRequest is called
 * only after that job completes with the sheet no longer visible. EditPropertyItem draws each list
 * row, and isLastItemVisible decides whether the select sheet grows to full height.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.request.CachePolicy
import coil.request.ImageRequest
import belrevia.core.resources.dialogBackground
import belrevia.core.resources.lineDividerMuted
import belrevia.core.resources.textHighContrast
import belrevia.core.resources.toolbarBackground
import belrevia.core.resources.toolbarIcon
import belrevia.core.utils.presentation.common.AlertDialogUIData
import belrevia.core.utils.presentation.common.AlertDialog
import belrevia.core.utils.presentation.common.DatePickerSpinner
import belrevia.core.utils.presentation.common.noRippleClickable
import belrevia.core.utils.presentation.common.composables.AppTextField
import belrevia.core.utils.presentation.common.composables.requestFocusSafely
import belrevia.core.utils.presentation.common.composables.ImageUrl
import belrevia.core.utils.presentation.common.composables.ValuePickerSpinner
import belrevia.feature.my_profile_impl.R
import kotlinx.coroutines.launch

/**
 * Edits one line of text. Both state holders are created by remember without keys, so they are
 * seeded from editPropertyType.value on the first composition only. A new editPropertyType passed
 * in later changes neither the field nor the Save comparison.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EditPropertyTextBottomSheet(
    title: String,
    editPropertyType: EditPropertyType.Text,
    onChangeValue: (String) -> Unit,
    onDismissRequest: () -> Unit,
) {
    val colors = MaterialTheme.colors

    val coroutineScope = rememberCoroutineScope()

    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // initialText is the baseline that isSaveShown compares against, and text is the working copy.
    // They are compared by value: if "Anna" is edited to "Ann" and then typed back to "Anna", Save
    // hides again.
    val initialText = remember {
        mutableStateOf(editPropertyType.value)
    }

    val text = remember {
        mutableStateOf(initialText.value)
    }

    val focusRequester = remember { FocusRequester() }

    // invokeOnCompletion runs when the hide job ends, whether it finished or was cancelled. The
    // isVisible check means onDismissRequest fires only when the sheet actually ended hidden, so
    // an interrupted hide leaves the sheet in the caller's composition.
    fun hideBottomSheetAndDismiss() {
        coroutineScope
            .launch { sheetState.hide() }
            .invokeOnCompletion {
                if (!sheetState.isVisible) {
                    onDismissRequest()
                }
            }
    }

    // A dismissal from outside the sheet (a scrim tap, swipe or back) goes through this
    // onDismissRequest, which requests focus on the field via requestFocusSafely before notifying
    // the caller. The close and Save buttons instead go through hideBottomSheetAndDismiss.
    ModalBottomSheet(
        onDismissRequest = {
            focusRequester.requestFocusSafely()
            onDismissRequest()
        },
        sheetState = sheetState,
        containerColor = colors.dialogBackground,
        shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        dragHandle = {
            DragHandle(
                title = title,
                isSaveShown = initialText.value != text.value,
                onSave = {
                    onChangeValue(text.value)
                    hideBottomSheetAndDismiss()
                },
                onCancel = {
                    hideBottomSheetAndDismiss()
                }
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(36.dp))

                // Every keystroke is written into text. This recomposes the drag handle and
                // re-evaluates whether Save is shown.
                AppTextField(
                    Modifier.fillMaxWidth(),
                    true,
                    "",
                    text.value,
                    focusRequester = focusRequester,
                    singleLine = true,
                    onValueChange = {
                        text.value = it
                    }
                )

                Spacer(modifier = Modifier.height(36.dp))
            }
            LaunchedEffect(Unit) {
                // Keyed on Unit, so focus is requested once when the content enters composition,
                // not on every recomposition.
                focusRequester.requestFocusSafely()
            }
        }
    )
}


/**
 * Lets the user pick one id from editPropertyType.items on a wheel spinner. Save passes that id to
 * onChangeValue, and outside dismissal goes straight to the caller's onDismissRequest.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EditPropertyDimensionBottomSheet(
    title: String,
    editPropertyType: EditPropertyType.Dimension,
    onChangeValue: (String) -> Unit,
    onDismissRequest: () -> Unit
) {
    val colors = MaterialTheme.colors

    val coroutineScope = rememberCoroutineScope()

    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    fun hideBottomSheetAndDismiss() {
        coroutineScope
            .launch { sheetState.hide() }
            .invokeOnCompletion {
                if (!sheetState.isVisible) {
                    onDismissRequest()
                }
            }
    }

    // selectedId is the id of the first item flagged isSelected, or null when none is. For
    // example, with no flagged item and a defaultId of "180", selectedId is null and value is
    // "180". Save is then shown at once and would submit the default untouched. If value is null,
    // Save skips onChangeValue but still hides the sheet.
    val selectedId = remember {
        mutableStateOf(editPropertyType.items.find { it.isSelected }?.id)
    }

    // Falls back to the default value when nothing is selected yet
    val value = remember { mutableStateOf(selectedId.value ?: editPropertyType.defaultId) }

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = colors.dialogBackground,
        shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        dragHandle = {
            DragHandle(
                title = title,
                isSaveShown = value.value != selectedId.value,
                onSave = {
                    value.value?.let { onChangeValue(it) }
                    hideBottomSheetAndDismiss()
                },
                onCancel = {
                    hideBottomSheetAndDismiss()
                }
            )
        },
        content = {
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 64.dp),
                contentAlignment = Alignment.Center
            ) {
                // The spinner's start position comes from the original selectedId, not from the
                // working value. When no item matches, the index is -1 and is passed to
                // ValuePickerSpinner as is.
                val selectedIndex = editPropertyType.items.indexOfFirst {
                    it.id == selectedId.value
                }

                // The spinner receives (id, title) pairs and reports back the chosen id, which
                // becomes the working value.
                val items = editPropertyType.items.map {
                    it.id to it.title
                }

                ValuePickerSpinner(Modifier, selectedIndex, items) {
                    value.value = it
                }
            }
        }
    )
}


/**
 * Lets the user pick several ids, up to editPropertyType.maxItems. Save submits the whole list to
 * onSelectItems.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EditPropertyMultiSelectBottomSheet(
    title: String,
    editPropertyType: EditPropertyType.Multiselect,
    onSelectItems: (List<String>) -> Unit,
    onDismissRequest: () -> Unit
) {
    val colors = MaterialTheme.colors

    val coroutineScope = rememberCoroutineScope()

    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Drives the limit dialog composed after the sheet. A tap that would exceed maxItems sets it,
    // and the dialog's dismiss lambda clears it.
    val alertDialogState = remember {
        mutableStateOf(false)
    }

    // Starts from the flagged items in list order, and initialSelectedIds snapshots that list.
    // Save visibility uses list equality, which depends on order. For example, deselecting A and
    // reselecting it turns [A, B] into [B, A], so Save stays shown.
    val selectedIds = remember {
        mutableStateOf(editPropertyType.items.filter { it.isSelected }.map { it.id })
    }
    val initialSelectedIds = remember {
        mutableStateOf(selectedIds.value)
    }

    fun hideBottomSheetAndDismiss() {
        coroutineScope
            .launch { sheetState.hide() }
            .invokeOnCompletion {
                if (!sheetState.isVisible) {
                    onDismissRequest()
                }
            }
    }

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = colors.dialogBackground,
        shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        dragHandle = {
            DragHandle(
                title = title,
                isSaveShown = selectedIds.value != initialSelectedIds.value,
                onSave = {
                    onSelectItems(selectedIds.value)
                    hideBottomSheetAndDismiss()
                },
                onCancel = {
                    hideBottomSheetAndDismiss()
                }
            )
        },
        content = {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Rows are keyed by item.id, and LazyColumn requires keys to be unique, so ids
                // must not repeat within items.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    editPropertyType.items.forEach { item ->
                        item(item.id) {
                            EditPropertyItem(
                                property = item,
                                isChecked = selectedIds.value.contains(item.id),
                                onClick = {
                                    if (selectedIds.value.contains(item.id)) {
                                        // Each change assigns a new list instead of mutating in
                                        // place, because the state only reacts to a new value.
                                        // Assigning one recomposes the checkmarks and the Save
                                        // check. remove drops the first matching id.
                                        selectedIds.value = selectedIds.value.toMutableList().apply {
                                            remove(item.id)
                                        }
                                    } else if (selectedIds.value.size >= editPropertyType.maxItems) {
                                        // Selection limit reached, tell the user instead of adding
                                        alertDialogState.value = true
                                    } else {
                                        // The removal branch is checked before the limit. With
                                        // maxItems 3 and three ids selected, tapping a selected
                                        // row still removes it. Tapping a fourth, unselected row
                                        // opens the dialog instead of adding it.
                                        selectedIds.value = selectedIds.value.toMutableList().apply {
                                            add(item.id)
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    )

    // maxItems is the format argument of select_limit_message.
    val message = stringResource(
        id = R.string.select_limit_message,
        editPropertyType.maxItems
    )
    // Composed on every recomposition alongside the sheet. alertDialogState.value is passed in
    // with the message, and the trailing lambda resets it to false.
    AlertDialog(
        AlertDialogUIData(
            "", message, alertDialogState.value
        )
    ) { alertDialogState.value = false }
}


/**
 * Shows a searchable single-choice list. Tapping a row reports the id and closes the sheet at
 * once, so this sheet has no Save.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EditPropertySelectBottomSheet(
    title: String,
    editPropertyType: EditPropertyType.Select,
    onSelectItem: (String) -> Unit,
    onDismissRequest: () -> Unit
) {
    val colors = MaterialTheme.colors

    val coroutineScope = rememberCoroutineScope()

    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    val listState = rememberLazyListState()

    // Kept across recreation by rememberSaveable. It is only ever set to true, so once the list
    // overflows, the sheet stays full height even if a later search shortens the list.
    val isScrollable = rememberSaveable {
        mutableStateOf(false)
    }

    // Holds the initially flagged id and seeds selectedId. After that, only selectedId drives the
    // checkmark.
    val properTypeId = remember {
        mutableStateOf(editPropertyType.items.find { it.isSelected }?.id)
    }

    val selectedId = remember {
        mutableStateOf(properTypeId.value)
    }

    // Holds the search query. An empty query shows every item.
    val text = rememberSaveable {
        mutableStateOf("")
    }

    // derivedStateOf recomputes only when a state it reads, here text, changes. editPropertyType
    // is the one captured on the first composition. Matching is a case-insensitive substring test,
    // so a query of "ber" keeps a title like "Amber".
    val items by remember {
        derivedStateOf {
            if (text.value.isEmpty()) {
                editPropertyType.items
            } else {
                editPropertyType.items.filter { it.title.contains(text.value, ignoreCase = true) }
            }
        }
    }

    fun hideBottomSheetAndDismiss() {
        coroutineScope
            .launch { sheetState.hide() }
            .invokeOnCompletion {
                if (!sheetState.isVisible) {
                    onDismissRequest()
                }
            }
    }

    // The list does not fit on screen, so the sheet takes the full height
    LaunchedEffect(listState) {
        // snapshotFlow re-emits whenever the list layout changes. Before the first layout,
        // totalItemsCount is 0 and isLastItemVisible is false, so the count guard keeps this from
        // reporting an overflow early. With a header plus 20 rows and indexes 0 to 7 visible, it
        // yields true.
        snapshotFlow {
            listState.layoutInfo.totalItemsCount > 0 && !listState.isLastItemVisible()
        }.collect { notFitting ->
            if (notFitting) {
                isScrollable.value = true
            }
        }
    }

    // The close icon only hides the sheet, and no Save is offered because tapping a row commits
    // the choice.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = colors.dialogBackground,
        shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        dragHandle = {
            DragHandle(
                title = title,
                isSaveShown = false,
                onCancel = {
                    hideBottomSheetAndDismiss()
                }
            )
        },
        content = {
            Column(
                modifier = if (isScrollable.value) {
                    // Once the list overflows, the Column fills the sheet's full height. Otherwise
                    // it wraps its content.
                    Modifier.fillMaxSize()
                } else {
                    Modifier.fillMaxWidth()
                },
            ) {

                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth(),
                    state = listState
                ) {
                    // The search field is the first lazy item, so it scrolls with the rows and
                    // counts toward totalItemsCount. Its fixed key "Header" shares the key space
                    // with the item ids.
                    item("Header") {
                        AppTextField(
                            modifier = Modifier
                                .fillMaxWidth(),
                            label = "",
                            value = text.value,
                            onValueChange = {
                                text.value = it
                            }
                        )
                    }

                    // Rows come from the filtered items. A click sets selectedId before reporting
                    // the id and hiding, so the checkmark moves while the sheet animates out.
                    items.forEach { item ->
                        item(item.id) {
                            EditPropertyItem(
                                property = item,
                                isChecked = selectedId.value == item.id,
                                onClick = {
                                    selectedId.value = item.id
                                    onSelectItem(item.id)
                                    hideBottomSheetAndDismiss()
                                }
                            )
                        }
                    }
                }
            }
        }
    )
}


/**
 * Draws one tappable list row: an optional icon, a title taking the remaining width, and a
 * checkmark, with a divider underneath.
 */
@Composable
internal fun EditPropertyItem(
    property: Item,
    isChecked: Boolean,
    onClick: () -> Unit
) {
    val colors = MaterialTheme.colors

    val context: Context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = onClick
            ),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With an icon, a 24dp image is loaded through a request that has memory and disk
            // caching enabled, followed by an 8dp gap. Without one, both are left out and the
            // title starts at the row padding.
            property.icon?.let {
                Box(
                    modifier = Modifier.size(24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    ImageUrl(
                        Modifier.fillMaxSize(),
                        ImageRequest.Builder(context)
                            .data(it)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .build(),
                        ContentScale.Fit
                    )
                }

                Spacer(modifier = Modifier.width(8.dp))
            }

            Text(
                modifier = Modifier.weight(1f),
                text = property.title,
                style = TextStyle(
                    color = colors.textHighContrast,
                    fontSize = 16.sp,
                )
            )

            Spacer(modifier = Modifier.width(16.dp))

            // The checkmark is always laid out and only toggled by alpha, so checking a row never
            // changes the width left for the title.
            Image(
                modifier = Modifier
                    .size(24.dp)
                    .alpha(if (isChecked) 1f else 0f),
                painter = painterResource(id = R.mipmap.ic_check),
                contentDescription = null,
            )
        }

        // Padding comes before background in the modifier chain, so the 0.5dp divider colour is
        // drawn only inside the padded area. This insets it 8dp from the start.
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
 * Replaces the sheet's default drag handle with a 52dp toolbar. It holds a close icon that calls
 * onCancel, a single-line ellipsized title, and an optional Save label.
 */
@Composable
private fun DragHandle(
    title: String,
    isSaveShown: Boolean,
    onSave: (() -> Unit)? = null,
    onCancel: () -> Unit
) {
    val colors = MaterialTheme.colors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(colors.toolbarBackground)
            .padding(start = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.mipmap.ic_close),
            contentDescription = null,
            modifier = Modifier.noRippleClickable { onCancel() },
            tint = colors.toolbarIcon
        )

        Spacer(modifier = Modifier.width(20.dp))

        Text(
            modifier = Modifier.weight(1f),
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight(600),
                textAlign = TextAlign.Start,
                lineHeight = 22.sp
            )
        )

        // Save is composed only when isSaveShown is true. onSave defaults to null, in which case
        // tapping Save does nothing. The select sheet passes false and no onSave.
        if (isSaveShown) {
            Spacer(modifier = Modifier.width(16.dp))

            Text(
                modifier = Modifier.clickable { onSave?.invoke() },
                text = stringResource(id = R.string.save),
                color = colors.toolbarIcon,
                fontSize = 11.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}


/**
 * Edits a date held as a Long. Save passes the picked value to onChangeDateTime.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EditPropertyDateBottomSheet(
    title: String,
    editPropertyType: EditPropertyType.Date,
    onChangeDateTime: (Long) -> Unit,
    onDismissRequest: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()

    val colors = MaterialTheme.colors

    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // presetDate is captured once as the baseline, and selectedDate is the working copy. The
    // spinner is fed editPropertyType.date and minDate/maxDate directly. Each value it reports has
    // its time property stored in selectedDate, and Save appears once that differs from the
    // preset.
    val presetDate = remember {
        mutableLongStateOf(editPropertyType.date)
    }

    val selectedDate = remember {
        mutableLongStateOf(presetDate.longValue)
    }

    fun hideBottomSheetAndDismiss() {
        coroutineScope
            .launch { sheetState.hide() }
            .invokeOnCompletion {
                if (!sheetState.isVisible) {
                    onDismissRequest()
                }
            }
    }

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = colors.dialogBackground,
        shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        dragHandle = {
            DragHandle(
                title = title,
                isSaveShown = selectedDate.longValue != presetDate.longValue,
                onSave = {
                    onChangeDateTime(selectedDate.longValue)
                    hideBottomSheetAndDismiss()
                },
                onCancel = {
                    hideBottomSheetAndDismiss()
                }
            )
        },
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 64.dp),
                contentAlignment = Alignment.Center
            ) {
                DatePickerSpinner(
                    minDate = editPropertyType.minDate,
                    maxDate = editPropertyType.maxDate,
                    dateMillis = editPropertyType.date,
                    onChangeDateTime = {
                        selectedDate.longValue = it.time
                    }
                )
            }
        }
    )
}


/**
 * Compares the index of the last laid-out item with the final index. With 21 items and indexes 0
 * to 7 visible, 7 is not 20, so the result is false. A partly shown last item counts as visible.
 * With nothing laid out, lastOrNull is null, and null never equals -1, so the result is false.
 */
fun LazyListState.isLastItemVisible(): Boolean {
    return layoutInfo.visibleItemsInfo.lastOrNull()?.index == layoutInfo.totalItemsCount - 1
}
