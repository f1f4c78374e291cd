/*
 * Draws a full-screen, scrollable page about the smart assistant: a title above the same text that
 * MainWelcomeSmartAssistantHowItWorkCard shows, with a close button in the top-end corner that
 * calls the caller's onClose.
 */
package com.bratevan.net.presentation.main.welcome

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import date123.me.dating.app.R

/**
 * Tells how the smart assistant greets new members, with a close button in the corner.
 */
@Composable
fun SmartAssistantHowItWorkScreenComposableView(onClose: () -> Unit) {
    // The Box lets the close button sit over the scrolling column rather than take a row of its
    // own, and the column's 48dp top padding leaves room for it.
    Box(modifier = Modifier.fillMaxSize()) {
        // Scroll comes before padding in the chain, so the padding scrolls with the text instead
        // of staying fixed around the viewport.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, end = 16.dp, top = 48.dp, bottom = 16.dp)
        ) {
            Text(
                text = stringResource(id = R.string.main_welcome_smart_assistant_title),
                fontSize = 18.sp,
                color = colorResource(id = R.color.text_high_contrast),
                modifier = Modifier.fillMaxWidth()
            )
            Text(
                text = stringResource(id = R.string.main_welcome_titles_smart_assistance_how_it_work),
                fontSize = 14.sp,
                color = colorResource(id = R.color.text_light_contrast),
                modifier = Modifier.padding(top = 12.dp)
            )
        }
        // Declared after the Column, so the Box draws it on top and it receives touches in that
        // corner.
        IconButton(onClick = onClose, modifier = Modifier.align(Alignment.TopEnd)) {
            // With a null content description, accessibility services announce no label for this
            // button.
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}
