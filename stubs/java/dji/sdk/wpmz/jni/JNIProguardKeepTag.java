// Stand-in for DJI's Mobile SDK (waypoint library): marks classes its native code reads.
package dji.sdk.wpmz.jni;

public interface JNIProguardKeepTag {
}
