/*
 * Implements the location contract on Google Play services location APIs. Each call builds its own
 * client from the stored context, starts one task and maps the task's outcomes onto the caller's
 * callbacks. No state is kept between calls, so they can be made in any order.
 */
package belrevia.feature.location.impl.data

import android.content.Context
import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import belrevia.feature.location.api.domain.LocationDataSource

class LocationDataSourceImpl(private val context: Context) : LocationDataSource {

    override fun checkLocationSetting(
        onDisabled: (intentSenderRequest: IntentSenderRequest) -> Unit,
        onEnabled: () -> Unit,
    ) {
        // The settings check asks whether the current device settings can satisfy a high-accuracy
        // request.
        val locationRequest: LocationRequest =
            LocationRequest.create().apply {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }

        val client = LocationServices.getSettingsClient(context)
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        val task = client.checkLocationSettings(builder.build())
        task.addOnSuccessListener {
            onEnabled()
        }
        // A failure that is not resolvable triggers neither callback, so the caller gets no answer
        // in that case.
        task.addOnFailureListener { exception ->
            // Only resolvable failures can be offered to the user for fixing
            if (exception is ResolvableApiException) {
                try {
                    // The resolution is wrapped so the caller can launch it through an
                    // activity-result launcher for intent senders.
                    val intentSenderRequest =
                        IntentSenderRequest.Builder(exception.resolution).build()
                    onDisabled(intentSenderRequest)
                } catch (sendException: IntentSender.SendIntentException) {
                }
            }
        }
    }

    override fun getCurrentLocation(
        onGetLocation: (latitude: Double, longitude: Double) -> Unit,
        onCanceled: () -> Unit,
        onFailure: (error: String) -> Unit,
    ) {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        // Builder defaults are used as they stand; no accuracy or age limits are set here.
        val currentLocationRequest = CurrentLocationRequest.Builder().build()

        // Passing null as the cancellation token means this code never cancels the request itself.
        val currentLocationTask = fusedLocationClient.getCurrentLocation(currentLocationRequest, null)

        currentLocationTask.addOnCompleteListener { task ->
            // Failed tasks are reported by the failure listener below.
            if (task.exception != null) return@addOnCompleteListener
            try {
                // A successful task with a null location goes to onFailure with an empty message,
                // because task.exception is null on this path.
                task.result?.let { location ->
                    onGetLocation(location.latitude, location.longitude)
                } ?: onFailure(task.exception?.message.orEmpty())
            } catch (e: Exception) {
                onFailure(e.message.orEmpty())
            }
        }

        currentLocationTask.addOnCanceledListener {
            onCanceled()
        }

        // A failed task is reported here only; the complete listener above skips it.
        currentLocationTask.addOnFailureListener {
            onFailure(it.message.orEmpty())
        }
    }

}
