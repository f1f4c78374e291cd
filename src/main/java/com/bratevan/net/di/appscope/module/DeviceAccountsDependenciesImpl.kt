/*
 * Supplies the device-accounts feature with two things: the injected Context, held as a
 * constructor property, and an activity-manager data source fetched from ActivityManagerFeatureApi
 * on every read.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi
import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource
import belrevia.feature.device_accounts.impl.di.DeviceAccountsFeatureDependencies

class DeviceAccountsDependenciesImpl(
    override val context: Context,
    private val activityManagerFeatureApi: ActivityManagerFeatureApi
) : DeviceAccountsFeatureDependencies {
    override val activityManagerDataSource: ActivityManagerDataSource
        get() = activityManagerFeatureApi.activityManagerDataSource
}
