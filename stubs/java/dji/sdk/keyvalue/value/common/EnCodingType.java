// Stand-in for DJI's Mobile SDK: enum EnCodingType.
package dji.sdk.keyvalue.value.common;

public enum EnCodingType {
    UTF8, UNKNOWN
}
