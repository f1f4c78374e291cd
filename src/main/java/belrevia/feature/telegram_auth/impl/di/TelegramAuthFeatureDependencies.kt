package belrevia.feature.telegram_auth.impl.di

import android.content.Context

import com.bratevan.module_injector.BaseDependencies

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.core.network.impl.data.NetworkHostDataStore

/**
 * What the host supplies: the page address is built from the host, the app variant and the build
 * type.
 */
interface TelegramAuthFeatureDependencies : BaseDependencies {
    val context: Context

    val networkHostDataStore: NetworkHostDataStore

    val persistentAppPreferencesDataSource: PersistentAppPreferencesDataSource

    val buildConfigDataSource: BuildConfigDataSource
}
