/*
 * Provides two reusable RowScope composable lambdas, each drawing a white-tinted icon from the
 * profile module's mipmap resources; only the first adds trailing horizontal space. Both are
 * object fields, so every use shares one lambda instance.
 */
package belrevia.feature.profile.impl.presentation.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object SuccessSingletons {
    // Composable для Row элемента 1
    val spacedIconLambda: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = belrevia.feature.profile.R.mipmap.l),
            contentDescription = null,
            tint = Color.White
        )
        Spacer(modifier = Modifier.width(4.dp))
    }

    // Composable для Row элемента 2
    val secondIconLambda: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = belrevia.feature.profile.R.mipmap.r),
            contentDescription = null,
            tint = Color.White
        )
    }
}
