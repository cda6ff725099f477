// Stand-in for DJI's UX SDK: small UI helpers.
package dji.v5.ux.core.util;

import android.content.Context;
import android.widget.Toast;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
