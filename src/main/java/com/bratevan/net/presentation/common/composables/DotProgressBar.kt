/*
 * Embeds a dot progress View in Compose through AndroidView. The factory creates the view once,
 * and the update block sets it to three dots shading from the dark primary colour to the primary
 * colour. A fixed 32 by 16 dp size is chained after the caller's modifier.
 */
package com.bratevan.net.presentation.common.composables

import android.util.Log
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.github.silvestrpredko.dotprogressbar.DotProgressBar
import date123.me.dating.app.R

@Composable
fun DotProgressBar(
    modifier: Modifier = Modifier,
) {
    Log.e("DotProgressBar", "Start")
    // Both colours are resolved to ARGB ints from resources on each composition, so the update
    // block only passes plain values to the view.
    val colorPrimaryDark = ContextCompat.getColor(LocalContext.current, R.color.colorPrimaryDark)
    val colorPrimary = ContextCompat.getColor(LocalContext.current, R.color.colorPrimary)

    AndroidView(
        factory = { context -> DotProgressBar(context) },
        update = {
            it.setDotAmount(3)
            it.setStartColor(colorPrimaryDark)
            it.setEndColor(colorPrimary)
        },
        modifier = modifier.width(32.dp).height(16.dp)
    )
}
