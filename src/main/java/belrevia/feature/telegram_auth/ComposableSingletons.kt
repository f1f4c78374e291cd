/*
 * Holds one shared instance of the close-button icon composable, a 32 dp Close icon tinted from
 * the close_icon_tint color resource, so callers reuse the same lambda instead of creating one
 * each time.
 */
package belrevia.feature.telegram_auth

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

internal object ComposableSingletons {

  internal object TelegramAuthActivityKt {
    val closeIcon: @Composable () -> Unit = {
      Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Close",
        modifier = Modifier.size(32.dp),
        tint = colorResource(id = R.color.close_icon_tint)
      )
    }
  }
}
