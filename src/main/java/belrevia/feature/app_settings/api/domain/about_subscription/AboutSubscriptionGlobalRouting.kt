/*
 * Routing interface whose only method, goBack, takes no arguments and returns nothing.
 */
package belrevia.feature.app_settings.api.domain.about_subscription

interface AboutSubscriptionGlobalRouting {
    fun goBack()
}
