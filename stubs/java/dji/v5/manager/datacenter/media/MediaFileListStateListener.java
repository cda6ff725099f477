// Stand-in for DJI's Mobile SDK: told when the media file list changes state.
package dji.v5.manager.datacenter.media;

public interface MediaFileListStateListener {
    void onUpdate(MediaFileListState state);
}
