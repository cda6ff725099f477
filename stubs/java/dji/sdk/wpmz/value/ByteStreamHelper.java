// Stand-in for DJI's Mobile SDK (waypoint library): byte forms of field values (a Boolean is one byte, null as false).
package dji.sdk.wpmz.value;

public class ByteStreamHelper {
    public static int booleanGetLength(Boolean value) {
        return 1;
    }

    public static int booleanToBytes(byte[] dst, Boolean value, int offset) {
        dst[offset] = (byte) (Boolean.TRUE.equals(value) ? 1 : 0);
        return offset + 1;
    }

    public static ByteResult<Boolean> booleanFromBytes(byte[] src, int offset) {
        return new ByteResult<>(src[offset] != 0, offset + 1);
    }
}
