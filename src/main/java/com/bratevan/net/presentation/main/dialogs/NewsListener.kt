/*
 * Maps each DialogsFeature news item to one fragment action: a toast, leaving the screen, opening
 * a chat, push settings, the highlighted-profile dialog or the subscription screen. Error news
 * does nothing here.
 */
package com.bratevan.net.presentation.main.dialogs

import android.widget.Toast
import com.bratevan.net.features.main.dialogs.DialogsFeature
import belrevia.core.utils.domain.models.ChatInitialData
import io.reactivex.functions.Consumer

class NewsListener(private val fragment: DialogsFragment) : Consumer<DialogsFeature.News> {

    override fun accept(news: DialogsFeature.News) {
        when (news) {
            is DialogsFeature.News.ShowSystemMessage -> {
                // A null or empty message shows no toast.
                if (!news.message.isNullOrEmpty()) {
                    Toast.makeText(fragment.requireContext(), news.message, Toast.LENGTH_LONG).show()
                }
            }
            DialogsFeature.News.Exit -> fragment.exitScreen()
            is DialogsFeature.News.ShowChat -> {
                // With no user, nothing opens. The chat data takes the user's fields, and the
                // photo is the main photo's thumbnail, or null when there is no main photo.
                news.user?.apply {
                    fragment.openChat(ChatInitialData(id, userName, name, age,
                            gender = gender, photoUrl = mainPhoto?.thumbUrl))
                }
            }
            DialogsFeature.News.TurnOnPushNotify -> fragment.goToPushNotificationsSettings()
            DialogsFeature.News.HighlightedProfile -> fragment.showBoldMemberDialog()
            DialogsFeature.News.BuySubscriptions -> fragment.showBuySubscriptionsScreen()
            // Errors reach the screen through its own news subscription (eventRelay).
            is DialogsFeature.News.Error -> Unit
        }
    }
}
