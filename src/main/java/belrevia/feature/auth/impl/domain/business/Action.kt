/*
 * Sealed set of actions for the login feature. Execute wraps a LoginFeature.Wish and
 * ExecuteGlobalNews wraps a global news event; every other action is a data object with no
 * payload.
 */
package belrevia.feature.auth.impl.domain.business

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

sealed class Action {
    data object Init : Action()

    data class Execute(val wish: LoginFeature.Wish) : Action()

    data object SignInNextStepAllowCheck : Action()

    data object RecoveryNextStepAllowCheck : Action()
    data object SignUpNextStepAllowCheck : Action()

    data object SendSignInEvent: Action()

    data object SendSignUpEvent: Action()

    data class ExecuteGlobalNews(val event: GlobalNewsDataSource.GlobalNews): Action()
}
