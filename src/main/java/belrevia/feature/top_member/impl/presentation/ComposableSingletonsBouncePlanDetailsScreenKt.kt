/*
 * Holds a composable lambda as an internal top-level value, so callers can place the same notice
 * content without declaring a new function. It draws a box three quarters of the available width,
 * with a rounded, 85% opaque black background and a string resource in white 12sp text. The notice
 * has no parameters or state, so every use renders identical content.
 */
package belrevia.feature.top_member.impl.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.feature.top_member.R

// Semi-transparent rounded label shown on the plan details screen
internal val bouncePlanDetailsNoticeContent: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth(0.75f)
            .padding(12.dp)
            .background(
                color = Color.Black.copy(alpha = 0.85f),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(12.dp),
        contentAlignment = Alignment.Center
    ) {
        // The text fills the box's inner width, so Start alignment applies even though the Box
        // centres its child. Because modifiers apply in order, the first 12dp padding acts as a
        // margin outside the background and the second as spacing inside it.
        Text(
            text = stringResource(R.string.bounce_plan_details_notice_text),
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                textAlign = TextAlign.Start,
                lineHeight = 16.sp
            )
        )
    }
}
