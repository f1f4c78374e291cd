/*
 * Converts the store's AppStore.State into an AppView.Model, acting as a plain function so it can
 * be used wherever a (State) -> Model is expected. Most fields are copied across unchanged. The
 * default screen, the name line, the paid flag and the subscription button label are derived from
 * the state.
 */
package com.bratevan.net.impl.presentation

import android.content.res.Resources
import com.bratevan.net.api.domain.AppStore
import com.bratevan.net.impl.presentation.AppView.Model.UserGeneralScreen
import date123.me.dating.app.R
import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile.AppDefaultScreen

internal class StateToModel
/**
 * Resources is needed only to turn the subscription button option into a localized label.
 */
constructor(private val resources: Resources) : (AppStore.State) -> AppView.Model {

    override fun invoke(state: AppStore.State): AppView.Model {
        // This when is an expression with no else branch, so it must cover every AppDefaultScreen
        // value; adding a new value stops compilation until it is mapped here.
        val userGeneralScreen = state.appDefaultScreen.let {
            when (it) {
                AppDefaultScreen.GameSympathies -> UserGeneralScreen.GameOfSympathy
                AppDefaultScreen.Search -> UserGeneralScreen.SearchMembers
            }
        }
        val gender = state.gender
        val photoUrls = state.photoUrls
        // For example, firstName "Anna" and age 25 give "Anna, 25"; a null value would appear as
        // the text null.
        val userName = "${state.firstName}, ${state.age}"
        val isVerified = state.isVerified
        val city = state.locationCity
        val progress = state.profileProgress
        val countersToolBar = state.toolbarCounter
        // This is true only for PaidClose; every other SubscriptionsOption gives false.
        val isHerePaid = state.subscriptionsOption is SubscriptionsOption.PaidClose
        val prolongTariff = state.subscriptionButtonOption.let {
            when (it) {
                SubscriptionButtonOption.Paid -> resources.getString(R.string.common_buttons_buy_subscription)

                SubscriptionButtonOption.Free -> resources.getString(R.string.common_buttons_buy_subscription_with_trial_tariff)
            }
        }
        val badGifts = state.giftsCounter
        val badSympathies = state.sympathiesCounter
        val badMessages = state.messagesCounter
        val badAttendances = state.guestsCounter
        val badBonuses = state.dailyRewardsCounter
        val balancePoints = state.coins
        // The arguments are positional, so they must follow the Model constructor's parameter
        // order; the counters are passed in a different order from the one they were read in.
        return AppView.Model(
            userGeneralScreen,
            gender,
            photoUrls,
            userName,
            isVerified,
            city,
            progress,
            countersToolBar,
            isHerePaid,
            prolongTariff,
            balancePoints,
            badMessages,
            badAttendances,
            badBonuses,
            badSympathies,
            badGifts
        )
    }
}
