// Stand-in for DJI's Mobile SDK: value GeneratedMediaFileInfo.
package dji.sdk.keyvalue.value.camera;

/**
 * No setters here, unlike the SDK class.
 */
public class GeneratedMediaFileInfo {
    private final MediaFileType type;
    private final Integer index;

    public GeneratedMediaFileInfo(MediaFileType type, Integer index) {
        this.type = type;
        this.index = index;
    }

    public MediaFileType getType() {
        return type;
    }

    public Integer getIndex() {
        return index;
    }
}
