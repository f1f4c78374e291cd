/*
 * Declares the outside objects that the device-info Dagger component reads through its
 * dependencies. The component can be built only once some implementation of this interface
 * supplies all of them, since DeviceInfoFeatureComponent.createComponent takes it as its only
 * input.
 */
package belrevia.feature.device_info.impl.di

import android.content.Context
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.member.MemberApiService
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource

interface DeviceInfoFeatureDependencies: BaseDependencies {

    val coroutineScope: ApplicationCoroutineScope

    val context: Context

    val serverDrivenAppConfigDataSource: ServerDrivenAppConfigDataSource

    val memberApiService: MemberApiService

    val memberProfileApiService: MemberProfileApiServiceV2
}
