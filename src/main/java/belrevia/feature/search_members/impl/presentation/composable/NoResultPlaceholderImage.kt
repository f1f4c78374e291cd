package belrevia.feature.search_members.impl.presentation.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import belrevia.feature.search_members.R

/**
 * Same vector image and layout as NeedGeolocationPlaceholderImage. The null contentDescription marks it
 * decorative, so accessibility services skip it.
 */
internal val NoResultPlaceholderImage: @Composable BoxScope.() -> Unit = {
    Image(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_stub_placeholder),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
    )
}
