/*
 * Turns a GetCoinsStore state into the screen's GetCoinsView.Model. GetCoinsBinder calls it on
 * each state it receives while bound, and it holds nothing besides the Resources it reads the
 * title from. The carousel list, the payment method and the reward sheet mode are each derived
 * from state fields. The store variant is converted back with toVariant.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins

import android.content.res.Resources
import belrevia.core.utils.presentation.common.privilege_carousel.CarouselPrivilegesData
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.feature.inapp_billing.R
import belrevia.feature.inapp_billing.api.domain.coins.GetCoinsStore.State
import belrevia.feature.inapp_billing.api.domain.models.CoinsPaymentData
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsView.Model
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsView.Model.PaymentMethod

/**
 * Implementing the function type lets the binder call an instance like a function inside its map.
 */
internal class StateToModel(private val resources: Resources) : (State) -> Model {
    override fun invoke(state: State): Model = with(state) {
        Model(
            title = resources.getString(R.string.get_coins_title),
            carouselData = CarouselPrivilegesData(
                buildList {
                    // The order is fixed, so the carousel has nine items when chatForCoins is set,
                    // with the chat item just before CoinsPlayGames, and eight otherwise.
                    add(PrivilegeCarouselItem.CoinsSearchUp)
                    add(PrivilegeCarouselItem.CoinsHighlight)
                    add(PrivilegeCarouselItem.CoinsGifts)
                    add(PrivilegeCarouselItem.CoinsIncognito)
                    add(PrivilegeCarouselItem.CoinsLikesLimit)
                    add(PrivilegeCarouselItem.CoinsViewProfiles)
                    add(PrivilegeCarouselItem.CoinsSympathyGameGoBack)
                    // Chats are opened for coins only where the profile allows it
                    if (chatForCoins) add(PrivilegeCarouselItem.CoinsTemporaryOpenChat)
                    add(PrivilegeCarouselItem.CoinsPlayGames)
                },
                gender,
                lookGender
            ),
            paymentMethod = when (coinsPaymentData) {
                is CoinsPaymentData.Native -> PaymentMethod.GooglePlay(
                    coinsPaymentData.items.map {
                        // Every native plan gets the coin icon; the domain price becomes
                        // priceLabel, and the other fields are copied as they are.
                        InAppBillingItemData(
                            planId = it.planId,
                            iconResId = R.drawable.ic_coin,
                            title = it.title,
                            subtitle = it.subtitle,
                            mostPopular = it.mostPopular,
                            mostProfitable = it.mostProfitable,
                            priceLabel = it.price,
                        )
                    }
                )
                is CoinsPaymentData.Web -> PaymentMethod.Link(coinsPaymentData.url)
            },
            // The screen puts its network-error view under this flag.
            isLoading = networkError,
            variant = currentGetCoinsVariant.toVariant(),
            items = freeCoinsPayways,
            freeCoinsData = FreeCoinsBottomSheetContentUIData(
                rewardedNotifyData?.let {
                    // Non-null rewardedNotifyData shows the sheet; with inWalletCoins at 120, the
                    // balance is the string "120". Null falls through to WhenHide.
                    FreeCoinsBottomSheetContentUIData.Mode.WhenShow(
                        title = it.message,
                        reward = it.reward,
                        balance = it.inWalletCoins.toString(),
                    )
                } ?: FreeCoinsBottomSheetContentUIData.Mode.WhenHide
            ),
        )
    }
}
