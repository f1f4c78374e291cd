package belrevia.feature.device_info.api.domain

import belrevia.core.network.api.core.ApiResult

interface DeviceInfoRepository {
    /**
     * It suspends, so it must be called from a coroutine.
     */
    suspend fun loadDeviceInfo(): ApiResult<Unit>

    fun setDeviceToken(aM: String)

    fun setDeviceTokenWithKey(aH: String, aM: String)

    fun clearCache()

    fun handlePush(pushId: Int)

    fun reset()
}
