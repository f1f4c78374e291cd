/*
 * Compose helpers that take a location request through the permission, device location setting and
 * current-fix steps, and report each stage to a status callback passed in by the caller. Each
 * composable builds three lambdas: getLocation queries the data source, checkGps either reads the
 * location or opens the system resolution dialog through an intent-sender launcher, and a one-time
 * effect starts everything with the permission request. The two composables differ only in how
 * permission is asked for. The data source is fetched from the application object's session data.
 */
package belrevia.feature.location.impl.presentation

import android.app.Activity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import belrevia.core.utils.InteropLegacyApplication
import belrevia.core.utils.permissions.hasLocationPermission
import belrevia.core.utils.permissions.requestLocationPermission
import belrevia.core.utils.permissions.requestLocationPermissionWithSettings
import belrevia.feature.location.api.domain.LocationDataSource

@Composable
fun RequestLocation(
    onChangeStatus: (RequestLocationStatus) -> Unit
) {
    val context = LocalContext.current
    val dataSource = context.getLocationDataSource()

    // Loading is emitted before the asynchronous call so the caller can show progress; a cancelled
    // fix is reported as GpsDisabled, not as Failure.
    val getLocation = {
        onChangeStatus(RequestLocationStatus.Loading)

        dataSource.getCurrentLocation(
            onGetLocation = { latitude, longitude ->
                onChangeStatus(
                    RequestLocationStatus.Success(
                        latitude = latitude,
                        longitude = longitude
                    )
                )
            },
            onCanceled = {
                onChangeStatus(
                    RequestLocationStatus.GpsDisabled
                )
            },
            onFailure = { message: String ->
                onChangeStatus(
                    RequestLocationStatus.Failure(
                        message
                    )
                )
            }
        )
    }

    // The launcher is registered during composition, so it must exist before the effect below can
    // use it. RESULT_OK means the user switched the location setting on in the resolution dialog,
    // so the fix is requested; any other result, such as dismissing the dialog, becomes
    // GpsDisabled.
    val startIntentSender = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult(),
        onResult = remember(onChangeStatus, getLocation) {
            { activityResult: ActivityResult ->
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    getLocation()
                } else {
                    onChangeStatus(RequestLocationStatus.GpsDisabled)
                }
            }
        }
    )

    // A denied permission is also reported as GpsDisabled, so the caller sees the same status for
    // a refused permission and for location being switched off.
    val checkGps = { isLocationGranted: Boolean ->
        if (isLocationGranted) {
            context.checkGpsEnabled(
                onDisabled = { request ->
                    startIntentSender.launch(request)
                }, onEnabled = {
                    getLocation()
                }
            )
        } else {
            onChangeStatus(RequestLocationStatus.GpsDisabled)
        }
    }

    // Keyed on Unit, the permission request runs once when this composable enters composition, not
    // again on recomposition.
    LaunchedEffect(Unit) {
        context.requestLocationPermission(
            action = { isGranted ->
                checkGps(isGranted)
            }
        )
    }
}

/**
 * Same flow as RequestLocation, except the permission request can send the user to the app
 * settings screen.
 */
@Composable
fun RequestLocationWithAppSettings(
    onChangeStatus: (RequestLocationStatus) -> Unit
) {
    val context = LocalContext.current
    val dataSource = context.getLocationDataSource()

    val getLocation = {
        onChangeStatus(RequestLocationStatus.Loading)

        dataSource.getCurrentLocation(
            onGetLocation = { latitude, longitude ->
                onChangeStatus(
                    RequestLocationStatus.Success(
                        latitude = latitude,
                        longitude = longitude
                    )
                )
            },
            onCanceled = {
                onChangeStatus(RequestLocationStatus.GpsDisabled)
            },
            onFailure = { message: String ->
                onChangeStatus(
                    RequestLocationStatus.Failure(
                        message
                    )
                )
            }
        )
    }

    val startIntentSender = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult(),
        onResult = remember(onChangeStatus, getLocation) {
            { activityResult: ActivityResult ->
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    getLocation()
                } else {
                    onChangeStatus(RequestLocationStatus.GpsDisabled)
                }
            }
        }
    )

    val checkGps = { isLocationGranted: Boolean ->
        if (isLocationGranted) {
            context.checkGpsEnabled(
                onDisabled = { request ->
                    startIntentSender.launch(request)
                },
                onEnabled = {
                    getLocation()
                }
            )
        } else {
            onChangeStatus(RequestLocationStatus.GpsDisabled)
        }
    }

    LaunchedEffect(Unit) {
        // actionResult runs after the user returns from settings, which give no grant result, so
        // the permission is read again with hasLocationPermission before checking the location
        // setting.
        context.requestLocationPermissionWithSettings(
            action = { isGranted ->
                checkGps(isGranted)
            },
            actionResult = {
                checkGps(context.hasLocationPermission())
            }
        )
    }
}

/**
 * Looks up the data source through applicationContext, so any Context can call it; exactly one of
 * the two callbacks is expected to fire.
 */
fun Context.checkGpsEnabled(onDisabled: (request: IntentSenderRequest) -> Unit, onEnabled: () -> Unit) {
    this.applicationContext.getLocationDataSource().checkLocationSetting(
        onDisabled = onDisabled,
        onEnabled = onEnabled
    )
}

/**
 * The application must be an InteropLegacyApplication holding a LocationDataSource in its session
 * data; otherwise the cast throws ClassCastException.
 */
private fun Context.getLocationDataSource() = ((this.applicationContext as InteropLegacyApplication)
    .getSessionData<LocationDataSource>() as LocationDataSource)
