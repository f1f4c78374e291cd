/*
 * Carries load outcomes to the reducer: started, succeeded with categories, or failed.
 */
package com.bratevan.net.features.main.settings.attached

sealed class Effect {
    object Loading : Effect()
    data class LoadingSuccess(
        val settingsCategories: List<Any>
    ) : Effect()
    object LoadingError : Effect()
}
