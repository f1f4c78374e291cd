/*
 * Groups the coins screen's two message types. Event is what the screen emits, and GetCoinsBinder
 * maps it onto store intents. Model is what StateToModel builds from each store state for the
 * screen to draw.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins

import belrevia.core.utils.presentation.common.privilege_carousel.CarouselPrivilegesData

class GetCoinsView {

    sealed class Event {
        data object ClickNavigationButton : Event()
        data object ClickWebPaymentButton : Event()
        data object CloseBottomSheet : Event()
        data class ChangeVariant(val variant: GetCoinsVariant) : Event()
        /**
         * GetCoinsBinder passes planId unchanged into the store's BuyCoins intent.
         */
        data class BuyCoins(val planId: Int) : Event()
        data class ClickGetFreeCoinsItem(val item: GetFreeCoinsItemData) : Event()
    }

    /**
     * The default model is the Buy tab with no plans, no free-coins cards and the reward sheet
     * hidden.
     */
    data class Model(
        val title: String = "",
        val carouselData: CarouselPrivilegesData = CarouselPrivilegesData(),
        val paymentMethod: PaymentMethod = PaymentMethod.GooglePlay(emptyList()),
        val isLoading: Boolean = false,
        val variant: GetCoinsVariant = GetCoinsVariant.Buy,
        val items: List<GetFreeCoinsItemData> = emptyList(),
        val freeCoinsData: FreeCoinsBottomSheetContentUIData = FreeCoinsBottomSheetContentUIData(),
    ) {
        /**
         * Only one way to pay is shown at a time: StateToModel picks GooglePlay for native payment
         * data and Link for web data.
         */
        sealed class PaymentMethod {
            data class GooglePlay(val data: List<InAppBillingItemData>) : PaymentMethod()

            data class Link(val url: String) : PaymentMethod()
        }
    }
}
