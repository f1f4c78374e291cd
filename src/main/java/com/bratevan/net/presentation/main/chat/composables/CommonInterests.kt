/*
 * Draws a rounded card with a message about interests two people share, built from a
 * CommonInterestsData value. Nothing is shown when the data is marked hidden. Otherwise the card
 * shows an optional emoji line above an HTML message, centred in a column. Callers pass the
 * modifier that places the card.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bratevan.net.presentation.common.composables.emoji
import belrevia.core.utils.presentation.common.HtmlTextView
import date123.me.dating.app.R

@Composable
fun CommonInterests(
    commonInterestsData: CommonInterestsData,
    modifier: Modifier,
) {
    // Returning early emits no layout at all, so a hidden card takes no space in its parent.
    if (!commonInterestsData.visible) {
        return
    }


    // Background and border use the same 15dp shape so the fill and outline line up. Padding comes
    // last, so the 20dp inset sits inside the border.
    Box(
        modifier = modifier
            .wrapContentSize()
            .background(
                color = colorResource(id = R.color.background_dialog),
                shape = RoundedCornerShape(15.dp)
            )
            .border(
                width = 0.5.dp,
                color = colorResource(id = R.color.button_colorPrimary_30),
                shape = RoundedCornerShape(15.dp)
            )
            .padding(20.dp)

    ) {


        Column(
            modifier = Modifier.wrapContentSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With an empty emoji title, both the text and its 16dp spacer are skipped, so the
            // message starts at the top of the card.
            if (commonInterestsData.emojiTitle.isNotEmpty()) {
                Text(
                    text = commonInterestsData.emojiTitle,
                    fontSize = 32.sp,
                    textAlign = TextAlign.Center,
                    style = emoji.copy(letterSpacing = 2.sp)
                )
                Spacer(
                    modifier = Modifier
                        .height(16.dp)
                )
            }

            // The message is treated as HTML markup, not plain text.
            HtmlTextView(
                html = commonInterestsData.message,
                color = colorResource(id = R.color.text_medium_contrast),
                fontSize = 16.sp,
            )
        }

    }

}
