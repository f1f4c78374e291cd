/*
 * Describes the game screen as the container renders it: which of five phases is on screen, which
 * dialog, if any, is above it, and the current member's card data. ViewModelTransformer builds it
 * from the feature state, and the bindings deliver it to the fragment's relay.
 */
package com.bratevan.net.presentation.main.gameofsympathy

import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.like_or_not.impl.presentation.MatchLikesDialogUsersData
import belrevia.feature.like_or_not.impl.presentation.UnlockGoBackUiData

/**
 * Every field has a default, so ViewModel() is the model before the game loads: waiting, with no
 * dialog.
 */
data class ViewModel(
    val uiState: UIState = UIState.WaitingData,
    val dialog: Dialogs = Dialogs.None,
    val isShowCarouselHead: Boolean = false,
    val targetUserIcon: String = "",
    val profileData: ProfileData = ProfileData(),
    val needAbonement: Boolean = false,
    val adInformationTitle: String = "",
) {
    /**
     * Card fields of the current member; the transformer fills empty strings, false and age 0 when
     * there is no member.
     */
    data class ProfileData(
        val targetUserPhotos: List<String> = emptyList(),
        val targetUserName: String = "",
        val targetUserRegionDistrictName: String = "",
        val targetUserAge: String = "",
        val targetUserIsOnline: Boolean = false,
        val targetUserIsReady: Boolean = false,
        val adItem: AdGroupEntity.Item? = null,
        val adInformationTitle: String = "",
        val isLoadingAd: Boolean = false,
        val age: Int = 0,
        val carouselItems: List<PrivilegeCarouselItem> = emptyList(),
    )

    sealed class UIState {
        data object WaitingData : UIState()
        data object ShowingProfile : UIState()
        data class CommercialBreak(val adItem: AdGroupEntity.Item) : UIState()
        data class GameOver(val message: String, val isMale: Boolean) : UIState()
        data object Error : UIState()
    }

    sealed class Dialogs {
        data object None : Dialogs()
        data class MatchLikes(val usersData: MatchLikesDialogUsersData) : Dialogs()
        /**
         * The constructor and the payload are internal, so only this module can create the dialog
         * or read its data.
         */
        data class UnlockGoBack internal constructor(internal val uiData: UnlockGoBackUiData) : Dialogs()
        data object UnlockLikes : Dialogs()
    }
}
