/*
 * Adds fragment checks for the image-reading, camera and audio permissions. Each check picks the
 * platform permission string and hands it to one of two private helpers, which compare
 * ContextCompat.checkSelfPermission with the granted or denied constant. The image checks use
 * READ_MEDIA_IMAGES on API 33 (TIRAMISU) and later and READ_EXTERNAL_STORAGE below it, so callers
 * need not branch on SDK level. The rationale checks use the Fragment's own
 * shouldShowRequestPermissionRationale. The granted and denied checks call requireContext, so the
 * fragment must be attached when they run.
 */
package com.bratevan.net.presentation.common.fragmentextensions

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.RECORD_AUDIO
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * checkSelfPermission returns either granted or denied, so this result is always the opposite of
 * isMediaImagesGranted.
 */
fun Fragment.isMediaImagesDenied(): Boolean {
    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        READ_MEDIA_IMAGES
    } else {
        READ_EXTERNAL_STORAGE
    }
    return isPermissionDenied(requireContext(), permission)
}

fun Fragment.isMediaImagesGranted(): Boolean {
    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        READ_MEDIA_IMAGES
    } else {
        READ_EXTERNAL_STORAGE
    }
    return isPermissionGranted(requireContext(), permission)
}

/**
 * Uses the same SDK split as the two checks above, so all three checks query the same permission
 * on any given device.
 */
fun Fragment.shouldShowMediaImagesRationale(): Boolean {
    return shouldShowRequestPermissionRationale(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            READ_MEDIA_IMAGES
        } else {
            READ_EXTERNAL_STORAGE
        }
    )
}

fun Fragment.hasCameraPermission(): Boolean {
    return isPermissionGranted(requireContext(), CAMERA)
}

fun Fragment.hasCameraPermissionDenied(): Boolean {
    return isPermissionDenied(requireContext(), CAMERA)
}

fun Fragment.shouldShowCameraRationale(): Boolean {
    return shouldShowRequestPermissionRationale(CAMERA)
}

fun Fragment.hasAudioPermission(): Boolean {
    return isPermissionGranted(requireContext(), RECORD_AUDIO)
}

fun Fragment.shouldShowAudioRationale(): Boolean {
    return shouldShowRequestPermissionRationale(RECORD_AUDIO)
}

private fun isPermissionGranted(context: Context, permission: String): Boolean {
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

private fun isPermissionDenied(context: Context, permission: String): Boolean {
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED
}
