/*
 * Draws a loading overlay on top of whatever shares its parent Box: a tinted layer with rounded
 * corners that fills the parent, with a small spinner in its centre. It is a BoxScope extension,
 * so it can only be called inside a Box, and that scope is what provides matchParentSize.
 */
package belrevia.feature.phone_number.impl.presentation.country_codes.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import belrevia.core.utils.R

@Composable
fun BoxScope.LoadingStub() {
    Box(
        modifier = Modifier
            .zIndex(0.1f)
            .matchParentSize()
            .background(
                color = colorResource(id = R.color.loading_stub_background),
                shape = RoundedCornerShape(16.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = colorResource(id = R.color.loading_stub_progress),
            strokeWidth = 3.dp
        )
    }
}
