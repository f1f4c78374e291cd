/*
 * Slot lambda, usable only inside a BoxScope, that draws the placeholder bitmap from a mipmap
 * resource across the full width. It has no content description, so accessibility services treat
 * it as decorative.
 */
package belrevia.feature.search_members.impl.presentation.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import belrevia.feature.search_members.R

internal val ErrorPlaceholderImage: @Composable BoxScope.() -> Unit = {
    Image(
        painter = painterResource(R.mipmap.stub_placeholder_image),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth()
    )
}
