/*
 * Shows a centred column that scrolls vertically, for a screen with no success content. It holds
 * an image chosen by the data's type, then the title and then the message as centred text, with a
 * 10 dp gap between each. The caller's modifier comes first, and full width and scrolling are
 * chained after it.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Spacer
import belrevia.core.utils.R
import belrevia.core.utils.presentation.common.NotSuccessPlaceholderData.Type

@Composable
fun NotSuccessPlaceholder(
    notSuccessPlaceholderData: NotSuccessPlaceholderData,
    modifier: Modifier
) {
    // The remembered scroll state keeps its offset across recompositions, and it lets the column
    // scroll when the text is taller than the space it gets.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Because this when yields a value, it must cover every Type. Error always uses
        // R.mipmap.h, while Empty supplies its own resId, read through a smart cast.
        val imageId = when (notSuccessPlaceholderData.type) {
            Type.Error -> R.mipmap.h
            is Type.Empty -> notSuccessPlaceholderData.type.resId
        }
        Image(
            painter = painterResource(imageId),
            contentDescription = null
        )
        Spacer(Modifier.size(10.dp))
        Text(
            text = notSuccessPlaceholderData.title,
            modifier = Modifier.padding(horizontal = 24.dp),
            color = colorResource(R.color.I),
            fontSize = 22.sp,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.size(10.dp))
        Text(
            text = notSuccessPlaceholderData.message,
            modifier = Modifier.padding(horizontal = 24.dp),
            color = colorResource(R.color.K),
            fontSize = 15.sp,
            textAlign = TextAlign.Center
        )
    }
}
