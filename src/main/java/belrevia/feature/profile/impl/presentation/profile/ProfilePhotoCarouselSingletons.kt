/*
 * Supplies one reusable RowScope composable lambda that draws a white-tinted mipmap icon, stored
 * once in an object.
 */
package belrevia.feature.profile.impl.presentation.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

// Компоновка изображения в кнопке
object ProfilePhotoCarouselSingletons {
    /**
     * A null contentDescription makes accessibility services treat the icon as decorative.
     */
    val photoIconLambda: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = belrevia.feature.profile.R.mipmap.q),
            contentDescription = null,
            tint = Color.White
        )
    }
}
