/*
 * Draws a rounded accent card that prompts for push notifications and reports the user's choice
 * only through the two callbacks it receives. The text column and a close button share one Box,
 * with the button aligned to the top end. The column's 40dp end padding, against 16dp at the
 * start, leaves space on the right for that button. Empty primary or secondary text is skipped
 * rather than leaving a blank gap.
 */
package com.bratevan.net.presentation.main.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import date123.me.dating.app.R

/**
 * A card asking to turn push notifications on: a title, two lines of text, the button that turns
 * them on and a close cross.
 */
@Composable
fun TurnOnPushNotificationsComposable(
    modifier: Modifier = Modifier,
    title: String,
    primaryText: String,
    secondaryText: String,
    onClose: () -> Unit,
    onTurnOn: () -> Unit,
) {
    // The outer padding comes before clip and background, so the 8dp stays outside the rounded
    // card instead of being filled with its colour.
    Box(
        modifier = modifier
            .padding(8.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(id = R.color.background_color_accent))
    ) {
        Column(modifier = Modifier.padding(start = 16.dp, end = 40.dp, top = 12.dp, bottom = 12.dp)) {
            Text(text = title, fontWeight = FontWeight.Bold, fontSize = 16.sp, color = colorResource(id = R.color.text_high_contrast))
            // Each optional line is left out when its text is empty, so its 4dp top padding adds
            // no space either.
            if (primaryText.isNotEmpty()) {
                Text(text = primaryText, fontSize = 14.sp, color = colorResource(id = R.color.text_high_contrast), modifier = Modifier.padding(top = 4.dp))
            }
            if (secondaryText.isNotEmpty()) {
                Text(text = secondaryText, fontSize = 13.sp, color = colorResource(id = R.color.text_light_contrast), modifier = Modifier.padding(top = 4.dp))
            }
            Button(
                onClick = onTurnOn,
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.button_colorPrimary)),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            ) {
                // The button repeats the title instead of having its own label, so the title also
                // serves as the action text.
                Text(text = title, color = Color.White)
            }
        }
        // Declared after the Column, so the Box draws it on top and it gets taps in the corner it
        // shares with the text.
        IconButton(onClick = onClose, modifier = Modifier.align(Alignment.TopEnd)) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null, tint = colorResource(id = R.color.color_gray))
        }
    }
}
