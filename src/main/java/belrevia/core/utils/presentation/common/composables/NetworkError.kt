/*
 * Shows a centered, static error message: an image above a bold title and a smaller body text, all
 * taken from app resources. It takes no callbacks and holds no state. The caller's modifier sets
 * its size and placement, and this code only adds 28.dp of horizontal padding on top of it.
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import belrevia.core.resources.textHighContrast
import belrevia.core.resources.textMediumContrast
import belrevia.core.utils.R

@Composable
fun NetworkError(
    modifier: Modifier
) {
    val colors = MaterialTheme.colors
    // Arrangement.Center moves the group to the vertical middle only if the passed modifier makes
    // the column taller than its content.
    Column(
        modifier = modifier.padding(horizontal = 28.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null contentDescription, accessibility services treat the image as decorative, so
        // the two texts carry the whole message.
        Image(
            painter = painterResource(id = R.mipmap.h),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The title is 22.sp bold with a 28.sp line height. It sits 8.dp above the body text,
        // which is 15.sp regular with a 20.sp line height and a lower-contrast color.
        Text(
            text = stringResource(id = R.string.q0),
            style = TextStyle(
                color = colors.textHighContrast,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 28.sp,
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.o0),
            style = TextStyle(
                color = colors.textMediumContrast,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
            )
        )
    }
}
