/*
 * Lists what the preferences component needs from outside: an Android Context and the build
 * configuration data source.
 */
package belrevia.core.app_preferences.impl.di

import android.content.Context
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.app_variants.api.domain.BuildConfigDataSource

interface AppPreferencesDependencies : BaseDependencies {
    val context: Context
    val buildConfigDataSource: BuildConfigDataSource
}
