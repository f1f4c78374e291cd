package com.bratevan.net.business.invitefriends

import com.bratevan.net.repositories.invitefriends.InviteFriendsRepository
import belrevia.core.utils.SchedulersProvider

/**
 * Logic of the legacy invite screen, which is not in the app yet; inviting goes through the daily
 * reward feature.
 */
class InviteFriendsInteractor(
    private val repository: InviteFriendsRepository,
    private val schedulersProvider: SchedulersProvider
)
