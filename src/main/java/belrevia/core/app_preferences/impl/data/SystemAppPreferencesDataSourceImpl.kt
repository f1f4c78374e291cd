/*
 * Opens the private SystemPreferences file into a field that no member of this class reads or
 * writes.
 */
package belrevia.core.app_preferences.impl.data

import android.content.Context
import android.content.SharedPreferences
import belrevia.core.app_preferences.api.domain.SystemAppPreferencesDataSource

class SystemAppPreferencesDataSourceImpl(
    context: Context
): SystemAppPreferencesDataSource {
    private val preferences: SharedPreferences = context.getSharedPreferences(
        "SystemPreferences",
        Context.MODE_PRIVATE
    )
}
