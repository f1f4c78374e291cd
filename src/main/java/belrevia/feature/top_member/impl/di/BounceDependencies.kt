/*
 * Lists the five services a host must supply to build BounceComponent; Dagger treats each property
 * as a binding, so a type the graph needs but this interface lacks fails at compile time.
 */
package belrevia.feature.top_member.impl.di

import com.bratevan.module_injector.BaseDependencies

import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.top_member.api.domain.BounceDataSource
import belrevia.feature.top_member.api.domain.BounceRouter

interface BounceDependencies : BaseDependencies {
    val globalNewsDataSource: GlobalNewsDataSource
    val dispatchersProvider: DispatchersProvider
    val myProfileDataSource: MyProfileDataSource
    val bounceRouter: BounceRouter
    val bounceDataSource: BounceDataSource
}
