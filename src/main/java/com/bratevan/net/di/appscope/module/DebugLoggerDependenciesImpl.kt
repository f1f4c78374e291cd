/*
 * Gives the debug-logger feature a MemberApiService. The service is built from the core network's
 * main retrofit instance, with Retrofit.create called on every property read.
 */
package com.bratevan.net.di.appscope.module

import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.member.MemberApiService
import belrevia.feature.debug_logger.impl.di.DebugLoggerFeatureDependencies

class DebugLoggerDependenciesImpl(
    private val coreNetworkApi: CoreNetworkApi
) : DebugLoggerFeatureDependencies {
    override val memberApiService: MemberApiService
        get() = coreNetworkApi.retrofit.create(MemberApiService::class.java)
}
