// Stand-in for DJI's Mobile SDK (waypoint library): a value written to and read from bytes.
package dji.sdk.wpmz.value;

public interface ByteStream {
    int serializedLength();

    int toBytes(byte[] dst, int offset);

    byte[] toBytes();

    int fromBytes(byte[] src, int offset);
}
