/*
 * Shows a focusable, centred popup holding a card with the smart-assistant explanation screen
 * while visible is true, and emits nothing otherwise. Both the popup's own dismissal and the inner
 * screen's callback call onDismissRequest. The caller owns visible and has to clear it there to
 * hide the popup.
 */
package com.bratevan.net.presentation.main.welcome

import android.util.Log
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

@Composable
fun MainWelcomeSmartAssistantHowItWork(visible: Boolean, onDismissRequest: () -> Unit) {
    Log.e("MainWelcomeSmartAssistantHowItWork", "visible $visible")
    if (visible) {
        Popup(
            alignment = Alignment.Center,
            onDismissRequest = onDismissRequest,
            properties = PopupProperties(
                focusable = true
            )
        ) {
            Card(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = 8.dp, end = 8.dp, top = 70.dp, bottom = 70.dp
                    ),

                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                SmartAssistantHowItWorkScreenComposableView { onDismissRequest() }
            }
        }
    }
}
