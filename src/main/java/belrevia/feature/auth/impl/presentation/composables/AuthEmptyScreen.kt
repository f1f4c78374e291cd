/*
 * Draws one decorative image that covers the whole screen, with no other content or state.
 */
package belrevia.feature.auth.impl.presentation.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import belrevia.feature.auth.R

@Composable
internal fun AuthEmptyScreen() {
    Box(modifier = Modifier.fillMaxSize()) {
        // Crop scales the image to cover the full box, and BottomCenter keeps its lower edge in
        // view by trimming the top or sides instead; the null description keeps it out of
        // accessibility.
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(id = R.mipmap.e),
            contentDescription = null,
            alignment = Alignment.BottomCenter,
            contentScale = ContentScale.Crop
        )
    }
}
