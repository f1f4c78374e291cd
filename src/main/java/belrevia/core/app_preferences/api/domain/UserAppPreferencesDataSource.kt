package belrevia.core.app_preferences.api.domain

import kotlinx.coroutines.flow.Flow

/**
 * Holds the session token and the user JSON, and each reads null when unset.
 */
interface UserAppPreferencesDataSource {
    /**
     * Flow, который триггерится при изменении токена
     */
    val tokenFlow: Flow<String?>

    /**
     * Геттер и сеттер для текущего токена
     */
    var token: String?

    var userJson: String?

    fun clear()
}
