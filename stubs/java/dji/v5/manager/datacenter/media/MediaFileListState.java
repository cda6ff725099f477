// Stand-in for DJI's Mobile SDK: enum MediaFileListState.
package dji.v5.manager.datacenter.media;

public enum MediaFileListState {
    IDLE, UP_TO_DATE, UPDATING, UNKNOWN
}
