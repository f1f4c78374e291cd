/*
 * Provides the invite friends chain: a string resource provider feeds the repository, and the
 * repository together with a schedulers provider feeds the interactor. None of the methods carries
 * a scope, so each injection builds new instances.
 */
package com.bratevan.net.di.invitefriends

import com.bratevan.net.ContextHolder
import com.bratevan.net.business.invitefriends.InviteFriendsInteractor
import com.bratevan.net.data.invitefriends.InviteFriendsStringResourceProvider
import com.bratevan.net.data.myprofile.searchcriteria.myprofile.MyProfileDataStore
import com.bratevan.net.repositories.invitefriends.InviteFriendsRepository

import belrevia.core.utils.SchedulersProvider

import dagger.Module
import dagger.Provides

@Module
class InviteFriendsModule {

    /**
     * The provider declares no texts yet, so it needs nothing from the holder.
     */
    @Provides
    fun provideStringResourceProvider(contextHolder: ContextHolder): InviteFriendsStringResourceProvider =
        object : InviteFriendsStringResourceProvider {}

    /**
     * The profile data store comes from the parent graph; the resource provider is the one made
     * above, created fresh for this call.
     */
    @Provides
    fun provideInviteFriendsRepository(
        myProfileDataStore: MyProfileDataStore,
        stringResourceProvider: InviteFriendsStringResourceProvider
    ) = InviteFriendsRepository(myProfileDataStore, stringResourceProvider)

    @Provides
    fun provideInteractor(
        inviteFriendsRepository: InviteFriendsRepository,
        schedulersProvider: SchedulersProvider
    ) = InviteFriendsInteractor(inviteFriendsRepository, schedulersProvider)
}
