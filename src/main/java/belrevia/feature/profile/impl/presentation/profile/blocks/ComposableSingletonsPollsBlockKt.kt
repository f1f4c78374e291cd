/*
 * Keeps a single reusable composable lambda for a row that draws one tinted icon taken from a
 * mipmap resource.
 */
package belrevia.feature.profile.impl.presentation.profile.blocks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import belrevia.feature.profile.R

internal object ComposableSingletonsPollsBlockKt {
  public val lambda: @Composable() RowScope.() -> Unit = @Composable() {
    // With contentDescription null, accessibility services get no label for this icon.
    Icon(painter = painterResource(id = R.mipmap.D), contentDescription = null, tint =
        Color.b.g())
  }
}
