/*
 * Implements DeviceInfoFeatureDependencies for the device-info feature. Context and the
 * application coroutine scope are fixed at construction. The two member API services and the
 * server-driven config source are getters, so each read returns whatever CoreNetworkApi and
 * ServerDrivenAppConfigFeatureApi expose at that moment.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.member.MemberApiService
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.device_info.impl.di.DeviceInfoFeatureDependencies
import belrevia.feature.server_driven_app_config.api.ServerDrivenAppConfigFeatureApi
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource

class DeviceInfoDependenciesImpl(
    context: Context,
    private val coreNetworkApi: CoreNetworkApi,
    private val serverDrivenAppConfigFeatureApi: ServerDrivenAppConfigFeatureApi,
    coroutineScope: ApplicationCoroutineScope
) : DeviceInfoFeatureDependencies {
    override val context: Context = context
    /**
     * Both member services come ready-made from CoreNetworkApi, rather than from Retrofit.create
     * as in the debug-logger and email-confirm dependencies.
     */
    override val memberProfileApiService: MemberProfileApiServiceV2
        get() = coreNetworkApi.memberProfileApiServiceV2
    override val memberApiService: MemberApiService
        get() = coreNetworkApi.memberApiService

    override val serverDrivenAppConfigDataSource: ServerDrivenAppConfigDataSource
        get() = serverDrivenAppConfigFeatureApi.serverDrivenAppConfigDataSource
    override val coroutineScope: ApplicationCoroutineScope = coroutineScope
}
