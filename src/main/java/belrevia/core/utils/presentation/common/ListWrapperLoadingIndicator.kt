/*
 * Shows a small spinner centered in a full-width row with 8 dp of vertical padding. The
 * LazyItemScope receiver limits its use to lazy list item content.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import belrevia.core.utils.R

@Composable
fun LazyItemScope.ListWrapperLoadingIndicator() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // No progress value is passed, so the indicator is indeterminate and spins continuously at
        // 18 dp with a 3 dp stroke.
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = colorResource(id = R.color.n),
            strokeWidth = 3.dp
        )
    }
}
