package belrevia.feature.inapp_update.api

/**
 * Screens the update feature opens in the host app.
 */
interface Router {
    fun openForceUpdateScreen()
}
