/*
 * MVIKotlin store contract for the abonement purchase flow: callers send Intents, render State and
 * handle one-off Labels for navigation, popups, opening a link or purchase success.
 */
package belrevia.feature.get_abonement.api.domain

import com.arkivanov.mvikotlin.core.store.Store
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.get_abonement.api.domain.models.AbonementPaymentData
import belrevia.feature.get_abonement.api.domain.models.AbonementPaymentDataItem

interface GetAbonementStore :
    Store<GetAbonementStore.Intent, GetAbonementStore.State, GetAbonementStore.Label> {

    /**
     * Defaults give an empty native plan list, no selection and all flags false.
     */
    data class State(
        val gender: Gender,
        val lookGender: Gender,
        val abonementPaymentData: AbonementPaymentData = AbonementPaymentData.Native(emptyList()),
        val selectedPlanId: AbonementPaymentDataItem? = null,
        val isLoading: Boolean = false,
        val buyAbonementLoading: Boolean = false,
        val networkError: Boolean = false,
    )

    sealed class Intent {
        data object Exit : Intent()

        /**
         * Carries only planId, while State keeps the whole item in selectedPlanId.
         */
        data class SelectAbonement(val planId: Int) : Intent()
        data object BuyAbonement : Intent()
        data object OpenPayLink : Intent()
    }

    sealed class Label {
        data object NavigationBack : Label()

        data class PopupMessage(val message: String) : Label()

        data class OpenLink(val url: String) : Label()
        data object BuySuccessMessage : Label()
    }
}
