package belrevia.feature.advertising.impl.presentation

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import belrevia.core.utils.presentation.common.removeFromParent
import belrevia.feature.advertising.R

/**
 * Shows the loader's existing view inside Compose. The factory hands back that same instance
 * instead of creating a new one.
 */
@Composable
fun ListNativeBanner(modifier: Modifier, loader: NativeAdViewComposableLoader) {
    // The loader's state must hold a View, or this cast throws.
    val view = loader.getState().value as View

    // A View can have only one parent, so it is detached first. Here reset runs in update, after
    // the factory and on each later update.
    AndroidView(
        factory = {
            view.removeFromParent()
            view
        },
        update = { loader.reset() },
        modifier = modifier
    )
}

@Composable
fun ProfileTopNativeBanner(modifier: Modifier, loader: NativeAdViewComposableLoader) {
    val view = loader.getState().value as View

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Here reset runs once, when the factory creates the view.
        AndroidView(
            factory = {
                view.removeFromParent()
                loader.reset()
                view
            },
            update = {},
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun ProfileBottomNativeBanner(modifier: Modifier, loader: NativeAdViewComposableLoader) {
    val view = loader.getState().value as View

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        AndroidView(
            factory = {
                view.removeFromParent()
                loader.reset()
                view
            },
            update = {},
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.native_banner_background))
        )
    }
}

@Composable
fun SympathyNativeBanner(loader: NativeAdViewComposableLoader) {
    val view = loader.getState().value as View

    AndroidView(
        factory = {
            view.removeFromParent()
            loader.reset()
            view
        },
        update = {},
        modifier = Modifier.fillMaxWidth()
    )
}
