/*
 * Gathers device details (identifiers, carrier, hardware, screen class, connection type,
 * advertising ID, Wi-Fi BSSID, hour offset) and reports them, along with the Firebase push token,
 * link values and push clicks, to the member and member-profile APIs. Only loadDeviceInfo suspends
 * and hands back the API result. Every other public method launches on the injected application
 * scope and returns at once, so its outcome never reaches the caller. The helpers re-read system
 * services and Build on each call and keep no state between calls.
 */
package belrevia.feature.device_info.impl.data

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.messaging.FirebaseMessaging
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.toApiResult
import belrevia.core.network.api.member.MemberApiService
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.device_info.api.domain.DeviceInfoRepository
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withContext

class DeviceInfoRepositoryImpl(
    private val context: Context,
    private val memberProfileApiService: MemberProfileApiServiceV2,
    private val memberApiService: MemberApiService,
    private val serverDrivenAppConfigDataSource: ServerDrivenAppConfigDataSource,
    private val scope: ApplicationCoroutineScope,
) : DeviceInfoRepository {

    /**
     * Suspends until the server-driven config source emits, then looks only at that first status;
     * first() throws if the stream completes without emitting. A Success status sends the guest
     * client info with its data as deviceStr, and any other status returns a NetworkError without
     * calling the server.
     */
    override suspend fun loadDeviceInfo() =
        when (val status = serverDrivenAppConfigDataSource.observeEvents()
            .asFlow()
            .first()) {
            is ServerDrivenAppConfigDataSource.Status.Success -> memberApiService.taskSaveGuestMobileClientInfo(
                deviceId = getAndroidId(context),
                cellOperator = getCarrierName(context),
                deviceManufacturer = getManufacturerName(),
                deviceModelId = getModel(),
                deviceType = getDeviceType(context),
                deviceStr = status.data,
                connectionType = getNetworkType(context),
                advertisingId = getAdvertisingId(context),
                bssid = getWifiBssid(context),
                timeZone = getTimezoneOffsetHours(),
            ).toApiResult { }

            else -> ApiResult.NetworkError("")
        }

    /**
     * The link is sent as statPar to the deep-click endpoint. The result goes through toApiResult
     * with an empty block and is dropped.
     */
    override fun setDeviceToken(link: String) {
        scope.launch {
            memberProfileApiService.taskSaveDeepClick(
                statPar = link,
            ).toApiResult { }
        }
    }

    /**
     * The token goes out as hash and the email as statPar. Both calls run in the background, so
     * calls made in a row are not ordered against each other.
     */
    override fun setDeviceTokenWithKey(
        token: String,
        email: String,
    ) {
        scope.launch {
            memberProfileApiService.taskSaveVerificationEmail(
                hash = token,
                statPar = email,
            ).toApiResult { }
        }
    }

    /**
     * Sends the same fields as the guest call in loadDeviceInfo except deviceStr. The
     * advertising-ID lookup inside this coroutine suspends on the IO dispatcher before the request
     * goes out.
     */
    override fun updateMobileClientInfo() {
        scope.launch {
            memberProfileApiService.taskUpdateMobileClientInfo(
                deviceId = getAndroidId(context),
                cellOperator = getCarrierName(context),
                deviceManufacturer = getManufacturerName(),
                deviceModelId = getModel(),
                deviceType = getDeviceType(context),
                connectionType = getNetworkType(context),
                advertisingId = getAdvertisingId(context),
                bssid = getWifiBssid(context),
                timeZone = getTimezoneOffsetHours(),
            ).toApiResult { }
        }
    }

    override fun handlePush(pushId: Int) {
        scope.launch {
            memberProfileApiService.taskSavePushClick(
                idPush = pushId,
            ).toApiResult { }
        }
    }

    override fun saveDeviceHash() {
        scope.launch {
            // Turns the one-shot Firebase token Task into a flow. firstOrNull yields the token if
            // success ran before any close, and null if the channel closed with nothing sent.
            val token = callbackFlow<String> {
                var token = ""

                FirebaseMessaging.getInstance().token.apply {
                    addOnSuccessListener { newToken ->
                        token = newToken
                        // trySend does not suspend, so it can be called from the Task listener.
                        // close() afterwards lets firstOrNull finish.
                        trySend(token)
                        close()
                    }
                    addOnFailureListener {
                        close()
                    }
                    addOnCanceledListener {
                        close()
                    }
                    // The complete listener also fires after success. Closing a channel that is
                    // already closed only returns false, so the extra close does no harm.
                    addOnCompleteListener {
                        close()
                    }
                }
                // Keeps the producer open until one of the listeners closes the channel.
                awaitClose {}
            }.firstOrNull()

            // Failure, cancellation or an empty token skips the request entirely.
            if (token.isNullOrEmpty()) {
                return@launch
            }

            memberProfileApiService.taskSaveDeviceHash(
                deviceHash = token,
                platform = "firebase",
            ).toApiResult { }
        }
    }

    /**
     * Guest counterpart of reset. It posts to the member API and sends no platform.
     */
    private fun saveGuestDeviceHash() {
        scope.launch {
            val token = callbackFlow<String> {
                var token = ""

                FirebaseMessaging.getInstance().token.apply {
                    addOnSuccessListener { newToken ->
                        token = newToken
                        trySend(token)
                        close()
                    }
                    addOnFailureListener {
                        close()
                    }
                    addOnCanceledListener {
                        close()
                    }
                    addOnCompleteListener {
                        close()
                    }
                }
                awaitClose {}
            }.firstOrNull()

            if (token.isNullOrEmpty()) {
                return@launch
            }

            // Sends only the token, to the guest endpoint.
            memberApiService.taskSaveGuestDeviceHash(
                deviceHash = token,
            ).toApiResult {}
        }
    }

    /**
     * The mask keeps only the size bits, so both the LARGE and XLARGE buckets pass.
     */
    private fun isLargeScreenLayout(context: Context): Boolean {
        return (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    private fun getTimezoneOffsetHours(): Int {
        val defaultTimezone = TimeZone.getDefault()
        // getOffset at the current instant includes daylight saving. Integer division truncates
        // toward zero, so +5:30 (19,800,000 ms) gives 5 and −3:30 gives −3.
        return defaultTimezone.getOffset(Date().time) / (60 * 60 * 1000)
    }

    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * Both checks must pass: the configuration size bucket and the physical diagonal from
     * hasLargeScreen. A large bucket on a 6-inch screen still gives "phone".
     */
    private fun getDeviceType(context: Context): String =
        if (isLargeScreenLayout(context) && hasLargeScreen(context)) "tablet" else "phone"

    private fun getCarrierName(context: Context): String? {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return manager.networkOperatorName
    }

    /**
     * Uses the NetworkInfo type and subtype of the active network. Wi-Fi and the listed mobile
     * subtypes get a label; any other transport or subtype, such as ethernet or NETWORK_TYPE_NR,
     * falls through to "unknown".
     */
    private fun getNetworkType(context: Context): String {
        val connectivityManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network means the device is offline, which is also reported as "unknown".
        val activeNetwork = connectivityManager.activeNetworkInfo ?: return "unknown"

        val type = activeNetwork.type
        val subType = activeNetwork.subtype

        if (type == ConnectivityManager.TYPE_WIFI) {
            return "wifi"
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            return when (subType) {
                TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_GPRS,
                TelephonyManager.NETWORK_TYPE_IDEN -> "2G"

                TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_EVDO_B,
                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_HSPAP,
                TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_UMTS -> "3G"

                TelephonyManager.NETWORK_TYPE_LTE -> "4G"

                else -> "unknown"
            }
        }

        return "unknown"
    }

    private suspend fun getAdvertisingId(context: Context): String? = withContext(Dispatchers.IO) {
        try {
            // Any failure yields null instead of propagating, so the rest of the client info is
            // still sent. Play services refuse to answer on the main thread.
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (ignore: Exception) {
            ignore.printStackTrace()
            null
        }
    }

    /**
     * Returns a BSSID only when the Wi-Fi NetworkInfo exists and is connected, and the connection
     * info carries a non-empty SSID. Every other path gives null.
     */
    private fun getWifiBssid(context: Context): String? {
        val connectivityManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) ?: return null

        if (wifiNetworkInfo.isConnected) {
            val wifimanager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifimanager.connectionInfo
            if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.ssid)) {
                return wifiInfo.bssid
            }
        }

        return null
    }

    /**
     * Capitalises only the first character, so "samsung" becomes "Samsung" and "HUAWEI" stays as
     * it is. An empty value is returned unchanged.
     */
    private fun getManufacturerName(): String? {
        var manufacturer = Build.MANUFACTURER

        if (manufacturer.isNotEmpty()) {
            val first = manufacturer[0]
            if (Character.isLowerCase(first)) {
                manufacturer = first.uppercase(Locale.getDefault()) + manufacturer.substring(1)
            } else {
                // An initial character that is not lowercase is kept as it is, so the string is
                // rebuilt unchanged.
                manufacturer = first.toString() + manufacturer.substring(1)
            }
        }
        return manufacturer
    }

    private fun getModel(): String? = Build.MODEL

    // A screen diagonal of at least 7 inches counts as large.
    private fun hasLargeScreen(context: Context): Boolean {
        try {
            val metrics = context.resources.displayMetrics
            val yInches: Float = metrics.heightPixels / metrics.ydpi
            val xInches: Float = metrics.widthPixels / metrics.xdpi
            // Pixels divided by dpi per axis give inches. For example, 1200×1920 px at 240 dpi is
            // 5×8 inches, and √(25+64) ≈ 9.43 passes the threshold.
            val diagonalInches = sqrt((xInches * xInches + yInches * yInches).toDouble())
            if (diagonalInches >= 7.0) {
                return true
            }
        } catch (ignore: Exception) {
        }

        // Reached for diagonals under 7 inches and whenever reading the display metrics throws.
        return false
    }

    companion object
}
