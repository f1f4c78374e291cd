/*
 * Draws an avatar placeholder: a colored background clipped to the given shape, a circle by
 * default, with an optional gender-specific image centered inside. When gender is null, only the
 * background is drawn.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import belrevia.core.utils.R

@Composable
fun CircleAvatarPlaceholder(
    modifier: Modifier = Modifier,
    shape: Shape = CircleShape,
    gender: CircleAvatarPlaceholderGender? = null,
) {
    Box(
        modifier = modifier
            .clip(shape)
            .background(colorResource(R.color.h)),
        contentAlignment = Alignment.Center,
    ) {
        if (gender != null) {
            // The sealed class has exactly two subclasses, so this when is exhaustive without an
            // else branch.
            val res = when (gender) {
                CircleAvatarPlaceholderGender.Female -> {
                    R.mipmap.d
                }

                CircleAvatarPlaceholderGender.Male -> {
                    R.mipmap.c
                }
            }
            // The image fills 70% of the box, so a 40 dp placeholder shows a 28 dp image. The null
            // contentDescription marks it as decorative for accessibility.
            Image(
                modifier = Modifier.fillMaxSize(0.7f),
                painter = painterResource(res),
                contentDescription = null,
            )
        }
    }
}
