// Stand-in for DJI's Mobile SDK: the camera's media files (playback and download).
package dji.v5.manager.interfaces;

import dji.v5.common.callback.CommonCallbacks;
import dji.v5.manager.datacenter.media.MediaFileListData;
import dji.v5.manager.datacenter.media.MediaFileListDataSource;
import dji.v5.manager.datacenter.media.MediaFileListStateListener;
import dji.v5.manager.datacenter.media.PullMediaFileListParam;

public interface IMediaManager {
    void setMediaFileDataSource(MediaFileListDataSource dataSource);

    void enable(CommonCallbacks.CompletionCallback callback);

    void disable(CommonCallbacks.CompletionCallback callback);

    void addMediaFileListStateListener(MediaFileListStateListener listener);

    void removeMediaFileListStateListener(MediaFileListStateListener listener);

    void removeAllMediaFileListStateListener();

    MediaFileListData getMediaFileListData();

    void pullMediaFileListFromCamera(PullMediaFileListParam param, CommonCallbacks.CompletionCallback callback);

    void stopPullMediaFileListFromCamera();

    void release();
}
