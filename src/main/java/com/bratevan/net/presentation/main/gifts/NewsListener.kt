/*
 * Routes each GiftsFeature.News to the matching GiftsFragment method, acting as an RxJava
 * Consumer. ShowProfile is first turned into ProfileInitialData, and each of the other three news
 * values maps directly to one fragment call.
 */
package com.bratevan.net.presentation.main.gifts

import com.bratevan.net.features.main.gifts.GiftsFeature
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import io.reactivex.functions.Consumer

class NewsListener(
    private val fragment: GiftsFragment
) : Consumer<GiftsFeature.News> {

    override fun accept(news: GiftsFeature.News) {
        when (news) {

            is GiftsFeature.News.ShowProfile -> news.run {
                // The arguments are positional: username, name, age, a male flag, the thumbnail
                // URL and the main photo URL. The flag is true only for Gender.Male, so every
                // other gender value gives false.
                fragment.openProfile(
                    ProfileInitialData(
                        userInfo.username,
                        userInfo.name,
                        userInfo.age,
                        userInfo.gender is Gender.Male,
                        userInfo.thumbPhotoUrl,
                        userInfo.mainPhotoUrl
                    )
                )
            }
            GiftsFeature.News.Exit -> fragment.exit()
            GiftsFeature.News.NavigationAction -> fragment.onNavigationAction()
            GiftsFeature.News.HighlightedProfile -> fragment.showBoldMemberDialog()
        }
    }
}
