/*
 * Lists what the device accounts component needs from outside: an Android context and the activity
 * manager data source.
 */
package belrevia.feature.device_accounts.impl.di

import android.content.Context
import com.bratevan.module_injector.BaseDependencies
import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource

interface DeviceAccountsFeatureDependencies : BaseDependencies {
    val context: Context

    val activityManagerDataSource: ActivityManagerDataSource
}
