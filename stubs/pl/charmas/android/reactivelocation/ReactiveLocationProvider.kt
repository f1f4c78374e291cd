// Stand-in for android-reactive-location (pl.charmas.android.reactivelocation), which no registry
// here serves: the Play services location settings check and location updates as RxJava 1
// Observables, on top of the served play-services-location clients.
package pl.charmas.android.reactivelocation

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import rx.Emitter
import rx.Observable

class ReactiveLocationProvider(private val context: Context) {

    /**
     * One result, then completion: SUCCESS when the settings satisfy the request, otherwise the
     * status of the failed check (RESOLUTION_REQUIRED carries the resolution to start).
     */
    fun checkLocationSettings(request: LocationSettingsRequest): Observable<LocationSettingsResult> =
        Observable.create({ emitter ->
            LocationServices.getSettingsClient(context).checkLocationSettings(request)
                .addOnSuccessListener { response ->
                    emitter.onNext(LocationSettingsResult(Status.RESULT_SUCCESS, response.locationSettingsStates))
                    emitter.onCompleted()
                }
                .addOnFailureListener { error ->
                    if (error is ApiException) {
                        emitter.onNext(LocationSettingsResult(error.status, null))
                        emitter.onCompleted()
                    } else {
                        emitter.onError(error)
                    }
                }
        }, Emitter.BackpressureMode.BUFFER)

    /** Every location the request delivers, until unsubscribed; the caller holds the location permission. */
    @SuppressLint("MissingPermission")
    fun getUpdatedLocation(request: LocationRequest): Observable<Location> =
        Observable.create({ emitter ->
            val client = LocationServices.getFusedLocationProviderClient(context)
            val callback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    result.locations.forEach { emitter.onNext(it) }
                }
            }
            try {
                client.requestLocationUpdates(request, callback, Looper.getMainLooper())
                    .addOnFailureListener { emitter.onError(it) }
                emitter.setCancellation { client.removeLocationUpdates(callback) }
            } catch (error: SecurityException) {
                emitter.onError(error)
            }
        }, Emitter.BackpressureMode.BUFFER)
}
