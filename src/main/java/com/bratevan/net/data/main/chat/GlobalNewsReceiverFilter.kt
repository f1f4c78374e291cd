/*
 * Decides whether a global news event concerns the user given by the id and username passed at
 * construction. Most user-scoped events match when their userId equals id. ReceivedMessageNews
 * matches on companionUserId instead, and SwitchUserFavoriteStatusNews matches on username.
 * Subscription, push-switch, own-profile and coins events always pass, and any type not listed is
 * rejected.
 */
package com.bratevan.net.data.main.chat

import com.bratevan.net.data.common.globalnews.ReceivedMessageNews
import com.bratevan.net.data.common.globalnews.SentMessageNews
import com.bratevan.net.data.common.globalnews.SomeUserAction
import com.bratevan.net.data.common.globalnews.UploadMediaMessageNews
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.ChangePushNotificationSwitchPosition
import belrevia.feature.app_events.api.news.ChangedCoinsValueNews
import belrevia.feature.app_events.api.news.ChangedSubscriptionStateNews
import belrevia.feature.app_events.api.news.LikeUserNews
import belrevia.feature.app_events.api.news.SwitchUserFavoriteStatusNews
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import belrevia.feature.app_events.api.news.UserBlockNews
import belrevia.feature.app_events.api.news.UserReadMessagesNews
import belrevia.feature.app_events.api.news.UserTypingMessageNews

internal class GlobalNewsReceiverFilter(
    private val id: Int,
    private val username: String
) : (GlobalNewsDataSource.GlobalNews) -> Boolean {

    /**
     * The when checks types top to bottom, so a news object implementing several listed types is
     * judged by the first branch it matches.
     */
    override fun invoke(news: GlobalNewsDataSource.GlobalNews) = when(news) {
        is ChangedSubscriptionStateNews ->
            // на подписку всегда реагирует чат, вне зависимости от id
            true
        is SomeUserAction ->
            news.userId == id
        is ReceivedMessageNews ->
            news.companionUserId == id
        is UserReadMessagesNews ->
            news.userId == id
        is UserTypingMessageNews ->
            news.userId == id
        is UploadMediaMessageNews ->
            news.userId == id
        is SentMessageNews ->
            news.userId == id
        is SwitchUserFavoriteStatusNews -> {
            // Favorite-status news is compared by username, not id, so it passes only when the
            // name equals the constructor's username exactly, case included.
            news.username == username
        }
        is LikeUserNews ->
            news.userId == id
        is UserBlockNews ->
            news.userId == id
        is ChangePushNotificationSwitchPosition ->
            true
        is UpdatedMyProfileDataNews ->
            true
        is ChangedCoinsValueNews ->
            true
        else ->
            false
    }
}
