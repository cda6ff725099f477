// Stand-in for DJI's Mobile SDK: paths in the app's external cache folder.
package dji.v5.utils.common;

import android.content.Context;
import java.io.File;

public class DiskUtil {
    /** The path of subPath under the external cache folder (the internal one when there is none). */
    public static String getExternalCacheDirPath(Context context, String subPath) {
        File dir = context.getExternalCacheDir();
        return new File(dir != null ? dir : context.getCacheDir(), subPath).getPath();
    }
}
