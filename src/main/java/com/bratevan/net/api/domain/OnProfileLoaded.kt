/*
 * Reports a loaded profile, then also emits Login or Registration when the profile's source is one
 * of those.
 */
package com.bratevan.net.api.domain

import belrevia.feature.my_profile_api.domain.models.entity.MyProfile

internal suspend fun onProfileLoaded(
    profile: MyProfile,
    onAction: (AppStore.Action) -> Unit
) {
    onAction(AppStore.Action.UpdateMyProfile(profile))

    // For other sources, UpdateMyProfile, which is emitted first, is the only action.
    when (profile.source) {
        MyProfile.Source.Login -> onAction(AppStore.Action.Login)
        MyProfile.Source.Registration -> onAction(AppStore.Action.Registration)
        else -> {}
    }

}
