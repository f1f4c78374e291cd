/*
 * Serves as the wishToAction function passed to SettingsFeature, taking a Wish and returning an
 * Action.
 */
package com.bratevan.net.features.main.settings.attached

class WishToAction : Function1<Wish, Action> {

    override fun invoke(wish: Wish): Action {
        return when(wish) {
            else -> TODO("Not yet implemented")
        }
    }
}
