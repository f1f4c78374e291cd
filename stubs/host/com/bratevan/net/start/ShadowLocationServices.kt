/*
 * Builds both clients as interface proxies that answer by method name; every fused call except
 * removeLocationUpdates first checks the location permissions, and every fix is location() at the
 * fixed coordinates.
 */
package com.bratevan.net.start

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Host stand-in, not part of the app: Google Play services' location on the device this host
 * plays. Location is on, and the fused provider gives the device's position (in Berlin) to an app
 * that holds a location permission, as a device's does; without one it throws SecurityException.
 */
@Implements(LocationServices::class)
class ShadowLocationServices {

    companion object {
        /** The device's position. */
        const val LATITUDE = 52.5219
        const val LONGITUDE = 13.4132

        @JvmStatic
        @Implementation
        fun getSettingsClient(context: Context): SettingsClient = client(SettingsClient::class.java) { name, _ ->
            when (name) {
                "checkLocationSettings" -> Tasks.forResult(LocationSettingsResponse(
                    LocationSettingsResult(Status.RESULT_SUCCESS, LocationSettingsStates(true, true, true, true, true, false))))
                else -> null
            }
        }

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            client(FusedLocationProviderClient::class.java) { name, args ->
                val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
                if (name != "removeLocationUpdates" && !granted) throw SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission")
                when (name) {
                    "getCurrentLocation", "getLastLocation" -> Tasks.forResult(location())
                    "requestLocationUpdates" -> {
                        val callback = args[1] as LocationCallback
                        // Posts a single result, whereas Play services keeps sending updates at
                        // the request's interval until removeLocationUpdates is called.
                        Handler(args[2] as Looper).post { callback.onLocationResult(LocationResult.create(listOf(location()))) }
                        Tasks.forResult<Void>(null)
                    }
                    "removeLocationUpdates" -> Tasks.forResult<Void>(null)
                    else -> null
                }
            }

        private fun location() = Location("fused").apply {
            latitude = LATITUDE; longitude = LONGITUDE; accuracy = 20f; time = System.currentTimeMillis()
        }

        /** The client's members the app calls; any other is not offered by this host. */
        private fun <T> client(type: Class<T>, answer: (String, Array<Any?>) -> Task<*>?): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
                answer(method.name, args ?: emptyArray()) ?: throw UnsupportedOperationException("${type.simpleName}.${method.name}")
            })
    }
}
