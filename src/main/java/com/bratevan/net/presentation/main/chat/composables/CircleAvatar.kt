/*
 * Wraps the view-based AvatarSwitcherView so Compose screens can show a round avatar, passing in
 * the image URL, online flag and favorite flag.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import belrevia.core.utils.presentation.common.AvatarSwitcherView

@Composable
fun CircleAvatar(
    modifier: Modifier,
    url: String,
    online: Boolean,
    favorite: Boolean,
) {


    AndroidView(
        factory = {
            AvatarSwitcherView(it)
        },
        modifier = modifier,
        update = {
            it.showUrl(url, online)
            it.setAsvFavorite(favorite)
        }
    )
}
