/*
 * Turns each one-shot news item from the likes feature into a fragment action: going back, opening
 * a profile or purchase screen, showing a dialog or setting a warning message. It receives news
 * through the isAdded filter in BindingsFactory.
 */
package belrevia.feature.liked_list.impl.presentation

import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import belrevia.feature.liked_list.R
import belrevia.feature.liked_list.impl.domain.LikesFeature.News
import io.reactivex.functions.Consumer

internal class NewsListener(private val fragment: LikesFragment) : Consumer<News> {
    override fun accept(news: News) {
        // Object news are matched by equality and data-carrying news by type. A news item that
        // matches no branch does nothing.
        when {
            news == News.Exit -> fragment.navigateBack()
            // The profile screen is prefilled from the item's fields, and isMale is true only for
            // Gender.Male.
            news is News.ShowProfile -> fragment.openProfile(
                ProfileInitialData(
                    username = news.userInfo.username,
                    name = news.userInfo.name,
                    age = news.userInfo.age,
                    isMale = news.userInfo.gender is Gender.Male,
                    thumbPhotoUrl = news.userInfo.thumbUrl,
                    mainPhotoUrl = news.userInfo.photoUrl
                )
            )
            news == News.HighlightedProfile -> fragment.showBoldMemberDialog()
            news == News.BuySubscriptions -> fragment.showBuySubscriptionsWithLikesScreen()
            news == News.CloseAds -> fragment.showBuySubscriptionsWithAdsScreen()
            news == News.GetCoins -> fragment.appRouting.openBuyCoins()
            news == News.NetworkError -> {
                val networkErrorMessage = fragment.requireContext().getString(R.string.g)
                fragment.setWarningMessage(networkErrorMessage)
            }
            // An empty service message falls back to a string resource, so this branch always sets
            // some warning.
            news is News.ServiceError -> if (news.message.isNotEmpty()) {
                fragment.setWarningMessage(news.message)
            } else {
                val serviceErrorMessage = fragment.requireContext().getString(R.string.i)
                fragment.setWarningMessage(serviceErrorMessage)
            }
        }
    }
}
