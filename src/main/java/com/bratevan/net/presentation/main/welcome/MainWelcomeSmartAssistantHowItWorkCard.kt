/*
 * Supplies the smart assistant's "how it works" hint as a composable lambda: light gray text
 * inside a translucent black rounded box. Callers pass or invoke content wherever a composable
 * slot is expected.
 */
package com.bratevan.net.presentation.main.welcome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import date123.me.dating.app.R

internal object MainWelcomeSmartAssistantHowItWorkCard {

    val content: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .background(
                    color = Color.Black.copy(alpha = 0.8f),
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(12.dp)
        ) {
            Text(
                text = stringResource(R.string.main_welcome_titles_smart_assistance_how_it_work),
                style = LocalTextStyle.current.copy(
                    color = Color.LightGray,
                    fontSize = 12.sp, textAlign = TextAlign.Start, lineHeight = 16.sp
                )
            )
        }
    }
}
