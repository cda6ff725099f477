// Stand-in for DJI's Mobile SDK: value EmptyMsg.
package dji.sdk.keyvalue.value.common;

public class EmptyMsg {
}
