// Stand-in for DJI's Mobile SDK: a file on the camera's storage, with its content.
package dji.v5.manager.datacenter.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import dji.sdk.keyvalue.value.camera.DateTime;
import dji.sdk.keyvalue.value.camera.MediaFileType;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.DJICommonError;
import dji.v5.common.error.IDJIError;
import java.io.Serializable;

/**
 * Serves every pull from the file's own bytes. The SDK fetches a thumbnail, preview or original
 * over the link from the aircraft, but this stub decodes the whole content as both thumbnail and
 * preview, and calls back before each pull returns.
 */
public class MediaFile implements Serializable {
    private static final int CHUNK = 64 * 1024;

    private final int fileIndex;
    private final String fileName;
    private final MediaFileType fileType;
    private final DateTime date;
    private final Long duration;
    private final byte[] data;
    private transient Bitmap thumbNail;

    /** A file as the camera stores it: duration in milliseconds (0 for photos), data is the file's content. */
    public MediaFile(int fileIndex, String fileName, MediaFileType fileType, DateTime date, long duration, byte[] data) {
        this.fileIndex = fileIndex;
        this.fileName = fileName;
        this.fileType = fileType;
        this.date = date;
        this.duration = duration;
        this.data = data;
    }

    public int getFileIndex() {
        return fileIndex;
    }

    public String getFileName() {
        return fileName;
    }

    public MediaFileType getFileType() {
        return fileType;
    }

    public DateTime getDate() {
        return date;
    }

    public Long getDuration() {
        return duration;
    }

    public Bitmap getThumbNail() {
        return thumbNail;
    }

    public void pullThumbnailFromCamera(CommonCallbacks.CompletionCallbackWithParam<Bitmap> callback) {
        pullPreviewFromCamera(new CommonCallbacks.CompletionCallbackWithParam<Bitmap>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                thumbNail = bitmap;
                callback.onSuccess(bitmap);
            }

            @Override
            public void onFailure(IDJIError error) {
                callback.onFailure(error);
            }
        });
    }

    public void pullPreviewFromCamera(CommonCallbacks.CompletionCallbackWithParam<Bitmap> callback) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap != null) callback.onSuccess(bitmap);
        else callback.onFailure(DJICommonError.FACTORY.build("EXECUTION_FAILED", "-1", fileName + " has no image"));
    }

    /** Sends the content from offset in chunks; the pull ends within this call. */
    public void pullOriginalMediaFileFromCamera(long offset, MediaFileDownloadListener listener) {
        listener.onStart();
        for (int at = (int) offset; at < data.length; at += CHUNK) {
            int end = Math.min(data.length, at + CHUNK);
            byte[] chunk = new byte[end - at];
            System.arraycopy(data, at, chunk, 0, chunk.length);
            listener.onRealtimeDataUpdate(chunk, at);
            listener.onProgress(data.length, end);
        }
        listener.onFinish();
    }

    public void stopPullOriginalMediaFileFromCamera(CommonCallbacks.CompletionCallback callback) {
        callback.onSuccess();
    }
}
