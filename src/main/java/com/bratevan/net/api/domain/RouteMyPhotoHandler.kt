/*
 * Handles the my-photo intent by publishing a Navigate label to the MyPhotos screen, which
 * observers of the store's labels receive as a one-off event.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.routing.api.domain.RouteScreen

internal object RouteMyPhotoHandler : (
    CoroutineExecutorScope<AppStore.State, AppStoreFactory.Msg, AppStore.Action, AppStore.Label>,
    AppStore.Intent.RouteMyPhoto
) -> Unit {

    override fun invoke(
        scope: CoroutineExecutorScope<AppStore.State, AppStoreFactory.Msg, AppStore.Action, AppStore.Label>,
        intent: AppStore.Intent.RouteMyPhoto
    ) {
        // State is not changed, so repeating the intent publishes one more identical label each
        // time.
        scope.publish(AppStore.Label.Navigate(RouteScreen.MyPhotos))
    }
}
