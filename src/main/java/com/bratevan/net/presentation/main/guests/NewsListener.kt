/*
 * Turns each GuestsFeature news item into a call on the guests fragment, such as opening
 * subscriptions or a profile, closing the screen, or showing a dialog. It is a plain RxJava
 * Consumer, so the binding that feeds it decides when it runs. In BindingsFactory that happens
 * only while the fragment is added, so these calls never run against a detached fragment.
 */
package com.bratevan.net.presentation.main.guests

import com.bratevan.net.features.main.guests.GuestsFeature
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import io.reactivex.functions.Consumer

class NewsListener(private val fragment: GuestsFragment) : Consumer<GuestsFeature.News> {

    override fun accept(news: GuestsFeature.News) {
        // ShowProfile copies the guest into ProfileInitialData. isMale is true only for Gender.Male,
        // so any other gender gives false.
        when(news) {
            GuestsFeature.News.BuySubscriptions ->  fragment.showBuySubscriptionsScreen()
            GuestsFeature.News.Exit -> fragment.closeScreen()
            GuestsFeature.News.NavigationAction -> fragment.noOp()
            GuestsFeature.News.HighlightedProfile -> fragment.showBoldMemberDialog()
            is GuestsFeature.News.ShowProfile -> fragment.openProfile(
                ProfileInitialData(
                    username = news.guest.username,
                    name = news.guest.name,
                    age = news.guest.age,
                    isMale = news.guest.gender is Gender.Male,
                    thumbPhotoUrl = news.guest.thumbUrl,
                    mainPhotoUrl = news.guest.photoUrl
                )
            )
        }
    }
}
