package com.bratevan.net.data.invitefriends

/**
 * Texts of the legacy invite screen, which is not in the app yet.
 */
interface InviteFriendsStringResourceProvider
