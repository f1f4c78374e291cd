/*
 * Reports a step of an in-app update prompt as GlobalNews, with Type naming the step.
 */
package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

class ConfirmInAppUpdateNews(val type: Type) : GlobalNewsDataSource.GlobalNews {

    /**
     * Soft and hard alerts share four steps: show, started, finished, decline.
     */
    sealed class Type {

        data object SoftAlertShow : Type()

        data object SoftAlertStarted : Type()

        data object SoftAlertFinished : Type()

        data object SoftAlertDecline : Type()

        data object HardAlertShow : Type()

        data object HardAlertStarted : Type()

        data object HardAlertFinished : Type()

        data object HardAlertDecline : Type()
    }
}
