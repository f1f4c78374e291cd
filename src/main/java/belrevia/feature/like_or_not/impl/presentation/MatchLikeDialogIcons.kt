/*
 * Holds two composable icon slots that are drawn inside a Row scope: a white Material close icon
 * and a white mipmap button icon.
 */
package belrevia.feature.like_or_not.impl.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import belrevia.feature.like_or_not.R

// Icon contents shared by the match dialog's close button and rounded button
internal object MatchLikeDialogIcons {
    /**
     * The lambda is stored in an object val, so every caller gets the same instance; the null
     * contentDescription gives the icon no accessibility label of its own.
     */
    val closeIconLambda: @Composable (RowScope.() -> Unit) = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            tint = Color.White
        )
    }

    /**
     * The 2dp end padding spaces the icon from what follows it in the row, and the tint recolours
     * the bitmap white.
     */
    val buttonIconLambda: @Composable (RowScope.() -> Unit) = {
        Icon(
            painter = painterResource(id = R.mipmap.ic_match_like_button),
            contentDescription = null,
            modifier = Modifier.padding(end = 2.dp),
            tint = Color.White
        )
    }
}
