/*
 * Dagger module that exposes the given AppActivity to the graph and builds an AppBinder from it,
 * the AppStore and a DispatchersProvider.
 */
package com.bratevan.net.impl.presentation.di

import com.bratevan.net.api.domain.AppStore
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.impl.presentation.AppBinder
import belrevia.core.utils.DispatchersProvider
import dagger.Module
import dagger.Provides

@Module
internal class MainUIModule constructor(private val activity: AppActivity) {

    /**
     * The inferred return type is AppActivity, which is what satisfies the view parameter of
     * provideAppBinder.
     */
    @Provides
    fun provideAppView() = activity

    @Provides
    fun provideAppBinder(view: AppActivity, appStore: AppStore, dispatchersProvider: DispatchersProvider) =
        AppBinder(view, appStore, dispatchersProvider)

}
