/*
 * Models the outcome of a location request: loading, coordinates found, failure with a message, or
 * GPS turned off.
 */
package belrevia.feature.location.impl.presentation

sealed class RequestLocationStatus {
    data object Loading : RequestLocationStatus()
    data class Success(val latitude: Double, val longitude: Double) : RequestLocationStatus()
    data class Failure(val message: String) : RequestLocationStatus()
    data object GpsDisabled : RequestLocationStatus()
}
