/*
 * Supplies the activity manager feature with its context, its preference and event sources, and
 * two activity classes: AppActivity as the main activity and QuarantineActivity for quarantine.
 * Both data sources are forwarded through getters that fetch from their API on each read, while
 * the context is kept exactly as passed in.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import com.bratevan.net.impl.presentation.AppActivity
import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.feature.activity_manager.impl.di.ActivityManagerFeatureDependencies
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.quarantine.impl.presentation.QuarantineActivity

class ActivityManagerFeatureDependenciesImpl(
    override val context: Context,
    private val coreAppPreferencesApi: CoreAppPreferencesApi,
    private val appEventsFeatureApi: AppEventsFeatureApi
) : ActivityManagerFeatureDependencies {

    override val globalNewsDataSource: GlobalNewsDataSource
        get() = appEventsFeatureApi.globalNewsDataSource

    override val persistentAppPreferencesDataSource: PersistentAppPreferencesDataSource
        get() = coreAppPreferencesApi.persistentAppPreferencesDataSource

    override val mainActivityClass: Class<*>
        get() = AppActivity::class.java

    override val quarantineActivityClass: Class<*>
        get() = QuarantineActivity::class.java
}
