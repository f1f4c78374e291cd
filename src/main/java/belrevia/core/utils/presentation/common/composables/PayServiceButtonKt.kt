/*
 * Provides a RowScope slot lambda that adds a 2 dp gap and then a 28 dp icon drawn from the
 * payIcon drawable.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import belrevia.core.utils.R

object PayServiceButtonKt {
    /**
     * Color.Unspecified turns off tinting so the drawable keeps its own colors, and the leading
     * spacer separates the icon from earlier row content.
     */
    val payIconLambda: @Composable (RowScope.() -> Unit) = {
        Spacer(modifier = Modifier.width(2.dp))
        Icon(
            painter = painterResource(id = R.drawable.payIcon),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = Color.Unspecified,
        )
    }
}
