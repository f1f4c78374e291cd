/*
 * Exposes the user and persistent preference data sources to other modules; implementers supply
 * only the two functions, and each property's getter forwards to its function on every read.
 */
package belrevia.core.app_preferences.api

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import com.bratevan.module_injector.BaseAPI

interface CoreAppPreferencesApi : BaseAPI {

    fun userAppPreferencesDataSource(): UserAppPreferencesDataSource

    fun persistentAppPreferencesDataSource(): PersistentAppPreferencesDataSource

    val userAppPreferencesDataSource: UserAppPreferencesDataSource
        get() = userAppPreferencesDataSource()

    val persistentAppPreferencesDataSource: PersistentAppPreferencesDataSource
        get() = persistentAppPreferencesDataSource()
}
