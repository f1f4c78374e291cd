/*
 * Lists what the host app must provide before the network component can be created.
 */
package belrevia.core.network.impl.di

import android.content.Context

import com.bratevan.module_injector.BaseDependencies

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.core.device_info.api.data.DeviceInfoDataSource
import belrevia.core.utils.InteropLegacyApplication
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * NetworkComponentHolder.init receives an implementation of this interface and hands it to
 * CoreNetworkComponent.create.
 */
interface NetworkCoreDependencies : BaseDependencies {
    val interopLegacyApplication: InteropLegacyApplication
    val deviceInfoDataSource: DeviceInfoDataSource
    val globalNewsDataSource: GlobalNewsDataSource
    /**
     * NetworkHostDataStore takes a Context of this kind and uses its application context for
     * preferences.
     */
    val context: Context
    val userAppPreferencesDataSource: UserAppPreferencesDataSource
    val persistentAppPreferencesDataSource: PersistentAppPreferencesDataSource
    val buildConfigDataSource: BuildConfigDataSource
}
