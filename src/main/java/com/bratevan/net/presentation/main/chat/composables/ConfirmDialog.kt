/*
 * Renders Material alert dialogs for yes/no confirmations and single-button notices, composing
 * them only while the data's visibility flag is true. One ConfirmDialog overload hands clicks to
 * plain callbacks; the other reads optional UIEvents from its data and passes them to an event
 * executor. OkDialog sends the same event for both the OK click and an outside dismissal. The
 * dialogs never hide themselves: the caller must clear visibility in response to these callbacks
 * or events. Every button label goes through StylizedText, so all buttons share padding, color and
 * text style.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bratevan.net.presentation.common.composables.textStyle
import com.bratevan.net.presentation.main.chat.UIEvent
import date123.me.dating.app.R

/**
 * Button titles fall back to string resources when the data leaves them null, then are uppercased.
 * For example, a null confirmButtonTitle shows R.string.yes in capitals.
 */
@Composable
fun ConfirmDialog(
    data: ConfirmDialogData,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // When visibility is false nothing is composed, so the dialog closes only once the caller's
    // state changes and recomposition runs.
    if (data.visibility) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                StylizedText(
                    modifier = Modifier
                        .clickable {
                            // Only the callback runs here; if onConfirm does not change the state
                            // that feeds visibility, the dialog stays on screen.
                            onConfirm()
                        }.padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                    text = (data.confirmButtonTitle ?: stringResource(R.string.yes)).uppercase()
                )
            },
            dismissButton = {

                StylizedText(
                    modifier = Modifier.clickable {
                        onDismiss()
                    }.padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                    text = (data.dismissButtonTitle ?: stringResource(R.string.common_cancel)).uppercase()
                )
            },
            text = {
                Text(
                    text = data.message,
                    color = colorResource(id = R.color.text_high_contrast)
                )
            },
            backgroundColor = colorResource(id = R.color.background_dialog),
        )
    }
}


/**
 * Event-driven variant. Confirm, dismiss and outside-dismiss each map to a separate nullable event
 * in the data.
 */
@Composable
fun ConfirmDialog(
    data: ConfirmDialogData,
    eventExecutor: (UIEvent) -> Unit,
) {
    if (data.visibility) {
        AlertDialog(
            onDismissRequest = {
                data.onDismissRequest?.let(eventExecutor)
            },
            confirmButton = {
                StylizedText(
                    modifier = Modifier.clickable {
                        // let runs only for a non-null event, so a null confirmAction leaves the
                        // button clickable but without effect.
                        data.confirmAction?.let(eventExecutor)
                    }.padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                    text = (data.confirmButtonTitle ?: stringResource(R.string.yes)).uppercase()
                )
            },
            dismissButton = {
                StylizedText(
                    modifier = Modifier.clickable {
                        data.dismissAction?.let(eventExecutor)
                    }.padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                    text = (data.dismissButtonTitle ?: stringResource(R.string.common_cancel)).uppercase()
                )
            },
            text = {
                Text(
                    text = data.message,
                    color = colorResource(id = R.color.text_high_contrast)
                )
            },
            backgroundColor = colorResource(id = R.color.background_dialog),
        )
    }
}


/**
 * Single-button notice that has no separate confirm action.
 */
@Composable
fun OkDialog(
    data: OkDialogData,
    eventExecutor: (UIEvent) -> Unit,
) {
    if (data.visibility) {
        // The OK label sits in the dismissButton slot while confirmButton stays empty, so the
        // dialog shows one button.
        AlertDialog(
            onDismissRequest = {
                eventExecutor(data.event)
            },
            confirmButton = { },
            modifier = Modifier,
            dismissButton = {
                StylizedText(
                    modifier = Modifier
                        .clickable {
                            eventExecutor(data.event)
                        }.padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                    text = stringResource(R.string.ok).uppercase(),
                )
            },
            text = {
                Text(
                    text = data.message,
                    color = colorResource(id = R.color.text_high_contrast)
                )
            },
            backgroundColor = colorResource(id = R.color.background_dialog),
        )
    }
}

/**
 * Shared label style for all dialog buttons: the primary button color plus the common textStyle.
 */
@Composable
private fun StylizedText(modifier: Modifier, text: String) =
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(id = R.color.button_colorPrimary),
        style = textStyle()
    )
