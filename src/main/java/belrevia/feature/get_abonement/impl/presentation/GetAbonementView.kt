/*
 * Defines the screen's contract: the events the UI can raise and the immutable model it renders.
 * StateToModel builds the Model from store state, GetAbonementScreen draws it, and eventToIntent
 * turns each Event into a store intent.
 */
package belrevia.feature.get_abonement.impl.presentation

import belrevia.core.utils.presentation.common.privilege_carousel.CarouselPrivilegesData

class GetAbonementView {

    sealed class Event {
        data object ClickNavigationButton : Event()
        data object ClickBuyAbonementButton : Event()
        data object ClickWebPaymentButton : Event()
        /**
         * Both ids are carried, but only planId is used when the event becomes an intent.
         */
        data class ClickAbonementItem(
            val planId: Int,
            val productId: String
        ) : Event()
    }

    data class Model(
        val networkError: Boolean,
        val carouselPrivilegesData: CarouselPrivilegesData,
        val paymentMethod: PaymentMethod
    ) {
        /**
         * Gives an empty starting model: no error, default carousel data, and an in-app list with
         * no items and an empty price.
         */
        constructor() : this(
            networkError = false,
            carouselPrivilegesData = CarouselPrivilegesData(),
            paymentMethod = PaymentMethod.GooglePlay(
                items = emptyList(),
                selectedItemPrice = "",
            )
        )

        sealed class PaymentMethod {
            data class GooglePlay(
                val items: List<AbonementItemUiData>,
                val selectedItemPrice: String,
            ) : PaymentMethod()

            data class Link(
                val message: String,
                val url: String,
            ) : PaymentMethod()
        }
    }
}
