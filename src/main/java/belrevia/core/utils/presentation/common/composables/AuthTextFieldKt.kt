/*
 * Holds one composable slot lambda that draws a filled lock icon stretched to fill its box and
 * tinted with the iconTint color resource.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import belrevia.core.utils.R

object AuthTextFieldKt {
    /**
     * Being a BoxScope extension, it runs only inside a Box-like receiver; the null description
     * marks the icon as decorative for accessibility.
     */
    val iconLambda: @Composable (BoxScope.() -> Unit) = {
        Icon(
            imageVector = Icons.Filled.Lock,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            tint = colorResource(R.color.iconTint),
        )
    }
}
