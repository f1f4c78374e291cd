/*
 * Shows a modal alert dialog with a message and two text buttons, confirm and dismiss, placed at
 * the end of a row under the message. Each label falls back to a string resource when the caller
 * passes null. The dialog hides itself only when the caller stops composing it, so onDismiss and
 * onConfirm are where the caller's visibility state must change.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import belrevia.core.utils.R

@Composable
fun ConfirmDialog(
    message: String,
    confirmText: String? = null,
    dismissText: String? = null,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // Read once so the same color feeds both backgroundColor and contentColorFor, keeping the
    // default content color matched to this surface.
    val background = colorResource(id = R.color.l)
    // Back presses and outside taps call onDismiss, the same callback the dismiss button uses, so
    // the caller cannot tell these apart.
    AlertDialog(
        onDismissRequest = onDismiss,
        buttons = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The weighted spacer takes all leftover width, so both buttons sit at the end
                    // of the row even though the arrangement is Start.
                    Spacer(modifier = Modifier.weight(1f))
                    // The clickable is applied before padding, so the padded area is also
                    // tappable. A null confirmText shows R.string.h1 instead.
                    Text(
                        text = confirmText ?: stringResource(id = R.string.h1),
                        modifier = Modifier
                            .clickable { onConfirm() }
                            .padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                        color = colorResource(id = R.color.n)
                    )
                    // A null dismissText falls back to R.string.o. Button order is confirm first,
                    // then dismiss.
                    Text(
                        text = dismissText ?: stringResource(id = R.string.o),
                        modifier = Modifier
                            .clickable { onDismiss() }
                            .padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                        color = colorResource(id = R.color.n)
                    )
                }
            }
        },
        text = {
            Text(
                text = message,
                color = colorResource(id = R.color.I)
            )
        },
        shape = RoundedCornerShape(24.dp),
        backgroundColor = background,
        contentColor = contentColorFor(background),
        properties = DialogProperties()
    )
}
