/*
 * Collects device facts as string form fields: manufacturer, model, OS release, screen size in
 * pixels and the default locale's language.
 */
package com.bratevan.net.data.deviceinfo

import android.content.Context
import android.os.Build
import java.util.Locale

class DeviceInfoDataStoreImpl(private val context: Context) : DeviceInfoDataStore {

    override fun getDeviceInfo(): Map<String, String> {
        val metrics = context.resources.displayMetrics
        // orEmpty turns a null Build value into an empty field instead of the text "null". Screen
        // sizes come from the resources' current display metrics.
        return mapOf(
            "device_manufacturer" to Build.MANUFACTURER.orEmpty(),
            "device_model" to Build.MODEL.orEmpty(),
            "os_version" to Build.VERSION.RELEASE.orEmpty(),
            "screen_width" to metrics.widthPixels.toString(),
            "screen_height" to metrics.heightPixels.toString(),
            "device_language" to Locale.getDefault().language
        )
    }
}
