/*
 * Defines the MviKotlin view contract for the app's main screen: an implementation renders an
 * immutable Model snapshot and emits Event values back to whatever binds it.
 */
package com.bratevan.net.impl.presentation

import com.arkivanov.mvikotlin.core.view.MviView
import belrevia.core.utils.domain.models.Gender

interface AppView : MviView<AppView.Model, Event> {

    /**
     * Each render receives one complete Model, so any change to a single counter or field means
     * creating a new copy of the whole state.
     */
    data class Model(
        val userGeneralScreen: UserGeneralScreen,
        val gender: Gender,
        val photoUrls: List<String>,
        val drawerHeaderTitle: String,
        val isVerified: Boolean,
        val locationCity: String,
        val profileProgress: Int,
        val toolbarCounter: Int,
        val getAbonementButtonVisible: Boolean,
        val getAbonementButtonTitle: String,
        val coins: Int,
        val messagesCounter: Int,
        val guestsCounter: Int,
        val dailyRewardsCounter: Int,
        val sympathiesCounter: Int,
        val giftsCounter: Int,
    ) {
        /**
         * Being sealed with exactly two objects lets `when` over the general screen be exhaustive
         * without an else branch.
         */
        sealed class UserGeneralScreen {
            data object SearchMembers : UserGeneralScreen()
            data object GameOfSympathy : UserGeneralScreen()
        }
    }
}
