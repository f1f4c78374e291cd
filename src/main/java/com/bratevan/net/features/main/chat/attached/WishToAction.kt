/*
 * Maps each Wish to an Action: three named wishes get dedicated actions, and every other wish is
 * wrapped unchanged in Action.Execute.
 */
package com.bratevan.net.features.main.chat.attached

class WishToAction : (Wish) -> Action {

    override fun invoke(wish: Wish): Action =
        when (wish) {
            Wish.NextPortion -> Action.NextPortion
            Wish.Exit -> Action.Destroy
            Wish.RefreshScreen -> Action.Refresh
            else -> Action.Execute(wish)
        }
}
