/*
 * Callback contract for location access: a settings check that answers enabled or hands back a
 * resolution request, and a one-shot fetch of coordinates.
 */
package belrevia.feature.location.api.domain

import androidx.activity.result.IntentSenderRequest

interface LocationDataSource {

    fun checkLocationSetting(
        onDisabled: (intentSenderRequest: IntentSenderRequest) -> Unit,
        onEnabled: () -> Unit,
    )

    fun getCurrentLocation(
        onGetLocation: (latitude: Double, longitude: Double) -> Unit,
        onCanceled: () -> Unit,
        onFailure: (error: String) -> Unit,
    )

}
