/*
 * Projects the profile carried by an UpdateMyProfile action into the store's profile message,
 * renaming fields along the way and trimming the photo list by highlight status; it keeps no
 * state, so one shared instance serves all callers.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class UpdateProfileDataAction {
    fun updateProfileData(
        scope: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>,
        action: AppStore.Action.UpdateMyProfile
    ) {
        val appDefaultScreen = action.profile.appDefaultScreen
        val gender = action.profile.gender
        // All photos when highlighted, otherwise only the first one
        val photoUrls = (
            if (action.profile.isHighlighted) {
                // Highlighted profiles pass the whole list through, and a null list stays null
                // until the trailing elvis.
                action.profile.thumbPhotoUrls
            } else {
                // For example, urls [a, b, c] give [a], while a null or empty list gives null,
                // which the trailing elvis turns into an empty list, so photoUrls is never null.
                action.profile.thumbPhotoUrls?.firstOrNull()
                    ?.let {
                        listOf(it)
                    }
            }
        ) ?: emptyList()
        val firstName = action.profile.firstName
        val age = action.profile.age
        val isVerified = action.profile.isVerified
        val city = action.profile.locationData.city
        val profileProgress = action.profile.profileProgress
        val subscriptionsOption = action.profile.subscriptionsOption
        val subscriptionButtonOption = action.profile.subscriptionButtonOption
        val coins = action.profile.coins

        // Names differ between profile and message: appDefaultScreen becomes userGeneralScreen,
        // firstName becomes name, and city becomes locationCity.
        scope.dispatch(
            AppStoreFactory.Msg.UpdateMyProfileData(
                userGeneralScreen = appDefaultScreen,
                gender = gender,
                photoUrls = photoUrls,
                name = firstName,
                age = age,
                isVerified = isVerified,
                locationCity = city,
                profileProgress = profileProgress,
                subscriptionsOption = subscriptionsOption,
                subscriptionButtonOption = subscriptionButtonOption,
                coins = coins
            )
        )
    }

    companion object {
        val shared = UpdateProfileDataAction()
    }
}
