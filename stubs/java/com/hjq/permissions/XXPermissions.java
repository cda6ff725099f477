// Stand-in for XXPermissions (com.hjq.permissions): asks Android for runtime and special permissions and reports the outcome.
package com.hjq.permissions;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    public static final int REQUEST_CODE = 1024 + 1;
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private OnPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(List<String> permissions) {
        for (String p : permissions) if (!this.permissions.contains(p)) this.permissions.add(p);
        return this;
    }

    public XXPermissions interceptor(OnPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        OnPermissionInterceptor i = interceptor != null ? interceptor : new OnPermissionInterceptor() {};
        Activity activity = findActivity(context);
        List<String> all = new ArrayList<>(permissions);
        if (isGranted(context, all)) {
            i.grantedPermissionRequest(activity, all, all, true, callback);
            i.finishPermissionRequest(activity, all, true, callback);
            return;
        }
        i.launchPermissionRequest(activity, all, callback);
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        return getDenied(context, permissions).isEmpty();
    }

    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) if (!isGranted(context, p)) denied.add(p);
        return denied;
    }

    /** Opens the settings page where the user grants the permissions (result under REQUEST_CODE). */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Intent intent = permissions.size() == 1 && isSpecial(permissions.get(0))
                ? specialIntent(activity, permissions.get(0))
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    static boolean isSpecial(String permission) {
        // Only these three are special here. XXPermissions also sends others, such as
        // REQUEST_INSTALL_PACKAGES and PACKAGE_USAGE_STATS, to settings pages, but here they would
        // be requested as runtime permissions.
        return "android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)
                || "android.permission.WRITE_SETTINGS".equals(permission)
                || "android.permission.SYSTEM_ALERT_WINDOW".equals(permission);
    }

    static Intent specialIntent(Context context, String permission) {
        String action = "android.permission.WRITE_SETTINGS".equals(permission) ? Settings.ACTION_MANAGE_WRITE_SETTINGS
                : "android.permission.SYSTEM_ALERT_WINDOW".equals(permission) ? Settings.ACTION_MANAGE_OVERLAY_PERMISSION
                : Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
        return new Intent(action, Uri.parse("package:" + context.getPackageName()));
    }

    static boolean isGranted(Context context, String permission) {
        switch (permission) {
            case "android.permission.MANAGE_EXTERNAL_STORAGE":
                // Below Android 11 only WRITE_EXTERNAL_STORAGE is checked here, while
                // XXPermissions also requires READ_EXTERNAL_STORAGE.
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.R ? isGranted(context, "android.permission.WRITE_EXTERNAL_STORAGE")
                        : context.getSystemService(AppOpsManager.class).unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                        context.getApplicationInfo().uid, context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
            case "android.permission.WRITE_SETTINGS":
                return Settings.System.canWrite(context);
            case "android.permission.SYSTEM_ALERT_WINDOW":
                return Settings.canDrawOverlays(context);
            case "android.permission.BLUETOOTH_CONNECT":
                // new in Android 12; granted with the install before
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true;
            default:
                return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("The context must be an Activity (or wrap one)");
    }
}
