/*
 * Lists what the host must supply to build RewardLikeComponent: news and profile data sources, the
 * free coins repository and dispatchers, all of which RewardLikeModule passes on to the store.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins.reward.like.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

interface RewardLikeDependencies : BaseDependencies {
    val globalNewsDataSource: GlobalNewsDataSource
    val dispatchersProvider: DispatchersProvider
    val myProfileDataSource: MyProfileDataSource
    val freeCoinsRepository: FreeCoinsRepository
}
