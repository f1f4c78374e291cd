/*
 * Contract the host implements for the invite-friends feature. Its four getters mirror those of
 * InviteFriendsComponent. InviteFriendsUIInjector also reads it directly for the router and the
 * dispatchers.
 */
package belrevia.feature.daily_reward.impl.di.invite

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendsRouter
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

/**
 * Everything the invite-friends screen takes from the host.
 */
interface InviteFriendsDependencies : BaseDependencies {
    fun getDispatchersProvider(): DispatchersProvider

    fun getMyProfileDataSource(): MyProfileDataSource

    fun getInviteFriendsRouter(): InviteFriendsRouter

    fun getFreeCoinsRepository(): FreeCoinsRepository
}
