/*
 * Declares the feature's Dagger graph: services arrive through BounceDependencies, BounceModule
 * turns four of them into a BounceStore, and the interface re-exposes all five inherited services
 * plus that store to whoever holds the built component.
 */
package belrevia.feature.top_member.impl.di

import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.top_member.api.domain.BounceDataSource
import belrevia.feature.top_member.api.domain.BounceRouter
import belrevia.feature.top_member.api.domain.BounceStore

import dagger.Component

@Component(dependencies = [BounceDependencies::class], modules = [BounceModule::class])
@PerFeature
interface BounceComponent {
    val dispatchersProvider: DispatchersProvider
    val myProfileDataSource: MyProfileDataSource
    val globalNewsDataSource: GlobalNewsDataSource
    val bounceDataSource: BounceDataSource
    val bounceStore: BounceStore
    val bounceRouter: BounceRouter
}
