/*
 * Declares what the event-logging feature needs from outside: an Android Context, a profile data
 * source and persistent app preferences, all supplied by the component's creator.
 */
package belrevia.feature.event_logging.impl.di

import android.content.Context
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

interface EventsLoggerFeatureDependencies : BaseDependencies {
    fun getContext(): Context
    fun getMyProfileDataSource(): MyProfileDataSource
    fun getPersistentAppPreferencesDataSource(): PersistentAppPreferencesDataSource
}
