// Stand-in for DJI's Mobile SDK: the drone's and remote controller's values, one per key, and the actions its device model runs.
package dji.v5.manager;

import dji.sdk.keyvalue.key.BatteryKey;
import dji.sdk.keyvalue.key.CameraKey;
import dji.sdk.keyvalue.key.DJIActionKeyInfo;
import dji.sdk.keyvalue.key.DJIKey;
import dji.sdk.keyvalue.key.DJIKeyInfo;
import dji.sdk.keyvalue.key.FlightControllerKey;
import dji.sdk.keyvalue.key.GimbalKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.key.PayloadKey;
import dji.sdk.keyvalue.value.camera.GeneratedMediaFileInfo;
import dji.sdk.keyvalue.value.camera.MediaFileType;
import dji.sdk.keyvalue.value.common.Attitude;
import dji.sdk.keyvalue.value.common.DoubleMinMax;
import dji.sdk.keyvalue.value.common.EmptyMsg;
import dji.sdk.keyvalue.value.flightcontroller.CompassCalibrationState;
import dji.sdk.keyvalue.value.gimbal.GimbalAngleRotation;
import dji.sdk.keyvalue.value.gimbal.GimbalAngleRotationMode;
import dji.sdk.keyvalue.value.gimbal.GimbalAttitudeRange;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.DJICommonError;
import dji.v5.common.error.IDJIError;
import dji.v5.manager.datacenter.MediaDataCenter;
import dji.v5.manager.datacenter.media.MediaFile;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps each key's value in memory and runs every callback synchronously on the caller's thread.
 * setValue tells listeners only when the value changes, and a write with a callback fails while
 * the component's KeyConnection reads false; writes without one always land. performAction runs
 * the handler registered per key info, turning IllegalStateException or a missing handler into
 * EXECUTION_FAILED. Starting a recording twice or calibrating with motors on fails; photos and
 * stopped recordings add a media file. Rotation clamps to the attitude range unless min >= max:
 * relative pitch -20 by -80 within -90..30 gives -90, and reset zeroes pitch and yaw but keeps
 * roll.
 */
public class KeyManager {
    private static final KeyManager INSTANCE = new KeyManager();

    private final Map<DJIKey<?>, Object> values = new ConcurrentHashMap<>();
    private final List<Listening> listenings = new CopyOnWriteArrayList<>();
    private final Map<DJIKeyInfo<?>, Action> actions = new HashMap<>();
    private final Map<Integer, Long> recordStarts = new ConcurrentHashMap<>();

    private KeyManager() {
        on(CameraKey.KeyStartShootPhoto, (key, param) -> {
            DJIKey<Boolean> shooting = sibling(key, CameraKey.KeyIsShootingPhoto);
            setValue(shooting, true, null);
            newMedia(key, MediaFileType.JPEG, 0);
            setValue(shooting, false, null);
            return new EmptyMsg();
        });
        on(CameraKey.KeyStartRecord, (key, param) -> {
            DJIKey<Boolean> recording = sibling(key, CameraKey.KeyIsRecording);
            if (Boolean.TRUE.equals(getValue(recording))) throw new IllegalStateException("the camera is already recording");
            recordStarts.put(key.getComponentIndex(), System.currentTimeMillis());
            setValue(recording, true, null);
            return new EmptyMsg();
        });
        on(CameraKey.KeyStopRecord, (key, param) -> {
            DJIKey<Boolean> recording = sibling(key, CameraKey.KeyIsRecording);
            if (!Boolean.TRUE.equals(getValue(recording))) throw new IllegalStateException("the camera is not recording");
            setValue(recording, false, null);
            Long start = recordStarts.remove(key.getComponentIndex());
            newMedia(key, MediaFileType.MP4, start == null ? 0 : System.currentTimeMillis() - start);
            return new EmptyMsg();
        });
        on(CameraKey.KeyTapZoomAtTarget, (key, param) -> new EmptyMsg());
        on(CameraKey.KeyThermalTriggerFFC, (key, param) -> new EmptyMsg());
        on(FlightControllerKey.KeyStartCompassCalibration, (key, param) -> {
            if (Boolean.TRUE.equals(getValue(sibling(key, FlightControllerKey.KeyAreMotorsOn)))) {
                throw new IllegalStateException("the motors are on");
            }
            setValue(sibling(key, FlightControllerKey.KeyCompassCalibrationStatus), CompassCalibrationState.HORIZONTAL, null);
            return new EmptyMsg();
        });
        on(FlightControllerKey.KeyStopCompassCalibration, (key, param) -> {
            setValue(sibling(key, FlightControllerKey.KeyCompassCalibrationStatus), CompassCalibrationState.IDLE, null);
            return new EmptyMsg();
        });
        on(GimbalKey.KeyGimbalReset, (key, param) -> {
            DJIKey<Attitude> attitude = sibling(key, GimbalKey.KeyGimbalAttitude);
            setValue(attitude, new Attitude(0.0, getValue(attitude, new Attitude()).getRoll(), 0.0), null);
            return new EmptyMsg();
        });
        on(GimbalKey.KeyRotateByAngle, (key, param) -> {
            GimbalAngleRotation r = (GimbalAngleRotation) param;
            DJIKey<Attitude> attitude = sibling(key, GimbalKey.KeyGimbalAttitude);
            Attitude a = getValue(attitude, new Attitude());
            GimbalAttitudeRange range = getValue(sibling(key, GimbalKey.KeyGimbalAttitudeRange));
            boolean relative = r.getMode() == GimbalAngleRotationMode.RELATIVE_ANGLE;
            setValue(attitude, new Attitude(
                    turn(a.getPitch(), r.getPitch(), r.getPitchIgnored(), relative, range == null ? null : range.getPitch()),
                    turn(a.getRoll(), r.getRoll(), r.getRollIgnored(), relative, range == null ? null : range.getRoll()),
                    turn(a.getYaw(), r.getYaw(), r.getYawIgnored(), relative, range == null ? null : range.getYaw())), null);
            return new EmptyMsg();
        });
        on(GimbalKey.KeyRotateBySpeed, (key, param) -> new EmptyMsg());
        on(GimbalKey.KeyGimbalCalibrate, (key, param) -> new EmptyMsg());
        on(GimbalKey.KeyRestoreFactorySettings, (key, param) -> new EmptyMsg());
        on(PayloadKey.KeySendDataToPayload, (key, param) -> new EmptyMsg());
    }

    public static KeyManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(DJIKey<T> key) {
        return (T) values.get(key);
    }

    public <T> T getValue(DJIKey<T> key, T defaultValue) {
        T value = getValue(key);
        return value != null ? value : defaultValue;
    }

    public <T> void getValue(DJIKey<T> key, CommonCallbacks.CompletionCallbackWithParam<T> callback) {
        T value = getValue(key);
        if (value != null) callback.onSuccess(value);
        else callback.onFailure(error("NOT_FOUND", key + " has no value"));
    }

    /**
     * Stores the value (null clears it) and tells the key's listeners when it changed; tests set the drone's values here too
     * (without a callback). A component that reports itself disconnected (its KeyConnection false) refuses the app's settings.
     */
    @SuppressWarnings("unchecked")
    public <T> void setValue(DJIKey<T> key, T value, CommonCallbacks.CompletionCallback callback) {
        DJIKey<Boolean> link = connectionOf(key);
        if (callback != null && link != null && Boolean.FALSE.equals(getValue(link))) {
            callback.onFailure(error("DISCONNECTED", key + ": the component is not connected"));
            return;
        }
        Object old = value == null ? values.remove(key) : values.put(key, value);
        if (!Objects.equals(old, value)) {
            for (Listening l : listenings) {
                if (l.key.equals(key)) ((CommonCallbacks.KeyListener<T>) l.listener).onValueChange((T) old, value);
            }
        }
        if (callback != null) callback.onSuccess();
    }

    public <T> void listen(DJIKey<T> key, Object holder, boolean getOnce, CommonCallbacks.KeyListener<T> listener) {
        listenings.add(new Listening(key, holder, listener));
        T value = getValue(key);
        if (getOnce && value != null) listener.onValueChange(null, value);
    }

    public void cancelListen(Object holder) {
        listenings.removeIf(l -> l.holder.equals(holder));
    }

    public void cancelListen(DJIKey<?> key) {
        listenings.removeIf(l -> l.key.equals(key));
    }

    @SuppressWarnings("unchecked")
    public <R> void performAction(DJIKey.ActionKey<?, R> key, CommonCallbacks.CompletionCallbackWithParam<R> callback) {
        performAction((DJIKey.ActionKey<Object, R>) key, null, callback);
    }

    @SuppressWarnings("unchecked")
    public <P, R> void performAction(DJIKey.ActionKey<P, R> key, P param, CommonCallbacks.CompletionCallbackWithParam<R> callback) {
        Action action = actions.get(key.getKeyInfo());
        R result;
        try {
            if (action == null) throw new IllegalStateException(key + " is not supported");
            result = (R) action.run(key, param);
        } catch (IllegalStateException e) {
            if (callback != null) callback.onFailure(error("EXECUTION_FAILED", e.getMessage()));
            return;
        }
        if (callback != null) callback.onSuccess(result);
    }

    private interface Action {
        /** Answers the action's result, or throws IllegalStateException when the device refuses it. */
        Object run(DJIKey<?> key, Object param);
    }

    private static final class Listening {
        final DJIKey<?> key;
        final Object holder;
        final CommonCallbacks.KeyListener<?> listener;

        Listening(DJIKey<?> key, Object holder, CommonCallbacks.KeyListener<?> listener) {
            this.key = key;
            this.holder = holder;
            this.listener = listener;
        }
    }

    private void on(DJIActionKeyInfo<?, ?> keyInfo, Action action) {
        actions.put(keyInfo, action);
    }

    /** The connection key of the key's component (same key class and index); null for a component without one. */
    private static DJIKey<Boolean> connectionOf(DJIKey<?> key) {
        String component = key.getKeyInfo().toString().replaceFirst("\\..*", ".");
        for (DJIKeyInfo<Boolean> c : List.of(FlightControllerKey.KeyConnection, GimbalKey.KeyConnection, CameraKey.KeyConnection, BatteryKey.KeyConnection)) {
            if (c.toString().startsWith(component)) return KeyTools.createKey(c, key.getComponentIndex());
        }
        return null;
    }

    /** The key of another value on the same component, lens and sub index. */
    private static <T> DJIKey<T> sibling(DJIKey<?> key, DJIKeyInfo<T> keyInfo) {
        return KeyTools.createKey(keyInfo, 0, key.getComponentIndex(), key.getSubType(), key.getSubIndex());
    }

    /** A photo holds the camera's latest frame; the new file goes to the camera's media list and is announced. */
    private void newMedia(DJIKey<?> key, MediaFileType type, long durationMillis) {
        MediaDataCenter center = MediaDataCenter.getInstance();
        byte[] data = type == MediaFileType.JPEG ? center.getCameraStreamManager().snapshotJpeg(key.getComponentIndex()) : new byte[0];
        MediaFile file = center.getMediaManager().newMediaFile(key.getComponentIndex(), type, durationMillis, data);
        setValue(sibling(key, CameraKey.KeyNewlyGeneratedMediaFile), new GeneratedMediaFileInfo(type, file.getFileIndex()), null);
    }

    private static Double turn(Double now, Double by, Boolean ignored, boolean relative, DoubleMinMax range) {
        if (Boolean.TRUE.equals(ignored)) return now;
        double to = relative ? now + by : by;
        return range == null || range.getMin() >= range.getMax() ? to : Math.max(range.getMin(), Math.min(range.getMax(), to));
    }

    private static IDJIError error(String errorCode, String hint) {
        return DJICommonError.FACTORY.build(errorCode, "-1", hint);
    }
}
