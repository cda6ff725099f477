// Stand-in for DJI's Mobile SDK: the media manager; it holds each camera's files (those a test puts in and those the camera makes).
package dji.v5.manager.datacenter.media;

import android.os.Handler;
import android.os.Looper;
import dji.sdk.keyvalue.value.camera.DateTime;
import dji.sdk.keyvalue.value.camera.MediaFileType;
import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.manager.interfaces.IMediaManager;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediaManager implements IMediaManager {
    private static final EnumSet<MediaFileType> PHOTOS =
            EnumSet.of(MediaFileType.JPEG, MediaFileType.DNG, MediaFileType.TIFF, MediaFileType.PANORAMA, MediaFileType.HEIF);
    private static final EnumSet<MediaFileType> VIDEOS = EnumSet.of(MediaFileType.MP4, MediaFileType.MOV);

    private final Map<Integer, List<MediaFile>> files = new ConcurrentHashMap<>();
    private final List<MediaFileListStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile int cameraIndex = ComponentIndexType.LEFT_OR_MAIN.value();
    private volatile MediaFileListData listData = new MediaFileListData(Collections.emptyList());

    /** Puts a file on the storage of the camera at index. */
    public void addMediaFile(ComponentIndexType index, MediaFile file) {
        files.computeIfAbsent(index.value(), i -> new CopyOnWriteArrayList<>()).add(file);
    }

    /** Stores a file the camera at componentIndex just made, numbered after its last file. */
    public MediaFile newMediaFile(int componentIndex, MediaFileType type, long durationMillis, byte[] data) {
        List<MediaFile> list = files.computeIfAbsent(componentIndex, i -> new CopyOnWriteArrayList<>());
        int index = 1;
        for (MediaFile f : list) index = Math.max(index, f.getFileIndex() + 1);
        Calendar c = Calendar.getInstance();
        DateTime date = new DateTime(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
        String name = String.format("DJI_%04d.%s", index, type == MediaFileType.JPEG ? "JPG" : type.name());
        MediaFile file = new MediaFile(index, name, type, date, durationMillis, data);
        list.add(file);
        return file;
    }

    @Override
    public void setMediaFileDataSource(MediaFileListDataSource dataSource) {
        cameraIndex = dataSource.getIndexType().value();
    }

    @Override
    public void enable(CommonCallbacks.CompletionCallback callback) {
        callback.onSuccess();
    }

    @Override
    public void disable(CommonCallbacks.CompletionCallback callback) {
        callback.onSuccess();
    }

    @Override
    public void addMediaFileListStateListener(MediaFileListStateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeMediaFileListStateListener(MediaFileListStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void removeAllMediaFileListStateListener() {
        listeners.clear();
    }

    @Override
    public MediaFileListData getMediaFileListData() {
        return listData;
    }

    /**
     * Lists the chosen camera's files that pass the filter, newest first, at most count of them. Like the camera's,
     * the pull runs after the call returns: its states and callback come on the main thread.
     */
    @Override
    public void pullMediaFileListFromCamera(PullMediaFileListParam param, CommonCallbacks.CompletionCallback callback) {
        int index = cameraIndex;
        new Handler(Looper.getMainLooper()).post(() -> {
            notifyState(MediaFileListState.UPDATING);
            List<MediaFile> list = new ArrayList<>();
            for (MediaFile f : files.getOrDefault(index, Collections.emptyList())) {
                MediaFileFilter filter = param.getFilter();
                if (filter == MediaFileFilter.ALL || filter == MediaFileFilter.PHOTO && PHOTOS.contains(f.getFileType())
                        || filter == MediaFileFilter.VIDEO && VIDEOS.contains(f.getFileType())) list.add(0, f);
            }
            listData = new MediaFileListData(new ArrayList<>(list.subList(0, Math.min(list.size(), param.getCount()))));
            notifyState(MediaFileListState.UP_TO_DATE);
            callback.onSuccess();
        });
    }

    /** A pull ends in one step on the main thread, so there is none left to stop. */
    @Override
    public void stopPullMediaFileListFromCamera() {
    }

    @Override
    public void release() {
        listeners.clear();
        listData = new MediaFileListData(Collections.emptyList());
    }

    private void notifyState(MediaFileListState state) {
        for (MediaFileListStateListener l : listeners) l.onUpdate(state);
    }
}
