/*
 * Renders the subscription purchase screen as one vertically scrolling column. It shows either a
 * full-width network error, or a privilege carousel followed by the purchase section picked by the
 * payment method variant. The screen keeps no state of its own. Item taps, the subscribe button
 * and the web-payment button are only passed upward through the three callbacks, and item is
 * forwarded to the carousel alone.
 */
package belrevia.feature.get_abonement.impl.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import belrevia.core.utils.presentation.common.composables.NetworkError
import belrevia.core.utils.presentation.common.privilege_carousel.CarouselPrivilegesData
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarousel
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem

@Composable
fun GetAbonementScreen(
    modifier: Modifier = Modifier,
    carouselPrivilegesData: CarouselPrivilegesData,
    item: PrivilegeCarouselItem? = null,
    paymentMethod: GetAbonementView.Model.PaymentMethod,
    networkError: Boolean,
    clickInAppBillingItem: (AbonementItemUiData) -> Unit,
    clickSubscribeButton: () -> Unit,
    clickWebPaymentButton: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When networkError is true, only the error view is composed; the carousel and
        // paymentMethod are ignored entirely.
        if(networkError) NetworkError(modifier = Modifier
            .fillMaxWidth()
            .weight(1f))
        else {
            // A weight of 0.4 against the payment section's 1f sets their relative share of the
            // column's height, roughly two parts carousel to five parts payment.
            PrivilegeCarousel(
                Modifier.weight(0.4f),
                carouselPrivilegesData,
                item
            )
            // The when covers every subclass of the sealed PaymentMethod, so adding a new variant
            // requires adding a branch here.
            when (paymentMethod){
                is GetAbonementView.Model.PaymentMethod.GooglePlay -> {
                    // Selection is not tracked here: the items already carry their selected flags,
                    // and selectedPrice comes precomputed from the model.
                    GetAbonementByGooglePlay(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        items = paymentMethod.items,
                        selectedPrice = paymentMethod.selectedItemPrice,
                        clickInAppBillingItem = clickInAppBillingItem,
                        clickSubscribeButton = clickSubscribeButton
                    )
                }
                is GetAbonementView.Model.PaymentMethod.Link -> {
                    // Only the message reaches this composable, not the model's url, so opening
                    // the link has to happen behind clickWebPaymentButton.
                    GetAbonementByLink(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        message = paymentMethod.message,
                        clickWebPaymentButton = clickWebPaymentButton
                    )
                }
            }

        }
    }
}
