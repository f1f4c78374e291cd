/*
 * AlertDialog shows an optional title, a message and one button inside ContentDialog, but only
 * while data.visible is true. ContentDialog wraps any content in a Dialog window with a full-width
 * rounded Surface. Back press, an outside touch and the button all call the same onDismissRequest.
 * The dialog stays on screen until the caller sets visible to false.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import belrevia.core.utils.R

@Composable
fun AlertDialog(data: AlertDialogUIData, onDismissRequest: () -> Unit) {
    // When visible is false nothing is composed, so the Dialog window leaves the screen.
    // Recomposing with true shows it again.
    if (data.visible) {
        ContentDialog(onDismissRequest = onDismissRequest) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // An empty title skips both the title text and its spacer, so the message becomes
                // the first row.
                if (data.title.isNotEmpty()) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        text = data.title,
                        color = colorResource(R.color.I),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    // This gap adds to the 16dp padding already on the title and message texts.
                    Spacer(Modifier.size(16.dp))
                }
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    text = data.message,
                    color = colorResource(R.color.I),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
                // Clipping before clickable bounds the ripple to the pill shape that
                // RoundedCornerShape(50) draws.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(
                                color = colorResource(R.color.n)),
                            onClick = onDismissRequest
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        modifier = Modifier.padding(16.dp, 8.dp),
                        text = stringResource(R.string.C),
                        color = colorResource(R.color.I),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(Modifier.size(8.dp))
            }
        }
    }
}

/**
 * The default DialogProperties dismiss on back press and on an outside touch. Callers can pass
 * different ones.
 */
@Composable
fun ContentDialog(
    properties: DialogProperties = DialogProperties(),
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties
    ) {
        // The Surface spans the dialog width minus 16dp on each side, with 16dp corners and no
        // shadow.
        Surface(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            RoundedCornerShape(16.dp),
            color = colorResource(R.color.l),
            elevation = 0.dp
        ) { content() }
    }
}
