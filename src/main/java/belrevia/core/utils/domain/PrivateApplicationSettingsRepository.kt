package belrevia.core.utils.domain

/**
 * While a gift is being sent gifts are switched off, and inner notifications are held back until
 * they are switched on again.
 */
class PrivateApplicationSettingsRepository(
    private val systemSettingsDataStore: SystemSettingsDataStore
) {
    fun setGiftsEnabled(enabled: Boolean) {
        systemSettingsDataStore.setGiftsEnabled(enabled)
    }

    fun getShowNotifications(): Boolean = systemSettingsDataStore.isGiftsEnabled()
}
