// Stand-in for DJI's UX SDK: resources read through the application's context.
package dji.v5.ux.core.util;

import androidx.core.content.ContextCompat;
import dji.v5.utils.common.ContextUtil;

public final class AndUtil {
    private AndUtil() {
    }

    public static int getResColor(int colorRes) {
        return ContextCompat.getColor(ContextUtil.getContext(), colorRes);
    }

    public static String getResString(int stringRes) {
        return ContextUtil.getContext().getString(stringRes);
    }
}
