// Stand-in for DJI's Mobile SDK (waypoint library): a value read from bytes and the index just past it.
package dji.sdk.wpmz.value;

public class ByteResult<T> {
    public T result;
    public int endIndex;

    public ByteResult(T result, int endIndex) {
        this.result = result;
        this.endIndex = endIndex;
    }
}
