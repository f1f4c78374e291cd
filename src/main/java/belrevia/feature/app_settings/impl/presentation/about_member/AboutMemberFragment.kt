package belrevia.feature.app_settings.impl.presentation.about_member

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource

import belrevia.core.utils.R

@Composable
private fun Line(modifier: Modifier = Modifier) {
    // 1.toDp() converts one physical pixel to dp, so the divider stays exactly one pixel thick on
    // any screen density.
    val density = LocalDensity.current
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(with(density) { 1.toDp() })
            .background(colorResource(R.color.v))
    )
}
