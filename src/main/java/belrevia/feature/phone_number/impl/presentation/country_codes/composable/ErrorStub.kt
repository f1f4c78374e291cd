/*
 * Covers its parent Box with a rounded error panel showing centered refresh text; tapping anywhere
 * on the panel calls onClickRefreshButton.
 */
package belrevia.feature.phone_number.impl.presentation.country_codes.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import belrevia.core.utils.R
import belrevia.core.utils.presentation.common.clickableArea

@Composable
fun BoxScope.ErrorStub(
    onClickRefreshButton: () -> Unit
) {

    val colorLazyBackground = colorResource(id = R.color.error_stub_background)

    // matchParentSize sizes the panel to the Box without taking part in the Box's measurement, and
    // zIndex 0.1 draws it above siblings left at the default 0, so it overlays whatever content is
    // already there.
    Box(
        modifier = Modifier
            .zIndex(0.1f)
            .matchParentSize()
            .background(
                color = colorLazyBackground,
                shape = RoundedCornerShape(16.dp)
            )
            .clickableArea(onClick = { onClickRefreshButton() }),
        contentAlignment = Alignment.Center
    ) {
        // The message has a fixed 14 sp size and center alignment, so wrapped text stays centered
        // in the panel.
        Text(
            text = stringResource(id = R.string.error_stub_refresh),
            color = colorResource(id = R.color.error_stub_text),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }

}
