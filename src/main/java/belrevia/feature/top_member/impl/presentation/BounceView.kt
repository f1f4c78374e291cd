/*
 * Defines what the bounce screen exchanges with its consumer: user actions leave as Event values,
 * and the state to draw arrives as a Model whose UiStatus selects exactly one screen variant along
 * with its data.
 */
package belrevia.feature.top_member.impl.presentation

internal class BounceView {

    sealed class Event {
        object ClickBackButton : Event()
        object ClickBounceButton: Event()
        object ClickBuyCoinsButton: Event()
        object ClickCongratulationOkButton: Event()
        object ClickFreeCoinsButton: Event()
        object ClickNavigationButton: Event()
        /**
         * Carries the plan identifier, the only click event that says which item was chosen.
         */
        data class ClickPlanItem(val planId: Int): Event()
        object ClickRetryInitButton : Event()
        object ClickUnsubscribeButton: Event()
        /**
         * Carries the switch's new checked state rather than signalling a plain toggle.
         */
        data class SwitchAutoRenew(val isChecked: Boolean): Event()
    }

    /**
     * A Model built with no arguments starts in InitLoading with the back button hidden.
     */
    data class Model(
        val uiStatus: UiStatus = UiStatus.InitLoading,
        val backButtonVisible: Boolean = false
    ) {

        sealed class UiStatus {

            object InitLoading : UiStatus()

            data class BouncePlans(val uiData: BouncePlansScreenUiData) : UiStatus()

            data class Congratulation(val uiData: CongratulationUiData): UiStatus()

            data class AlreadySubscribed(val uiData: AlreadySubscribedUiData) : UiStatus()

            data class InitError(val message: String) : UiStatus()
            data class BouncePlanDetails(val uiData: BouncePlanDetailsUiData) : UiStatus()
        }
    }
}
