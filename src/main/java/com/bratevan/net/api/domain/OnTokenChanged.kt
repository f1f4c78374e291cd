/*
 * Emits TokenChanged for every token, then Logout when the token is null or empty.
 */
package com.bratevan.net.api.domain

internal suspend fun onTokenChanged(
    token: String?,
    onAction: (AppStore.Action) -> Unit
) {
    onAction(AppStore.Action.TokenChanged)

    if (token.isNullOrEmpty()) {
        onAction(AppStore.Action.Logout)
    }
}
