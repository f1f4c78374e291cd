/*
 * Shows a full-screen modal that asks the user to confirm removing a like. It lays out a title
 * with a close icon, an image, a message, a cancel button and a confirm button. A dismiss request
 * from the dialog, the close icon and the cancel button all call onDismissRequest. Only the
 * confirm button calls onClickConfirmButton. The composable holds no visibility state, so the
 * caller closes the dialog by no longer composing it.
 */
package belrevia.feature.like_or_not.impl.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import belrevia.core.resources.brand
import belrevia.core.resources.dialogBackground
import belrevia.core.resources.textHighContrast
import belrevia.core.utils.presentation.common.RoundedIconButton
import belrevia.core.utils.presentation.common.clickableWithoutRipple
import belrevia.feature.like_or_not.R

@Composable
internal fun UnlikeConfirmDialog(
    onDismissRequest:() -> Unit,
    onClickConfirmButton: (() -> Unit)
) {

    // Reads the theme colors once so that the dialogBackground, textHighContrast and brand
    // extensions all come from the current MaterialTheme.
    val colors = MaterialTheme.colors

    // Setting usePlatformDefaultWidth to false lets the dialog window span the whole screen, so
    // the black backdrop below can fill it instead of being clipped to the platform's default
    // dialog width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        ),
    ) {

        // Fills the window with an opaque black backdrop and centres the card in it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Black),
            contentAlignment = Alignment.Center
        ) {
            // The card takes 77% of the available width. On a 400dp-wide window that is about
            // 308dp, which leaves about 278dp for content inside the 15dp padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.77f)
                    .background(
                        color = colors.dialogBackground,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Stacks the title and the close icon in the same space, so the icon sits over the
                // title's top-end corner.
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The 36dp side padding keeps the centred title clear of the 20dp close icon
                    // at the top end, so long titles wrap before they reach it.
                    Text(
                        text = stringResource(id = R.string.unlike_confirm_title),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 36.dp)
                            .align(Alignment.Center),
                        style = TextStyle(
                            color = colors.textHighContrast,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            lineHeight = 21.sp
                        ),

                        )


                    // Tapping the close icon dismisses the dialog the same way a platform dismiss
                    // request does, with no ripple feedback.
                    Icon(
                        painter = painterResource(id = R.mipmap.ic_close),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .align(alignment = Alignment.TopEnd)
                            .clickableWithoutRipple(onClick = { onDismissRequest() }),
                        tint = colorResource(id = R.color.close_icon_tint)
                    )
                }

                Spacer(modifier = Modifier.height(18.dp))


                // The decorative image spans 53% of the card's content width and is centred by the
                // column's alignment.
                Image(
                    painter = painterResource(id = R.mipmap.unlike_confirm_image),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(0.53f)
                )


                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = stringResource(id = R.string.unlike_confirm_message),
                    style = TextStyle(
                        color = colors.textHighContrast,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    ),
                )

                Spacer(modifier = Modifier.height(15.dp))

                // The cancel button uses RoundedIconButton's default colours and routes to the
                // same dismiss callback as the close icon.
                RoundedIconButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 45.dp),
                    text = stringResource(id = R.string.unlike_confirm_cancel),
                    isLoading = false,
                    isIconVisible = false,
                    onClick = onDismissRequest
                )
                Spacer(modifier = Modifier.height(15.dp))

                // The confirm button shows brand-coloured text on the dialog background. Because
                // isLoading is fixed at false, it shows no progress while the caller handles the
                // confirmation.
                RoundedIconButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 45.dp),
                    text = stringResource(id = R.string.unlike_confirm_ok),
                    pressedColor = colors.brand,
                    backgroundColor = colors.dialogBackground,
                    contentColor = colors.brand,
                    isLoading = false,
                    isIconVisible = false,
                    onClick = onClickConfirmButton
                )
            }
        }
    }
}
