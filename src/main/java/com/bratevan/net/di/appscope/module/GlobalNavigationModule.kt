/*
 * Owns a single Cicerone instance per module object, so the Router, the NavigatorHolder and the
 * AppRouting wrapper share one command path. Commands sent through the router reach whichever
 * navigator is attached to the holder.
 */
package com.bratevan.net.di.appscope.module

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.bratevan.net.data.routing.AppRoutingImpl
import belrevia.core.utils.routing.AppRouting
import dagger.Module
import dagger.Provides

@Module
class GlobalNavigationModule {
    private val cicerone = Cicerone.create()

    @Provides
    fun provideRouter(): Router = cicerone.router

    @Provides
    fun provideNavigatorHolder(): NavigatorHolder = cicerone.getNavigatorHolder()

    @Provides
    fun createAppRouting(router: Router): AppRouting = AppRoutingImpl(router)
}
