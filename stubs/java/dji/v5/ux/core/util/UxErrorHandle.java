// Stand-in for DJI's UX SDK: logs the errors of the widgets' Rx streams.
package dji.v5.ux.core.util;

import android.util.Log;
import io.reactivex.rxjava3.functions.Consumer;

public final class UxErrorHandle {
    private UxErrorHandle() {
    }

    public static Consumer<Throwable> logErrorConsumer(String tag, String message) {
        return throwable -> Log.e(tag, message + " " + throwable);
    }
}
