/*
 * Dagger component for the invite-friends screen, built from InviteFriendsDependencies and
 * InviteFriendsModule. InviteFriendsStoreComponent builds it and reads three of its getters to
 * make the store. It does not read the router getter.
 */
package belrevia.feature.daily_reward.impl.di.invite

import belrevia.core.utils.DispatchersProvider
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendsRouter
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import dagger.Component

@Component(dependencies = [InviteFriendsDependencies::class], modules = [InviteFriendsModule::class])
interface InviteFriendsComponent {
    fun getDispatchersProvider(): DispatchersProvider

    fun getMyProfileDataSource(): MyProfileDataSource

    fun getInviteFriendsRouter(): InviteFriendsRouter

    fun getFreeCoinsRepository(): FreeCoinsRepository
}
