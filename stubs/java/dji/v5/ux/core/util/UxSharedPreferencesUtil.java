// Stand-in for DJI's UX SDK: the UX SDK's settings file.
package dji.v5.ux.core.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class UxSharedPreferencesUtil {
    private static SharedPreferences preferences;

    private UxSharedPreferencesUtil() {
    }

    public static void initialize(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("uxsdk_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
