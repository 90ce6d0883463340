/*
 * Stand-in for the XXPermissions library, which no package registry serves: asks the system for
 * runtime permissions through the activity's result registry and reports the answer.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class XXPermissions {
  private static int requests;
  private final ComponentActivity activity;
  private final List<String> permissions = new ArrayList<>();

  private XXPermissions(ComponentActivity activity) {
    this.activity = activity;
  }

  public static XXPermissions with(ComponentActivity activity) {
    return new XXPermissions(activity);
  }

  public XXPermissions permission(String[] permissions) {
    this.permissions.addAll(Arrays.asList(permissions));
    return this;
  }

  /** Answers at once when all are granted already; else the system asks the user. */
  public void request(OnPermissionCallback callback) {
    boolean all = true;
    for (String permission : permissions) {
      all &= activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
    if (all) {
      callback.onGranted(new ArrayList<>(permissions), true);
      return;
    }
    ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
    launcher[0] = activity.getActivityResultRegistry().register("XXPermissions#" + requests++,
        new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
          launcher[0].unregister();
          List<String> granted = new ArrayList<>();
          List<String> denied = new ArrayList<>();
          boolean never = false;
          for (String permission : permissions) {
            if (Boolean.TRUE.equals(result.get(permission))) {
              granted.add(permission);
            } else {
              denied.add(permission);
              never |= !activity.shouldShowRequestPermissionRationale(permission);
            }
          }
          if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
          }
          if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
          }
        });
    launcher[0].launch(permissions.toArray(new String[0]));
  }

  /** Opens the app's page in the system settings, where the user grants what was denied. */
  public static void startPermissionActivity(Activity activity, List<String> permissions) {
    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", activity.getPackageName(), null)));
  }
}
