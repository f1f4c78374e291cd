/*
 * Declares what the debug logger component needs from outside, namely the member API service.
 */
package belrevia.feature.debug_logger.impl.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.member.MemberApiService

interface DebugLoggerFeatureDependencies : BaseDependencies {
    val memberApiService: MemberApiService
}
