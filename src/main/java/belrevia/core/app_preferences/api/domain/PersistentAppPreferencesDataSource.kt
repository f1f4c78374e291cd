/*
 * Declares the persistent preferences contract: login data, timestamps, the language code and
 * flags. LastLoginData carries the remembered user's id, first name, gender and optional avatar
 * URL.
 */
package belrevia.core.app_preferences.api.domain

import belrevia.core.utils.domain.models.Gender

interface PersistentAppPreferencesDataSource {
    val language2: String
    var lastLoginEmail: String
    val isProductionMode: Boolean
    val isPermissionScreenDue: Boolean

    fun setLastShowingPermissionScreen(time: Long)
    var nativeUpdateLastTime: Long
    /**
     * Null when no remembered login exists; the implementation below returns null for a
     * non-positive id or an empty name.
     */
    val lastLoginData: LastLoginData?
    val finishRegistrationPushId: Int?
    fun clearLastLoginData()
    fun saveLastLoginData(data: LastLoginData)
    var lastVersionSaveDeviceHash: String
    fun clearFinishRegistrationPushId()
    var pushNotifyWarningDialogsCloseTime: Long
    var pushNotifyWarningGameOfSympathyCloseTime: Long
    val appsFlyerConversionData: String?

    class LastLoginData(
        val userId: Int,
        val firstName: String,
        val gender: Gender,
        val avatarUrl: String?
    )
}
