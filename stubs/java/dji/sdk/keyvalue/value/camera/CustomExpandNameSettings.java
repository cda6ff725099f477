// Stand-in for DJI's Mobile SDK: value CustomExpandNameSettings.
package dji.sdk.keyvalue.value.camera;

import dji.sdk.keyvalue.value.common.EnCodingType;
import dji.sdk.keyvalue.value.common.RelativePosition;

/**
 * Fields are final with no setters, unlike the SDK class, which has setters.
 */
public class CustomExpandNameSettings {
    private final EnCodingType encodingType;
    private final RelativePosition position;
    private final String name;
    private final Integer index;
    private final Boolean forceCreate;

    public CustomExpandNameSettings(EnCodingType encodingType, RelativePosition position, String name, Integer index, Boolean forceCreate) {
        this.encodingType = encodingType;
        this.position = position;
        this.name = name;
        this.index = index;
        this.forceCreate = forceCreate;
    }

    public EnCodingType getEncodingType() {
        return encodingType;
    }

    public RelativePosition getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public Integer getIndex() {
        return index;
    }

    public Boolean getForceCreate() {
        return forceCreate;
    }
}
