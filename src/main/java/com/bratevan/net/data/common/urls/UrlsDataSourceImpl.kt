/*
 * Builds the support page URL from a string resource and tags it with a client type taken from the
 * device type.
 */
package com.bratevan.net.data.common.urls

import android.content.Context
import belrevia.core.device_info.api.data.DeviceInfoDataSource
import belrevia.core.device_info.api.data.models.DeviceType
import date123.me.dating.app.R

class UrlsDataSourceImpl(
    private val context: Context,
    private val deviceInfoDataSource: DeviceInfoDataSource
) : UrlsDataSource {

    companion object {}

    /**
     * The URL is rebuilt on every read. A phone gives the resource URL plus
     * "?from_client=android_app", and a tablet gives "android_pad". Any other device type leaves
     * the parameter value empty.
     */
    override val supportUrl: String
        get() {
            val input = StringBuilder()

            input.append(context.getString(R.string.url_support))
            input.append("?from_client=")

            deviceInfoDataSource.deviceType.let {
                if (it == DeviceType.Phone)
                    input.append("android_app")
                else if (it == DeviceType.Tablet)
                    input.append("android_pad")
            }
            return input.toString()
        }
}
