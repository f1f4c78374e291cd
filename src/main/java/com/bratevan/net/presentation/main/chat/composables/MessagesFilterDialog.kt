/*
 * Shows a modal message-filter dialog whose content depends on a MessagesFilterDialogState. Idle
 * shows nothing, Loading shows a spinner, Success lists one switch row per item, and Error shows
 * the message text. Each row keeps its own toggle state, seeded once from the item's checked flag.
 * A coroutine effect reports only user-driven changes up through setChecked, which the dialog
 * turns into onSwitchItem(item.id, checked). Divider separates the header, the section title and
 * every row.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import belrevia.core.utils.presentation.common.robotoRegular
import date123.me.dating.app.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach

/**
 * Draws a full-width 1dp horizontal rule used between every block of the dialog.
 */
@Composable
private fun Divider() {
    Box(modifier = Modifier
            .background(color = colorResource(id = R.color.color_black_5), shape = RectangleShape)
            .fillMaxWidth()
            .height(1.dp)
    )
}

/**
 * Draws one labelled switch row that owns its toggle state locally and tells the caller only about
 * changes after the first composition.
 */
@Composable
private fun Item(title: String, checked: Boolean, setChecked: (Boolean) -> Unit) {
    // remember has no key, so this value is seeded from checked only once; later changes to the
    // checked argument do not reset the switch, and the row shows its own state instead.
    var isChecked by remember { mutableStateOf(checked) }
    
    // Tapping anywhere on the row flips the same state the Switch shows, so the whole 50dp-minimum
    // row acts as the toggle target.
    ConstraintLayout(modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 50.dp)
            .clickable { isChecked = !isChecked }) {
        val (text, switch) = createRefs()
        
        Text(
                text = title,
                color = colorResource(id = R.color.text_high_contrast),
                fontSize = 14.sp,
                fontFamily = robotoRegular,
                textAlign = TextAlign.Center,
                modifier = Modifier.constrainAs(ref = text) {
                    // The label is bounded between the parent start and the switch, so a long
                    // title cannot run under the switch.
                    linkTo(
                            start = parent.start,
                            end = switch.start,
                            startMargin = 8.dp,
                            endMargin = 4.dp
                    )
                    linkTo(
                            top = parent.top,
                            bottom = parent.bottom
                    )
                    width = Dimension.wrapContent
                }
        )
        
        // onCheckedChange ignores the value passed in and negates the current state, giving the
        // same result as a row tap.
        Switch(
                checked = isChecked,
                onCheckedChange = { isChecked = !isChecked },
                modifier = Modifier.constrainAs(ref = switch) {
                    end.linkTo(parent.end, 4.dp)
                    linkTo(
                            top = parent.top,
                            bottom = parent.bottom
                    )
                },
                colors = SwitchDefaults.colors(
                        checkedThumbColor = colorResource(id = R.color.button_colorPrimary),
                        uncheckedThumbColor = colorResource(id = R.color.button_colorPrimary_30),
                        uncheckedTrackColor = colorResource(id = R.color.colorPrimary_immutable_inactive)
                )
        )
    }
    
    // Skips the initial emission so only user changes are reported
    LaunchedEffect(key1 = Unit) {
        // onEach runs before distinctUntilChanged, so counter counts every value reaching onEach,
        // including the initial one. Example: the switch starts false, so counter becomes 0 and
        // the value is dropped; a tap emits true, counter becomes 1, and setChecked(true) is
        // called.
        var counter = -1
        // Because the effect is keyed on Unit, it starts once per row instance and keeps calling
        // the setChecked passed in on that first composition.
        snapshotFlow { isChecked }
                .onEach { counter++ }
                .distinctUntilChanged()
                .collect {
                    if (counter > 0) {
                        setChecked(it)
                    }
                }
    }
}

/**
 * Callers drive the dialog only through state. onSwitchItem receives the item id and the new
 * value, and onDismissRequest is called from the close icon and from the dialog's own dismiss
 * request.
 */
@Composable
fun MessagesFilterDialog(
        state: MessagesFilterDialogState = MessagesFilterDialogState.Idle,
        onSwitchItem: (name: String, checked: Boolean) -> Unit,
        onDismissRequest: () -> Unit
) {

    // An Idle state returns before Dialog is composed, so no window is shown at all.
    if (state == MessagesFilterDialogState.Idle) return
    // Clicks outside are disabled, so the dialog closes only through the close icon or the
    // platform dismiss request, such as the back button.
    Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties(dismissOnClickOutside = false)) {

        // The transparent full-screen surface lets the rounded card below be placed inside the
        // dialog window without a visible backing.
        Surface(
                modifier = Modifier.fillMaxSize(),
                color = Color.Transparent,
        ) {
            // wrapContentSize(unbounded = true) sizes the card to its content and centres it
            // within the available space.
            Column(
                    modifier = Modifier
                            .wrapContentSize(unbounded = true)
                            .background(
                                    color = colorResource(id = R.color.background_color_accent),
                                    shape = RoundedCornerShape(size = 16.dp)
                            ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
            ) {
                // Header row with the title on the left and the close icon pinned to the right
                // edge.
                ConstraintLayout(modifier = Modifier
                        .fillMaxWidth()) {
                    val (title, icon) = createRefs()
                    
                    Text(
                            text = stringResource(id = R.string.setting_category_message_filter),
                            color = colorResource(id = R.color.text_high_contrast),
                            fontSize = 18.sp,
                            fontFamily = robotoRegular,
                            modifier = Modifier
                                    .padding(
                                            start = 32.dp,
                                            top = 0.dp,
                                            end = 0.dp,
                                            bottom = 0.dp
                                    )
                                    .constrainAs(ref = title) {
                                        // The title is linked between the parent start and the
                                        // close icon, and the 32dp start padding is applied before
                                        // the constraint.
                                        linkTo(
                                                start = parent.start,
                                                end = icon.start
                                        )
                                        linkTo(
                                                top = parent.top,
                                                bottom = parent.bottom
                                        )
                                    })
                    
                    // The 48dp box with 12dp padding leaves a 24dp glyph. Because clickable comes
                    // after padding in the chain, taps register on that inner 24dp area.
                    Icon(
                            painter = painterResource(id = R.mipmap.ic_close),
                            contentDescription = null,
                            modifier = Modifier
                                    .size(48.dp)
                                    .padding(12.dp)
                                    .constrainAs(ref = icon) {
                                        end.linkTo(parent.end)
                                        linkTo(
                                                top = parent.top, bottom = parent.bottom
                                        )
                                    }
                                    .clickable(onClick = { onDismissRequest() }),
                            tint = colorResource(id = R.color.dialog_menu_icons_color)
                    )
                }
                
                // Divider between the header and the state-specific body.
                Divider()
                
                // The body switches on state. The else branch covers Idle, which has already
                // returned, and renders nothing.
                when (state) {
                    MessagesFilterDialogState.Loading -> {
                        // A fixed 72dp-high box keeps the card height steady while the 24dp
                        // spinner is centred in it.
                        Box(
                                modifier = Modifier
                                        .height(72.dp)
                                        .fillMaxWidth(), contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(
                                    modifier = Modifier.size(24.dp),
                                    color = colorResource(id = R.color.button_colorPrimary),
                                    strokeWidth = 3.dp
                            )
                        }
                    }
                    is MessagesFilterDialogState.Success -> {
                        // Success layout: a shaded section title, a divider, then each item
                        // followed by its own divider, and finally a bottom spacer.
                        Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                    text = state.title,
                                    color = colorResource(id = R.color.text_medium_contrast),
                                    fontSize = 14.sp,
                                    fontFamily = robotoRegular,
                                    modifier = Modifier
                                            .background(color = colorResource(id = R.color.background_dialog_dark))
                                            .fillMaxWidth()
                                            .padding(
                                                    start = 8.dp,
                                                    top = 16.dp,
                                                    end = 8.dp,
                                                    bottom = 16.dp
                                            ),
                            )
                            Divider()
                            // key(item.id) ties each row's remembered switch state and its effect
                            // to the item id rather than to its position. Without it, reordering
                            // or removing items would move states onto the wrong rows.
                            state.items.forEach { item ->
                                key(item.id) {
                                    // setChecked closes over item.id, so every reported change
                                    // reaches onSwitchItem with the id of the row that changed.
                                    Item(
                                            title = item.title,
                                            checked = item.checked,
                                            setChecked = {
                                                onSwitchItem(item.id, it)
                                            }
                                    )
                                }
                                Divider()
                            }
                            
                            // Empty 24dp box that adds bottom space below the last divider inside
                            // the rounded card.
                            androidx.compose.foundation.layout.Box(
                                    modifier = Modifier
                                            .fillMaxWidth()
                                            .height(24.dp)
                            )
                        }
                    }
                    is MessagesFilterDialogState.Error -> {
                        // The Error state shows only the message text, full width, with no retry
                        // control.
                        Text(
                                text = state.message,
                                modifier = Modifier.fillMaxWidth()
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}
