package com.bratevan.net.repositories.invitefriends

import com.bratevan.net.data.invitefriends.InviteFriendsStringResourceProvider
import com.bratevan.net.data.myprofile.searchcriteria.myprofile.MyProfileDataStore

/**
 * Data of the legacy invite screen, which is not in the app yet.
 */
class InviteFriendsRepository(
    private val myProfileDataStore: MyProfileDataStore,
    private val stringResourceProvider: InviteFriendsStringResourceProvider
)
