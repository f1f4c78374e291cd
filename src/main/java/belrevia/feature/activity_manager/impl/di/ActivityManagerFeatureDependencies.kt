package belrevia.feature.activity_manager.impl.di

import android.content.Context
import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import com.bratevan.module_injector.BaseDependencies

/**
 * The two activity classes come as plain Class<*>, so the feature never sees the app's activity
 * types; each must be an Activity subclass.
 */
interface ActivityManagerFeatureDependencies : BaseDependencies {
    val context: Context

    val globalNewsDataSource: GlobalNewsDataSource

    val persistentAppPreferencesDataSource: PersistentAppPreferencesDataSource

    val mainActivityClass: Class<*>

    val quarantineActivityClass: Class<*>
}
