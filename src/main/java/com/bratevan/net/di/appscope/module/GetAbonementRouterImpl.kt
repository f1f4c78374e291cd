package com.bratevan.net.di.appscope.module

import com.github.terrakok.cicerone.Router

import belrevia.feature.get_abonement.impl.presentation.GetAbonementRouter

/**
 * Leaves the subscription screen through the shared Cicerone Router.
 */
class GetAbonementRouterImpl(private val router: Router) : GetAbonementRouter {

    override fun exit() {
        router.exit()
    }
}
