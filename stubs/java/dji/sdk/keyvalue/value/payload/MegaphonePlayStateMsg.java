// Stand-in for DJI's Mobile SDK: value MegaphonePlayStateMsg.
package dji.sdk.keyvalue.value.payload;

public class MegaphonePlayStateMsg {
}
