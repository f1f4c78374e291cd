/*
 * Draws a profile section made of a header row and a body. The header holds a 20dp icon, a bold
 * title from a string resource and a trailing brand-tinted icon. In the body, caller-supplied
 * content sits beside a thin vertical divider. The divider has no height of its own: the body Box
 * writes its measured size into remembered state, and the divider's height follows that state on
 * the next recomposition.
 */
package belrevia.feature.my_profile_impl.presentation.profile.blocks

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.resources.brand
import belrevia.core.resources.lineDividerStrong
import belrevia.core.resources.textHighContrast
import belrevia.feature.my_profile_impl.R

@Composable
fun ProfileBlock(
    icon: Painter,
    @StringRes textResId: Int,
    propertyIds: List<*>,
    endPadding: Dp = 16.dp,
    content: @Composable BoxScope.() -> Unit,
) {
    val colors = MaterialTheme.colors
    // This density is captured here so that onSizeChanged can convert the Box's pixel height to
    // dp.
    val density = LocalDensity.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = endPadding)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier.size(20.dp),
                painter = icon,
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Weight 1f lets the title take all remaining width, which pushes the trailing icon to
            // the row's end.
            Text(
                text = stringResource(textResId),
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = colors.textHighContrast,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            Icon(
                painter = painterResource(R.mipmap.g),
                contentDescription = null,
                tint = colors.brand
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // The state starts at 0dp, so the divider stays invisible until the Box has been measured
        // once.
        var childHeight by remember { mutableStateOf(0.dp) }
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // These insets place the 2dp divider at 11–13dp from the column start and the content
            // at 29dp, one dp past the title's 28dp (20dp icon plus 8dp spacer).
            Spacer(modifier = Modifier.width(11.dp))
            Spacer(
                modifier = Modifier
                    .width(2.dp)
                    .height(childHeight)
                    .background(colors.lineDividerStrong)
            )
            Spacer(modifier = Modifier.width(16.dp))
            // onSizeChanged comes before padding, so the reported height includes the 10dp top and
            // bottom padding. For example, 100px of content at density 2 reports 140px, which
            // gives a 70dp divider.
            Box(
                modifier = Modifier
                    .onSizeChanged { size ->
                        childHeight =
                            with(density) {
                                size.height.toDp()
                            }
                    }
                    .weight(1f)
                    .padding(vertical = 10.dp)
            ) {
                // Content runs in BoxScope, so callers can use align and matchParentSize.
                content()
            }
        }
    }
}
