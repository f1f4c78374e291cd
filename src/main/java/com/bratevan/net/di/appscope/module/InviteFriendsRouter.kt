package com.bratevan.net.di.appscope.module

import com.github.terrakok.cicerone.Router
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendsRouter

/**
 * The invite screen's way back, on the app's Cicerone router.
 */
internal fun inviteFriendsRouter(router: Router): InviteFriendsRouter = object : InviteFriendsRouter {
    override fun exit() {
        router.exit()
    }
}
