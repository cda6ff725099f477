// Stand-in for DJI's Mobile SDK: enum MediaFileFilter.
package dji.v5.manager.datacenter.media;

public enum MediaFileFilter {
    VIDEO, PHOTO, ALL, NONE
}
