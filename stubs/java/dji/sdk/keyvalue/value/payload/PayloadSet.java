// Stand-in for DJI's Mobile SDK: value PayloadSet.
package dji.sdk.keyvalue.value.payload;

public class PayloadSet {
}
