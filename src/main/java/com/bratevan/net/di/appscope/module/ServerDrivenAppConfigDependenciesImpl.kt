/*
 * Gives the server-driven app config feature its API service.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.app_config.AppConfigApiService
import belrevia.feature.server_driven_app_config.impl.di.ServerDrivenAppConfigFeatureDependencies

class ServerDrivenAppConfigDependenciesImpl(
    private val context: Context,
    private val coreNetworkApi: CoreNetworkApi
) : ServerDrivenAppConfigFeatureDependencies {
    /**
     * Retrofit's create runs on every read of this getter, returning a new proxy built on
     * altRetrofit each time.
     */
    override val appConfigApiService: AppConfigApiService
        get() = coreNetworkApi.altRetrofit.create(AppConfigApiService::class.java)
}
