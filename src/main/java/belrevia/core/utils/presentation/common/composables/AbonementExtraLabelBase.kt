/*
 * Draws a full-width rounded banner with wrapping title text on the left and a 48 dp decorative
 * icon on the right. The label type picks the background colour from theme colour extensions. The
 * caller's modifier is applied before fillMaxWidth and background, so any padding it adds sits
 * outside the coloured area.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.resources.dailyRewardExtraCoinsAlreadyLabelBackground
import belrevia.core.resources.dailyRewardExtraCoinsNeedAbonementLabelBackground
import belrevia.core.resources.textHighContrast

@Composable
fun AbonementExtraLabelBase(
    modifier: Modifier,
    type: AbonementExtraLabelType,
    title: String,
    icon: Painter
) {
    val colors = MaterialTheme.colors

    // The background comes before padding, so the colour also fills the padded area. The end
    // padding of 22 dp is wider than the 16 dp at the start.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                when (type) {
                    // The when must cover both sealed cases, so adding a new
                    // AbonementExtraLabelType stops this compiling until it is given a colour.
                    AbonementExtraLabelType.Negative ->
                        colors.dailyRewardExtraCoinsNeedAbonementLabelBackground

                    AbonementExtraLabelType.Positive ->
                        colors.dailyRewardExtraCoinsAlreadyLabelBackground
                },
                RoundedCornerShape(12.dp)
            )
            .padding(
                start = 16.dp,
                top = 10.dp,
                end = 22.dp,
                bottom = 10.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width left after the fixed 24 dp spacer and 48 dp
        // icon, so long titles wrap instead of pushing the icon out.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            style = TextStyle(
                fontSize = 15.sp,
                lineHeight = 20.sp,
                color = colors.textHighContrast,
                textAlign = TextAlign.Start
            )
        )
        Spacer(modifier = Modifier.width(24.dp))
        // With a null contentDescription, accessibility services skip the icon and only the title
        // is read.
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .size(48.dp),
        )
    }
}
