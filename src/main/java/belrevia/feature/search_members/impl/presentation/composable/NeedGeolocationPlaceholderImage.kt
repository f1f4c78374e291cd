/*
 * Slot lambda for a BoxScope that draws the placeholder vector drawable at full width with no
 * content description. GeolocationErrorPlaceholderImage and NoResultPlaceholderImage draw the same
 * drawable the same way.
 */
package belrevia.feature.search_members.impl.presentation.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import belrevia.feature.search_members.R

internal val NeedGeolocationPlaceholderImage: @Composable BoxScope.() -> Unit = {
    Image(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_stub_placeholder),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
    )
}
