// Stand-in for DJI's Mobile SDK: GPS coordinate checks.
package dji.v5.common.utils;

public class GpsUtils {
    /** A real position: latitude and longitude in range and not the 0/0 an unset position reads as. */
    public static boolean isValid(double latitude, double longitude) {
        return Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180 && (latitude != 0 || longitude != 0);
    }
}
