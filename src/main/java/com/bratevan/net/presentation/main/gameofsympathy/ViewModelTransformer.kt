/*
 * Maps each feature state to one screen ViewModel in a single pass. It picks the phase, then the
 * dialog, then fills the card from the current member, using empty values when there is none. The
 * owner's gender is inferred from the member pool, and the ad title is read from resources on
 * every call.
 */
package com.bratevan.net.presentation.main.gameofsympathy

import android.content.Context
import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.composables.AbonementButtonType
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.feature.like_or_not.api.domain.gameofsympathy.state.State
import belrevia.feature.like_or_not.impl.presentation.MatchLikesDialogUsersData
import belrevia.feature.like_or_not.impl.presentation.UnlockGoBackUiData
import date123.me.dating.app.R

/**
 * Derives the game screen model from the feature state; it keeps no state of its own.
 */
class ViewModelTransformer(
    private val context: Context
) : (State) -> ViewModel {

    override fun invoke(state: State): ViewModel {
        // A null member leaves every card field at its empty value. For ownerIsMale, the last
        // pooled member decides when there is no current one; an empty pool gives null, which is
        // not Female, so the owner counts as not male.
        val member = state.currentMember
        // The pool shows the other gender, so the owner is male when the members are women.
        val ownerIsMale = (member ?: state.members.lastOrNull())?.gender == Gender.Female
        val adInformationTitle = context.getString(R.string.game_of_sympathy_ad_information_title)

        // An error and the end of the pool with no card left outrank a pending ad, which outranks
        // the profile.
        val uiState = when {
            // Error and game over apply only when no card is left, so a member already on screen
            // stays after a failed load or the end of the pool.
            state.portionError != null && member == null -> ViewModel.UIState.Error
            // A null finishMessage gives an empty text on the over screen.
            state.isFinished && member == null -> ViewModel.UIState.GameOver(state.finishMessage ?: "", ownerIsMale)
            (state.isAdDisplayed || state.isAdPending) && state.adItem != null -> ViewModel.UIState.CommercialBreak(state.adItem)
            // An ad needs a non-null adItem to become CommercialBreak. A member with waitingType
            // Explicit still gives WaitingData, so an explicit wait hides the card.
            member != null && state.waitingType != State.WaitingType.Explicit -> ViewModel.UIState.ShowingProfile
            else -> ViewModel.UIState.WaitingData
        }

        // The first non-null source wins. Example: profileNotAllowedData with needAbonement false
        // gives false even when payGoBackInfo says true.
        val needAbonement = state.profileNotAllowedData?.needAbonement
            ?: state.payGoBackInfo?.needAbonement
            ?: false

        // Only one dialog is shown at a time: a match outranks the go-back offer, which outranks
        // the likes lock warning.
        val dialog = when {
            // The owner's photo url is passed as ""; only the member's first full photo is sent,
            // or "" when the member has none.
            state.isMatch && member != null -> ViewModel.Dialogs.MatchLikes(
                MatchLikesDialogUsersData(
                    firstUserGenderIsMale = ownerIsMale,
                    firstUserPhotoUrl = "",
                    secondUserGenderIsMale = member.gender == Gender.Male,
                    secondUserPhotoUrl = member.photos.firstOrNull()?.photoUrl ?: ""
                )
            )
            state.payGoBackInfo != null -> {
                val info = state.payGoBackInfo
                // Comparing with >= means an exact balance is enough. For example, balance 10 with
                // price 10 gives true, and balance 9 gives false.
                val enoughCoins = state.coinsBalance >= info.price
                ViewModel.Dialogs.UnlockGoBack(
                    UnlockGoBackUiData(
                        type = if (info.needAbonement) {
                            UnlockGoBackUiData.Type.NeedAbonement(
                                abonementButtonType = when (state.subscriptionButtonOption) {
                                    // Only the Free option maps to the free button; every other
                                    // option becomes Paid.
                                    SubscriptionButtonOption.Free -> AbonementButtonType.Free
                                    else -> AbonementButtonType.Paid
                                },
                                price = info.price,
                                enoughCoins = enoughCoins,
                                inWallet = state.coinsBalance
                            )
                        } else {
                            UnlockGoBackUiData.Type.NotNeedAbonement(
                                price = info.price,
                                enoughCoins = enoughCoins,
                                inWallet = state.coinsBalance
                            )
                        },
                        isMale = ownerIsMale
                    )
                )
            }
            // The likes lock warning shows only when there is no match dialog and no go-back
            // offer.
            state.isLikesLockWarningVisible -> ViewModel.Dialogs.UnlockLikes
            else -> ViewModel.Dialogs.None
        }

        // isShowCarouselHead is true only in ShowingProfile. targetUserIsReady is true only when
        // receivedLikeStatus is a Like. isLoadingAd follows isAdPending alone, not isAdDisplayed,
        // and the ad title goes both into profileData and the top level.
        return ViewModel(
            uiState = uiState,
            dialog = dialog,
            isShowCarouselHead = uiState == ViewModel.UIState.ShowingProfile,
            targetUserIcon = member?.photos?.firstOrNull()?.thumbUrl ?: "",
            profileData = ViewModel.ProfileData(
                targetUserPhotos = member?.photos?.map { it.photoUrl } ?: emptyList(),
                targetUserName = member?.name ?: "",
                targetUserRegionDistrictName = member?.location ?: "",
                targetUserAge = member?.age?.toString() ?: "",
                targetUserIsOnline = member?.isOnline ?: false,
                targetUserIsReady = member?.receivedLikeStatus is
                        belrevia.feature.like_or_not.api.domain.models.GameOfSympathyMember.ReceivedLikeStatus.Like,
                adItem = state.adItem,
                adInformationTitle = adInformationTitle,
                isLoadingAd = state.isAdPending,
                age = member?.age ?: 0,
                // Going back is sold by subscription or for coins; both offers head the carousel.
                carouselItems = if (state.canGoBack) emptyList() else listOf(
                    PrivilegeCarouselItem.AbonementSympathyGameGoBack,
                    PrivilegeCarouselItem.CoinsSympathyGameGoBack
                ),
            ),
            needAbonement = needAbonement,
            adInformationTitle = adInformationTitle,
        )
    }
}
