/*
 * Creates the AppComponent for its ScopedComponent base, passing the ContextHolder into
 * AndroidModule and supplying a fresh RetrofitAltModule.
 */
package com.bratevan.net.di.appscope.component

import com.bratevan.net.ContextHolder
import com.bratevan.net.di.application.retrofit.RetrofitAltModule
import com.bratevan.net.di.appscope.module.AndroidModule

import belrevia.core.utils.di.general.ScopedComponent

class AppScopedComponent(
    private val contextHolder: ContextHolder
) : ScopedComponent<AppComponent>() {

    /**
     * Suppresses deprecation warnings raised by the generated builder calls below.
     */
    @Suppress("DEPRECATION")
    override fun createInstance(): AppComponent {
        return DaggerAppComponent.builder()
            .setAndroidModule(AndroidModule(contextHolder))
            .setRetrofitAltModule(RetrofitAltModule())
            .build()
    }
}
