/*
 * Draws a flag image from a URL with corners clipped to 2 dp and a thin border, and lets a
 * ComposeView host it. The box starts square, and the ratio is replaced by the value ImageUrl
 * reports on success, so it reshapes once the image loads.
 */
package com.bratevan.net.ui.fragments.phoneverify

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import belrevia.core.utils.presentation.common.composables.ImageUrl
import date123.me.dating.app.R

@Composable
internal fun FlagImage(url: String) {
    // Converting 1 px to dp makes the border one physical pixel at any density.
    val borderWidth = with(LocalDensity.current) { 1f.toDp() }
    // Remembered so the loaded ratio survives recomposition; 1f keeps the box square until
    // onSuccess fires.
    val aspectRatio = remember {
        mutableFloatStateOf(1f)
    }

    ImageUrl(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(2.dp))
            .aspectRatio(aspectRatio.floatValue)
            .border(
                width = borderWidth,
                color = colorResource(id = R.color.text_extra_light_contrast),
                shape = RoundedCornerShape(2.dp),
            ),
        url = url,
        onSuccess = {
            aspectRatio.floatValue = it
        }
    )
}

/**
 * A null flag composes nothing, which clears earlier content because each call replaces the
 * content.
 */
internal fun ComposeView.applyContent(flag: String?) {
    setContent {
        if (flag != null) {
            FlagImage(flag)
        }
    }
}
