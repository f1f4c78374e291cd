package com.bratevan.net.models.entities.myprofile.socialnetworks

/**
 * Which of the five social networks the member has already confirmed, in the order of the
 * confirm calls.
 */
data class SocialNetworksConfig(
    val firstConfirmed: Boolean,
    val secondConfirmed: Boolean,
    val thirdConfirmed: Boolean,
    val fourthConfirmed: Boolean,
    val fifthConfirmed: Boolean
)
