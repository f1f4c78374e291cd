/*
 * Stores the session token and user JSON in the app's default SharedPreferences. Token changes are
 * mirrored into a StateFlow, so observers see each change made through this class.
 */
package belrevia.core.app_preferences.impl.data

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class UserAppPreferencesDataSourceImpl(
    context: Context,
) : UserAppPreferencesDataSource {

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Initialised by reading the stored token. This works only because preferences is declared
     * above; swapping the two fields would read it before it is set.
     */
    private val mutableTokenFlow = MutableStateFlow(token)

    override val tokenFlow: Flow<String?> = mutableTokenFlow

    override var token: String?
        get() = preferences.getString(KEY_TOKEN, null)
        set(value) {
            preferences.edit()
                .putString(KEY_TOKEN, value)
                .apply()
            mutableTokenFlow.value = value
        }

    override var userJson: String?
        get() = preferences.getString(KEY_USER_JSON, null)
        set(json) = preferences.edit().putString(KEY_USER_JSON, json).apply()

    override fun clear() {
        // Wipes the whole default preferences file, including userJson and any other keys, then
        // tells observers the token is gone.
        preferences.edit().clear().apply()
        mutableTokenFlow.value = null
    }

    private companion object {
        private const val KEY_TOKEN = "tokenKey"
        private const val KEY_USER_JSON = "userJson"
    }
}
