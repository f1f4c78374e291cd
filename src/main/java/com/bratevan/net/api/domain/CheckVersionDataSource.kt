package com.bratevan.net.api.domain

import com.bratevan.net.api.domain.models.CheckVersionStatus
import belrevia.core.network.api.core.ApiResult
import kotlinx.coroutines.flow.Flow

/**
 * Whether this version of the app may still be used, must be updated, or is advised to be.
 */
interface CheckVersionDataSource {
    fun checkVersion(): Flow<ApiResult<CheckVersionStatus>>

    fun observeCheckVersion(): Flow<ApiResult<CheckVersionStatus>> = checkVersion()
}
