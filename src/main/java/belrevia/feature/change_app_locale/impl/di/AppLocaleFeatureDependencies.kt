/*
 * Lists what the app-locale feature needs from its host: a Context.
 */
package belrevia.feature.change_app_locale.impl.di

import android.content.Context

import com.bratevan.module_injector.BaseDependencies

interface AppLocaleFeatureDependencies : BaseDependencies {
    val context: Context
}
