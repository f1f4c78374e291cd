package belrevia.feature.device_info.api.domain

interface DeviceInfoRepository {
    /**
     * It suspends, so it must be called from a coroutine.
     */
    suspend fun loadDeviceInfo()

    fun setDeviceToken(aM: String)

    fun setDeviceTokenWithKey(aH: String, aM: String)

    fun clearCache()

    fun handlePush(pushId: Int)

    fun reset()
}
