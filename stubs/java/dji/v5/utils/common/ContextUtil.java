// Stand-in for DJI's Mobile SDK: the context SDKManager.init was given.
package dji.v5.utils.common;

import android.content.Context;
import dji.v5.manager.SDKManager;

public class ContextUtil {
    public static Context getContext() {
        return SDKManager.getInstance().getContext();
    }
}
