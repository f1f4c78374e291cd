/*
 * Reads and writes app settings in the private PersistentDataPreferences file, with one key per
 * property taken from the companion object. Getters read the preferences on each access and supply
 * a default for missing keys. Setters and the save and clear methods write through apply(), which
 * updates the in-memory values at once and writes to disk in the background.
 */
package belrevia.core.app_preferences.impl.data

import android.content.Context
import android.content.SharedPreferences
import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource.LastLoginData
import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.core.utils.domain.models.Gender
import java.util.Locale

class PersistentAppPreferencesDataSourceImpl(
    context: Context,
    private val buildConfigDataSource: BuildConfigDataSource
) : PersistentAppPreferencesDataSource {
    private val preferences = context.getSharedPreferences("PersistentDataPreferences", Context.MODE_PRIVATE)

    /**
     * A stored language always wins. Without one, the fallback is the build's default when the
     * language is forced, otherwise the device locale matched against the available languages. The
     * fallback is computed on every read, whether a value is stored or not.
     */
    override val language2: String
        get() = if (buildConfigDataSource.isLanguageForced) {
            preferences.getString(KEY_LANGUAGE, buildConfigDataSource.defaultLanguage)!!
        } else {
            preferences.getString(KEY_LANGUAGE, resolveLanguage())!!
        }

    /**
     * A missing key reads as the empty string.
     */
    override var lastLoginEmail: String
        get() = preferences.getString(KEY_LAST_LOGIN_EMAIL, null) ?: ""
        set(email) = preferences.edit().putString(KEY_LAST_LOGIN_EMAIL, email).apply()

    /**
     * An absent key reads as true.
     */
    override val isProductionMode: Boolean
        get() = preferences.getBoolean(KEY_PRODUCTION_MODE, true)

    /**
     * The screen is due once more than 86400000 ms (24 hours) have passed since the stored time.
     * With nothing stored that time is 0, so the screen is due at once.
     */
    override val isPermissionScreenDue: Boolean
        get() = System.currentTimeMillis() - preferences.getLong(KEY_LAST_SHOWING_PERMISSION_SCREEN, 0) > 86400000

    /**
     * The time must use the same millisecond clock as System.currentTimeMillis, which
     * isPermissionScreenDue subtracts it from.
     */
    override fun setLastShowingPermissionScreen(time: Long) {
        preferences.edit().putLong(KEY_LAST_SHOWING_PERMISSION_SCREEN, time).apply()
    }

    override var nativeUpdateLastTime: Long
        get() = preferences.getLong(KEY_NATIVE_UPDATE_LAST_TIME, 0L)
        set(time) = preferences.edit().putLong(KEY_NATIVE_UPDATE_LAST_TIME, time).apply()

    override val lastLoginData: LastLoginData?
        get() {
            // saveLastLoginData stores the id as a Long, and it is narrowed back to Int here.
            val memberId = preferences.getLong(KEY_LAST_LOGIN_MEMBER_ID, 0L).toInt()
            val name = preferences.getString(KEY_LAST_LOGIN_NAME, null) ?: ""
            // Both an id above 0 and a non-empty name are needed, e.g. id 42 with no stored name
            // yields null.
            return if (memberId > 0 && name.isNotEmpty()) {
                // A missing gender flag reads as false and maps to Female.
                LastLoginData(
                    memberId,
                    name,
                    if (preferences.getBoolean(KEY_LAST_LOGIN_IS_MALE, false)) Gender.Male else Gender.Female,
                    preferences.getString(KEY_LAST_LOGIN_MAIN_PHOTO_URL, null)
                )
            } else {
                null
            }
        }

    /**
     * Also removes the email, so lastLoginEmail reads "" afterwards. With no member id,
     * lastLoginData returns null.
     */
    override fun clearLastLoginData() {
        preferences.edit()
            .remove(KEY_LAST_LOGIN_EMAIL)
            .remove(KEY_LAST_LOGIN_MEMBER_ID)
            .remove(KEY_LAST_LOGIN_NAME)
            .apply()
    }

    /**
     * All fields go into one edit so they are applied together; the email is set separately
     * through lastLoginEmail.
     */
    override fun saveLastLoginData(data: LastLoginData) {
        preferences.edit()
            .putLong(KEY_LAST_LOGIN_MEMBER_ID, data.userId.toLong())
            .putString(KEY_LAST_LOGIN_NAME, data.firstName)
            .putBoolean(KEY_LAST_LOGIN_IS_MALE, data.gender == Gender.Male)
            .putString(KEY_LAST_LOGIN_MAIN_PHOTO_URL, data.avatarUrl)
            .apply()
    }

    override val finishRegistrationPushId: Int?
        get() {
            val pushId = preferences.getInt(KEY_FINISH_REGISTATION_PUSH_ID, 0)
            // A non-positive id means none, e.g. the 0 written by clearFinishRegistrationPushId
            // gives null.
            return if (pushId > 0) pushId else null
        }

    override fun clearFinishRegistrationPushId() {
        preferences.edit().putInt(KEY_FINISH_REGISTATION_PUSH_ID, 0).apply()
    }

    override var lastVersionSaveDeviceHash: String
        get() = preferences.getString(KEY_LAST_VERSION_SAVE_DEVICE_HASH, "") ?: ""
        set(value) = preferences.edit().putString(KEY_LAST_VERSION_SAVE_DEVICE_HASH, value).apply()

    override var pushNotifyWarningDialogsCloseTime: Long
        get() = preferences.getLong(KEY_PUSH_NOTIFY_WARNING_CLOSE_TIME, 0)
        set(value) = preferences.edit().putLong(KEY_PUSH_NOTIFY_WARNING_CLOSE_TIME, value).apply()

    override var pushNotifyWarningGameOfSympathyCloseTime: Long
        get() = preferences.getLong(KEY_PUSH_NOTIFY_WARNING_GAME_OF_SYMPATHY_CLOSE_TIME, 0)
        set(time) = preferences.edit().putLong(KEY_PUSH_NOTIFY_WARNING_GAME_OF_SYMPATHY_CLOSE_TIME, time).apply()

    override val appsFlyerConversionData: String?
        get() = preferences.getString(KEY_APPS_FLYER_CONVERSION_DATA, null)

    private fun resolveLanguage(): String {
        val languageRaw = Locale.getDefault().language
        // Устаревший код иврита заменяем на новое обозначение
        val language = if (languageRaw == "iw") "he" else languageRaw

        // A device language outside the available list, e.g. "fr" when only "en" and "he" are
        // listed, gives the build default.
        return if (buildConfigDataSource.availableLanguages.contains(language)) language else buildConfigDataSource.defaultLanguage
    }

    /**
     * These strings are the stored keys; renaming one leaves values saved under the old name
     * unread.
     */
    companion object {
        private const val KEY_LANGUAGE = "language"
        private const val KEY_LAST_LOGIN_EMAIL = "lastLoginEmail"
        private const val KEY_LAST_LOGIN_MEMBER_ID = "lastLoginMemberId"
        private const val KEY_LAST_LOGIN_NAME = "lastLoginName"
        private const val KEY_LAST_LOGIN_IS_MALE = "lastLoginIsMale"
        private const val KEY_PRODUCTION_MODE = "productionMode"
        private const val KEY_LAST_LOGIN_MAIN_PHOTO_URL = "lastLoginMainPhotoUrl"
        private const val KEY_LAST_SHOWING_PERMISSION_SCREEN = "lastShowingPermissionScreen"
        private const val KEY_NATIVE_UPDATE_LAST_TIME = "nativeUpdateLastTime"
        private const val KEY_FINISH_REGISTATION_PUSH_ID = "finishRegistationPushId"
        private const val KEY_LAST_VERSION_SAVE_DEVICE_HASH = "lastVersionSaveDeviceHash"
        private const val KEY_PUSH_NOTIFY_WARNING_CLOSE_TIME = "pushNotifyWarningDialogsCloseTime"
        private const val KEY_PUSH_NOTIFY_WARNING_GAME_OF_SYMPATHY_CLOSE_TIME = "pushNotifyWarningGameOfSympathyCloseTime"
        private const val KEY_APPS_FLYER_CONVERSION_DATA = "appsFlyerConversionData"
    }
}
