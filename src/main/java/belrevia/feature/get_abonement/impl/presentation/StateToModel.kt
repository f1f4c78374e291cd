/*
 * Builds a screen model from store state on every call. It first creates carousel data from a
 * fixed privilege list plus the state's gender and lookGender. It then turns the payment data into
 * one of two forms: an in-app list with selection flags and the selected price, or a web link with
 * its message.
 */
package belrevia.feature.get_abonement.impl.presentation

import android.content.res.Resources

import belrevia.core.utils.presentation.common.privilege_carousel.CarouselPrivilegesData
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem.*
import belrevia.feature.get_abonement.api.domain.GetAbonementStore.State
import belrevia.feature.get_abonement.api.domain.models.AbonementPaymentData
import belrevia.feature.get_abonement.impl.presentation.GetAbonementView.Model
import belrevia.feature.get_abonement.impl.presentation.GetAbonementView.Model.PaymentMethod

class StateToModel(private val resources: Resources) : (State) -> Model {
    override fun invoke(state: State): Model = with(state) {
        val carouselPrivilegesData = CarouselPrivilegesData(
            mutableListOf<PrivilegeCarouselItem>().apply {
                add(AbonementFullOpenChat)
                add(AbonementViewProfiles)
                add(AbonementHighPriorityPhoto)
                add(AbonementNoAds)
                add(AbonementMediaMessages)
                add(AbonementDoubleReward)
                add(AbonementSympathyGameGoBack)
            },
            gender,
            lookGender
        )

        Model(
            networkError = networkError,
            carouselPrivilegesData = carouselPrivilegesData,
            paymentMethod = when (abonementPaymentData) {
                is AbonementPaymentData.Native -> {
                    // Starting with the first item means the price falls back to it when no item
                    // ends up selected; an empty list leaves this null.
                    var selectedItem = abonementPaymentData.items.firstOrNull()
                    val uiAbonementItems = abonementPaymentData.items.mapIndexed { index, it ->
                        // The base price is shown as a discount only when it differs from the current price
                        var discount = ""
                        // The check is plain string equality, so base "10" with current "8" yields
                        // discount "10", equal strings yield "", and "10" versus "10.00" would
                        // still count as a discount.
                        if (it.basePricePerMonth != it.pricePerMonth) discount = it.basePricePerMonth
                        val selectedFromSource =
                            selectedPlanId?.let { source ->
                                source == it
                            }
                        // If selectedPlanId is set, only items equal to it are selected; if it
                        // is null, only index 0 is. A set selectedPlanId that matches nothing
                        // selects no item, yet the price still comes from the first item.
                        val selected = selectedFromSource ?: (index == 0)
                        // Items are visited in order and this assignment overwrites earlier ones,
                        // so if several items are selected, the last one supplies the price.
                        if (selected) {
                            selectedItem = it
                        }
                        AbonementItemUiData(
                            planId = it.planId,
                            productId = it.productId,
                            months = it.title,
                            discount = discount,
                            pricePerMonth = it.pricePerMonth,
                            price = it.price,
                            mostPopular = it.mostPopular,
                            mostProfitable = it.mostProfitable,
                            selected = selected
                        )
                    }
                    // The price shown is the chosen item's full price, not its monthly price, or
                    // "" when there are no items at all.
                    PaymentMethod.GooglePlay(
                        uiAbonementItems,
                        selectedItem?.price ?: ""
                    )
                }
                is AbonementPaymentData.Web -> {
                    // The url is copied into the model even though the screen renders only the
                    // message.
                    PaymentMethod.Link(
                        message = abonementPaymentData.message,
                        url = abonementPaymentData.url
                    )
                }
            }
        )
    }
}
