package com.bratevan.net.di.appscope.module

import android.content.Intent
import android.net.Uri

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.ActivityScreen

import belrevia.feature.get_abonement.impl.presentation.GetAbonementRouter

/**
 * Leaves the subscription screen, or opens a web payment page in the browser, through the shared
 * Cicerone Router.
 */
class GetAbonementRouterImpl(private val router: Router) : GetAbonementRouter {

    override fun exit() {
        router.exit()
    }

    override fun openLink(url: String) {
        router.navigateTo(ActivityScreen { Intent(Intent.ACTION_VIEW, Uri.parse(url)) })
    }
}
