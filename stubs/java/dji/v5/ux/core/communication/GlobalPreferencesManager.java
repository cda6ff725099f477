// Stand-in for DJI's UX SDK: holds the UX settings the application installs at start.
package dji.v5.ux.core.communication;

public final class GlobalPreferencesManager {
    private static DefaultGlobalPreferences instance;

    private GlobalPreferencesManager() {
    }

    public static void initialize(DefaultGlobalPreferences preferences) {
        instance = preferences;
    }

    /** Null until initialize. */
    public static DefaultGlobalPreferences getInstance() {
        return instance;
    }
}
