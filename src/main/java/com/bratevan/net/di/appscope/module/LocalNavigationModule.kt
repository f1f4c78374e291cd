package com.bratevan.net.di.appscope.module

import com.bratevan.net.presentation.routing.LocalCiceroneHolder

import dagger.Module
import dagger.Provides

/**
 * The component calls provideLocalNavigationHolder on every request, so the module keeps the one
 * holder: every container finds its own Cicerone again under its key.
 */
@Module
class LocalNavigationModule {

    private val localCiceroneHolder = LocalCiceroneHolder()

    @Provides
    fun provideLocalNavigationHolder(): LocalCiceroneHolder = localCiceroneHolder
}
