/*
 * Turns network popup responses into the feature's domain models. mapPopupData converts the timer
 * and passes the item to mapPopupItem. That method picks a popup type and loss-warning style and
 * passes the extra block to mapExtra, which relies on mapReview and mapPrices. The class has no
 * fields, so one instance can serve any number of calls. Null or incomplete input mostly ends up
 * as defaults or null results rather than exceptions.
 */
package belrevia.feature.popups.impl.domain

import android.os.ParcelFormatException
import belrevia.core.network.impl.models.PopupDataNetwork
import belrevia.core.utils.domain.models.my_profile.payments.Price
import belrevia.core.utils.domain.models.popups.models.PopupItemExtraNetwork
import belrevia.core.utils.domain.models.popups.models.PopupItemNetwork
import belrevia.core.utils.domain.models.popups.models.ReviewItemNetwork
import belrevia.feature.popups.api.domain.models.PopupData
import belrevia.feature.popups.api.domain.models.PopupExtra
import belrevia.feature.popups.api.domain.models.PopupItem
import belrevia.feature.popups.api.domain.models.ProductInfo
import java.util.Date

internal class PopupDataMapper {

    /**
     * For example, a timer of 30 becomes 30000 and a null timer stays null. The item is null
     * whenever mapPopupItem rejects it.
     */
    fun mapPopupData(popupDataNetwork: PopupDataNetwork) =
        PopupData(
            popupItem = mapPopupItem(popupDataNetwork.popupItem()),
            // seconds to milliseconds
            timer = popupDataNetwork.timer()?.times(1000L)
        )

    fun mapPopupItem(popupNetwork: PopupItemNetwork?): PopupItem? {
        // An onboarding entry without an offer is dropped the same way as a missing item, so
        // callers see null in both cases.
        if (popupNetwork == null || popupNetwork.isOnBoardingNoOffer()) return null
        return PopupItem(
            // a zero log id is treated as absent
            logId = popupNetwork.logId.takeIf { it != 0L },
            designId = popupNetwork.designId,
            popupType = when (popupNetwork.popupType) {
                "phone_verified" -> PopupItem.PopupType.PhoneVerified
                "email_verified" -> PopupItem.PopupType.EmailVerified
                "suggest_other_lang_match" -> PopupItem.PopupType.LanguagesMatch(
                    message = popupNetwork.extra?.title ?: ""
                )
                else -> PopupItem.PopupType.Subscription(
                    userType = when (popupNetwork.getWelcomeTextTypeValue()) {
                        // Any popupType other than the three strings above becomes a Subscription
                        // popup. This when over WelcomeTextType has no else branch, so a new
                        // WelcomeTextType value must get a branch here before this compiles.
                        PopupItemNetwork.WelcomeTextType.New -> PopupItem.PopupType.Subscription.UserType.ForNewUser
                        PopupItemNetwork.WelcomeTextType.Old -> PopupItem.PopupType.Subscription.UserType.ForOldUser
                    }
                )
            },
            lossWarningType = when (popupNetwork.lossWarningDesignId) {
                // Only design ids 1 and 2 produce a warning. A value of 0, 3 or anything else
                // yields None.
                1 -> PopupItem.LossWarningType.Native
                2 -> PopupItem.LossWarningType.Stylized(popupNetwork.lossWarningUrl)
                else -> PopupItem.LossWarningType.None
            },
            extra = mapExtra(popupNetwork.extra)
        )
    }

    private fun mapExtra(popupItemExtraNetwork: PopupItemExtraNetwork?): PopupExtra? {
        // A null extra gives null. The clock is read at mapping time: a countdown of 90 mapped at
        // time T gives T + 90000, and a missing countdown gives T itself. Multiplying by 1000L
        // widens the value to Long, so large counts don't overflow Int.
        return popupItemExtraNetwork?.let { extraNetwork ->
            // countdown end as an absolute time in milliseconds
            val totalMs =
                (extraNetwork.countdownTimer?.toInt() ?: 0) * 1000L + Date().time
            val flyFacesCount = extraNetwork.flyFaces
            val reviews = extraNetwork.reviews?.map { mapReview(it) }
            // Video needs both an id and a url. If either is missing, videoData is null and the
            // sound and loop flags are not read.
            val videoData = if (extraNetwork.videoId != null && extraNetwork.videoUrl != null) {
                PopupExtra.VideoData(
                    videoId = extraNetwork.videoId!!,
                    videoUrl = extraNetwork.videoUrl!!,
                    isWithSound = extraNetwork.withSound(),
                    isLoop = extraNetwork.isLoop()
                )
            } else null
            val counterData = extraNetwork.peopleCounter?.let {
                PopupExtra.CounterData(count = it.toInt())
            }
            val offerTitle = extraNetwork.title ?: ""
            // isTrial below reads the raw trialPrices, not productInfos, so a first price that
            // mapPrices drops still sets the flag. An empty or null list gives false.
            val productInfos = mapPrices(extraNetwork.trialPrices)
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
    }

    /**
     * Every review gets a fixed rating of 5, and missing text fields become empty strings.
     */
    private fun mapReview(reviewItemNetwork: ReviewItemNetwork): PopupExtra.Review =
        PopupExtra.Review(
            rating = 5f,
            reviewMessage = reviewItemNetwork.reviewMessage ?: "",
            avatarUrl = reviewItemNetwork.photoUrl ?: "",
            name = reviewItemNetwork.name ?: ""
        )

    // prices missing a required field are skipped
    private fun mapPrices(prices: List<Price>?): List<ProductInfo> {
        // A null list yields an empty list rather than null. A missing planId, androidId, title or
        // order throws, and the catch turns that price into null so mapNotNull drops it. The catch
        // takes any Exception, so a failure inside unitQty or the unit checks also drops the
        // price.
        return prices?.mapNotNull {
            try {
                ProductInfo(
                    planId = it.planId ?: throw ParcelFormatException(),
                    productId = it.androidId ?: throw ParcelFormatException(),
                    title = it.title ?: throw ParcelFormatException(),
                    titleBonus = it.titleBonus,
                    timeUnit = when {
                        // Units are tested as weeks, months, then years. Any other unit falls back
                        // to Days.
                        it.unitIsWeeks() -> ProductInfo.TimeUnit.Weeks
                        it.unitIsMonths() -> ProductInfo.TimeUnit.Months
                        it.unitIsYears() -> ProductInfo.TimeUnit.Years
                        else -> ProductInfo.TimeUnit.Days
                    },
                    timeValue = it.unitQty(),
                    priceFeature = when {
                        // A price flagged both popular and profitable is shown as Popular.
                        it.isPopular -> ProductInfo.PriceFeature.Popular
                        it.isProfitable -> ProductInfo.PriceFeature.Profitable
                        else -> ProductInfo.PriceFeature.None
                    },
                    isTrial = it.isTrial,
                    trialDays = it.trialDays,
                    order = it.order ?: throw ParcelFormatException(),
                    isSelected = it.isSelected,
                )
            } catch (ex: Exception) {
                null
            }
        } ?: emptyList()
    }
}
