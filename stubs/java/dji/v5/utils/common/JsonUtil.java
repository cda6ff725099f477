// Stand-in for DJI's Mobile SDK: JSON text of an object.
package dji.v5.utils.common;

import com.google.gson.Gson;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> String toJson(T value) {
        return GSON.toJson(value);
    }
}
