// Stand-in for DJI's Mobile SDK (waypoint library): a waypoint value that has a JSON form.
package dji.sdk.wpmz.value.base;

import org.json.JSONObject;

public interface DJIValue {
    JSONObject toJson();
}
