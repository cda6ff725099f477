// Stand-in for DJI's Mobile SDK: its loader, which unpacks the SDK's native code; here the SDK is plain Java, so it only takes the application.
package com.cySdkyc.clx;

import android.app.Application;

public class Helper {
    public static void install(Application application) {
    }
}
