/*
 * Renders a centered error state as a vertical stack: an image, a bold title and a smaller
 * message, separated by fixed spacers. The caller supplies all content and the outer modifier,
 * while colors come from the theme's high- and medium-contrast text colors.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.resources.textHighContrast
import belrevia.core.resources.textMediumContrast

@Composable
fun CustomError(
    modifier: Modifier,
    painter: Painter,
    title: String,
    message: String,
) {

    // The caller's modifier comes first and the 28 dp horizontal padding is appended, so any size
    // or background the caller sets wraps outside the padding.
    Column(
        modifier = modifier
            .padding(horizontal = 28.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Drawn at the painter's intrinsic size; the null description keeps it out of
        // accessibility announcements.
        Image(
            painter = painter,
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = title,
            style = TextStyle(
                color = MaterialTheme.colors.textHighContrast,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 28.sp,
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Message lines get 20 sp height for 15 sp text, a lower contrast than the title.
        Text(
            text = message,
            style = TextStyle(
                color = MaterialTheme.colors.textMediumContrast,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
            )
        )
        // Trailing 52 dp gap pads the column's bottom after the message.
        Spacer(modifier = Modifier.height(52.dp))
    }
}
