/*
 * Consumes the game feature's one-shot news and acts on the container fragment. Errors become long
 * toasts. News about a member is repacked into start data for chat, profile or the photo gallery,
 * and the remaining news calls one container method each. The filter screen is opened through the
 * activity's router instead. Chat and profile data take only the member's first photo, or null
 * when there is none.
 */
package com.bratevan.net.presentation.main.gameofsympathy

import android.widget.Toast
import belrevia.core.utils.domain.models.ChatInitialData
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import belrevia.feature.like_or_not.api.domain.gameofsympathy.News
import com.bratevan.net.presentation.main.Screens as MainScreens
import com.bratevan.net.impl.presentation.AppActivity
import date123.me.dating.app.R
import io.reactivex.functions.Consumer

/**
 * Turns each one-shot News of the game into a call on the container.
 */
class NewsListener(
    private val fragment: GameOfSympathyContainerFragment
) : Consumer<News> {

    override fun accept(news: News) {
        // A server error with an empty message falls back to the generic unavailable text. The
        // gallery title joins name and age, for example "N, 25".
        when (news) {
            // If the fragment is not in an AppActivity, or that activity has no router, the safe
            // calls drop this news silently.
            News.ShowFilter -> (fragment.activity as? AppActivity)?.router?.navigateTo(MainScreens.filterSearchScreen())
            is News.ServiceError -> showMessage(
                news.message.ifEmpty { fragment.getString(R.string.service_temporarily_unavailable_title) }
            )
            News.NetworkError -> showMessage(fragment.getString(R.string.service_temporarily_error_network))
            is News.ShowChat -> fragment.openChat(
                ChatInitialData(
                    userId = news.user.memberId,
                    username = news.user.username,
                    name = news.user.name,
                    age = news.user.age,
                    gender = news.user.gender,
                    photoUrl = news.user.photos.firstOrNull()?.thumbUrl
                )
            )
            is News.ShowProfile -> fragment.openProfile(
                ProfileInitialData(
                    username = news.user.username,
                    name = news.user.name,
                    age = news.user.age,
                    isMale = news.user.gender == Gender.Male,
                    thumbPhotoUrl = news.user.photos.firstOrNull()?.thumbUrl,
                    mainPhotoUrl = news.user.photos.firstOrNull()?.photoUrl
                )
            )
            is News.ShowFullSizePhoto -> fragment.openPhotoGallery(
                toolbarTitle = "${news.name}, ${news.age}",
                photoUrls = news.photos,
                startWithPosition = news.position
            )
            // These five kinds of news only hand control to the container, which decides what
            // screen or flow follows.
            News.Finish -> fragment.openMainTab()
            News.GetCoins -> fragment.openCoinsPurchase()
            News.GetAbonement -> fragment.getAbonement()
            News.StopAdvertising -> fragment.stopAdvertising()
            News.TurnOnPushNotify -> fragment.goToPushNotificationsSettings()
        }
    }

    /**
     * The toast is skipped when the fragment has no context. The getString calls made before this
     * point need an attached fragment.
     */
    private fun showMessage(message: String) {
        fragment.context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
    }
}
