/*
 * Checks and requests Android runtime permissions as Context extensions. Every check compares
 * ContextCompat.checkSelfPermission with PERMISSION_GRANTED, except the notification check below
 * API 33. The request functions act only when the receiver is a BelreviaActivityBase. They take
 * one of three paths: if access is already granted, action(true) runs at once; if the system would
 * show a rationale, they either report false or open this app's settings page; otherwise the
 * activity's own request methods run with action as the callback. actionResult is called only from
 * a launchActivityForResult callback on a settings intent, with the permission state checked
 * again.
 */
package belrevia.core.utils.permissions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import belrevia.core.utils.presentation.common.BelreviaActivityBase

fun Context.hasCoarseLocationPermission(): Boolean {
    return isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
}

fun Context.hasFineLocationPermission(): Boolean {
    return isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
}

/**
 * Either coarse or fine counts, so a grant of approximate location alone still counts as location
 * access.
 */
fun Context.hasLocationPermission(): Boolean {
    return hasCoarseLocationPermission() || hasFineLocationPermission()
}

/**
 * From API 33 (TIRAMISU) notifications are a runtime permission; below that there is no such
 * permission, so the app-level enabled switch from NotificationManagerCompat is read instead.
 */
fun Context.hasNotificationPermission(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        NotificationManagerCompat.from(this).areNotificationsEnabled()
    }
}

fun Context.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        permission
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * Unlike requestLocationPermission, a pending rationale leads to this app's details settings page
 * instead of an immediate false.
 */
fun Context.requestLocationPermissionWithSettings(
    action: (allow: Boolean) -> Unit,
    actionResult: (allow: Boolean) -> Unit
) {
    // Only BelreviaActivityBase can start a request; for any other Context nothing happens and
    // neither callback is ever invoked.
    when (this) {
        is BelreviaActivityBase -> {
            if (hasLocationPermission()) {
                action(true)
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:$packageName")
                )

                launchActivityForResult(intent) { actionResult(hasLocationPermission()) }
            } else {
                // Coarse and fine are asked for together, so the user can pick either accuracy.
                requestPermissions(
                    listOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    action
                )
            }
        }
    }
}

fun Context.requestLocationPermission(
    action: (allow: Boolean) -> Unit
) {
    when (this) {
        is BelreviaActivityBase -> {
            if (hasLocationPermission()) {
                action(true)
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // With a rationale pending, neither a dialog nor a settings page is shown; the
                // caller just learns that access is missing.
                action(false)
            } else {
                requestPermissions(
                    listOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    action
                )
            }
        }
    }
}


fun Context.requestNotificationPermission(
    action: (allow: Boolean) -> Unit,
    actionResult: (allow: Boolean) -> Unit
) {
    when (this) {
        is BelreviaActivityBase -> {
            if (hasNotificationPermission()) {
                action(true)
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The runtime dialog is used only on API 33+ with no rationale pending; for
                // example, on API 30 with notifications switched off this test fails and the
                // settings branch below runs.
                requestPermission(Manifest.permission.POST_NOTIFICATIONS, action)
            } else {
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"

                when {
                    // Before API 26 (O) the package and uid go in the app_package and app_uid
                    // extras; from O on, the package goes in Settings.EXTRA_APP_PACKAGE.
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> {
                        intent.putExtra("app_package", packageName)
                        intent.putExtra("app_uid", applicationInfo.uid)
                    }
                    else -> intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                }

                launchActivityForResult(intent) { actionResult(hasNotificationPermission()) }
            }
        }
    }
}

/**
 * Works for any permission; a denial from the first dialog also falls through to the settings
 * page, so action only ever receives true and every denial ends in actionResult.
 */
fun Context.requestPermission(
    permission: String,
    action: (allow: Boolean) -> Unit,
    actionResult: (allow: Boolean) -> Unit
) {
    when (this) {
        is BelreviaActivityBase -> {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                action(true)
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:$packageName")
                )

                launchActivityForResult(intent) { actionResult(isPermissionGranted(permission)) }
            } else {
                requestPermission(permission) { granted ->
                    if (granted) {
                        action(granted)
                    } else {
                        val intent =
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:$packageName")
                            )
                        launchActivityForResult(intent) { actionResult(isPermissionGranted(permission)) }
                    }
                }
            }
        }
    }
}
