/*
 * Extension-function versions of the popup mapping, called on the network models as toPopupItem,
 * toPopupExtra and toProductInfo. They follow PopupDataMapper closely but not exactly. toPopupItem
 * recognises only "phone_verified", so "email_verified" and "suggest_other_lang_match" become
 * Subscription popups here. toPopupExtra leaves prices null when trialPrices is null, instead of
 * returning an empty list.
 */
package belrevia.feature.popups.impl.domain

import android.os.ParcelFormatException
import belrevia.core.utils.domain.models.my_profile.payments.Price
import belrevia.core.utils.domain.models.popups.models.PopupItemExtraNetwork
import belrevia.core.utils.domain.models.popups.models.PopupItemNetwork
import belrevia.core.utils.domain.models.popups.models.ReviewItemNetwork
import belrevia.feature.popups.api.domain.models.PopupExtra
import belrevia.feature.popups.api.domain.models.PopupItem
import belrevia.feature.popups.api.domain.models.ProductInfo
import java.util.Date

/**
 * A null receiver returns null. Otherwise the end time is now plus countdownTimer seconds, so a
 * countdown of 60 gives now + 60000.
 */
internal fun PopupItemExtraNetwork?.toPopupExtra(): PopupExtra? =
    this?.let { extraNetwork ->
        // countdown end as an absolute time in milliseconds
        val totalMs = (extraNetwork.countdownTimer?.toInt() ?: 0) * 1000L + Date().time
        val flyFacesCount = extraNetwork.flyFaces
        val reviews = extraNetwork.reviews?.map { it.toReview() }
        // Video data exists only when both the id and the url are present.
        val videoData = if (extraNetwork.videoId != null && extraNetwork.videoUrl != null) {
            PopupExtra.VideoData(
                videoId = extraNetwork.videoId!!,
                videoUrl = extraNetwork.videoUrl!!,
                isWithSound = extraNetwork.withSound(),
                isLoop = extraNetwork.isLoop()
            )
        } else null
        val counterData = extraNetwork.peopleCounter?.let { PopupExtra.CounterData(count = it.toInt()) }
        val offerTitle = extraNetwork.title ?: ""
        // Prices missing a required field are skipped. An empty source gives an empty list, and a
        // null source stays null.
        val productInfos = extraNetwork.trialPrices?.mapNotNull { trialPrice -> trialPrice.toProductInfo() }
        PopupExtra(
            offerEndDate = totalMs,
            flyFaces = flyFacesCount,
            reviews = reviews,
            prices = productInfos,
            videoData = videoData,
            counterData = counterData,
            title = offerTitle,
            // trial flag of the first trial price decides
            isTrial = extraNetwork.trialPrices?.map { it.isTrial }?.firstOrNull() == true,
        )
    }

/**
 * Every review gets a rating of 5, and null text fields become empty strings.
 */
private fun ReviewItemNetwork.toReview(): PopupExtra.Review = PopupExtra.Review(
    rating = 5f,
    reviewMessage = reviewMessage ?: "",
    avatarUrl = photoUrl ?: "",
    name = name ?: ""
)

internal fun PopupItemNetwork?.toPopupItem(): PopupItem? {
    // A null receiver and an onboarding entry without an offer both give null.
    if (this == null || isOnBoardingNoOffer()) return null
    return PopupItem(
        // a zero log id is treated as absent
        logId = logId.takeIf { it != 0L },
        designId = designId,
        popupType = when (popupType) {
            "phone_verified" -> PopupItem.PopupType.PhoneVerified
            else -> PopupItem.PopupType.Subscription(
                userType = when (getWelcomeTextTypeValue()) {
                    // Every popupType except "phone_verified" becomes a Subscription, with the
                    // user type taken from the welcome text type.
                    PopupItemNetwork.WelcomeTextType.New -> PopupItem.PopupType.Subscription.UserType.ForNewUser
                    PopupItemNetwork.WelcomeTextType.Old -> PopupItem.PopupType.Subscription.UserType.ForOldUser
                }
            )
        },
        lossWarningType = when (lossWarningDesignId) {
            // Design id 1 is Native, 2 is Stylized with lossWarningUrl, and anything else is None.
            1 -> PopupItem.LossWarningType.Native
            2 -> PopupItem.LossWarningType.Stylized(lossWarningUrl)
            else -> PopupItem.LossWarningType.None
        },
        extra = extra.toPopupExtra()
    )
}

// returns null when a required field is missing
internal fun Price.toProductInfo(): ProductInfo? {
    // The catch covers any Exception, not only the ParcelFormatException thrown for a missing
    // planId, androidId, title or order.
    return try {
        ProductInfo(
            planId = planId ?: throw ParcelFormatException(),
            productId = androidId ?: throw ParcelFormatException(),
            title = title ?: throw ParcelFormatException(),
            titleBonus = titleBonus,
            timeUnit = when {
                // Weeks, months and years are tested in that order, and any other unit is Days.
                unitIsWeeks() -> ProductInfo.TimeUnit.Weeks
                unitIsMonths() -> ProductInfo.TimeUnit.Months
                unitIsYears() -> ProductInfo.TimeUnit.Years
                else -> ProductInfo.TimeUnit.Days
            },
            timeValue = unitQty(),
            priceFeature = when {
                // Popular wins when a price is both popular and profitable.
                isPopular -> ProductInfo.PriceFeature.Popular
                isProfitable -> ProductInfo.PriceFeature.Profitable
                else -> ProductInfo.PriceFeature.None
            },
            isTrial = isTrial,
            trialDays = trialDays,
            order = order ?: throw ParcelFormatException(),
            isSelected = isSelected,
        )
    } catch (ex: Exception) {
        null
    }
}
