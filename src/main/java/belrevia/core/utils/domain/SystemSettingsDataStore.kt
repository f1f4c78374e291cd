package belrevia.core.utils.domain

/**
 * Settings the app keeps for itself on the device, not on the server.
 */
interface SystemSettingsDataStore {
    fun isGiftsEnabled(): Boolean
    fun setGiftsEnabled(enabled: Boolean)
}
