// Stand-in for DJI's Mobile SDK: enum LogPath, the log folders (the value is the tag used).
package dji.v5.utils.common;

public enum LogPath {
    COMMON, SAMPLE;

    public String value() {
        return name();
    }
}
