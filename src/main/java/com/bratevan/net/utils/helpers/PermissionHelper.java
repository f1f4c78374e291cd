/*
 * Checks at runtime whether permissions are granted to the given context; each static method
 * compares ContextCompat.checkSelfPermission with PERMISSION_GRANTED.
 */
package com.bratevan.net.utils.helpers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import org.androidannotations.annotations.EBean;

@EBean
public class PermissionHelper {
  Context context;

  public static boolean hasCameraPermission(Context context) {
    int result = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
    return result == PackageManager.PERMISSION_GRANTED;
  }

  public static boolean hasLocationPermission(Context context) {
    int firstLocationPermissionResult = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    int secondLocationPermissionResult = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    // True only when both fine and coarse location are granted.
    return firstLocationPermissionResult == PackageManager.PERMISSION_GRANTED && secondLocationPermissionResult == PackageManager.PERMISSION_GRANTED;
  }

  public static boolean hasStoragePermission(Context context) {
    // From API level TIRAMISU on, image access is checked as READ_MEDIA_IMAGES; earlier levels
    // check READ_EXTERNAL_STORAGE.
    String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
  }
}
