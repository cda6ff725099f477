// Stand-in for DJI's Mobile SDK: enum ComponentIndexType.
package dji.sdk.keyvalue.value.common;

public enum ComponentIndexType {
    LEFT_OR_MAIN, RIGHT, UP, INDEX_3, UP_TYPE_C, PORT_1, PORT_2, PORT_3, PORT_4, UNKNOWN;

    public int value() {
        return ordinal();
    }
}
