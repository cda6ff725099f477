// Stand-in for DJI's Mobile SDK: value WidgetValue.
package dji.sdk.keyvalue.value.payload;

public class WidgetValue {
}
