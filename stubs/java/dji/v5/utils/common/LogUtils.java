// Stand-in for DJI's Mobile SDK: its log, written to android.util.Log.
package dji.v5.utils.common;

import android.util.Log;
import java.util.Arrays;

public class LogUtils {
    public static void i(LogPath path, Object... messages) {
        Log.i(path.value(), join(messages));
    }

    public static void i(String tag, Object... messages) {
        Log.i(tag, join(messages));
    }

    public static void d(String tag, Object... messages) {
        Log.d(tag, join(messages));
    }

    public static void e(String tag, Object... messages) {
        Log.e(tag, join(messages));
    }

    private static String join(Object[] messages) {
        return messages.length == 1 ? String.valueOf(messages[0]) : Arrays.toString(messages);
    }
}
