/*
 * Wraps a single Boolean flag, lockGimbal, as a waypoint mission value that round-trips through
 * JSON and the ByteStreamHelper binary form. The JSON methods use the key "lockGimbal".
 * serializedLength, toBytes and fromBytes hand the boolean encoding to ByteStreamHelper. equals
 * and hashCode depend only on the flag.
 */
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;
import dji.sdk.wpmz.value.ByteResult;
import dji.sdk.wpmz.value.ByteStream;
import dji.sdk.wpmz.value.ByteStreamHelper;
import dji.sdk.wpmz.value.base.DJIValue;

import java.util.Objects;

import org.json.JSONObject;

public class ActionLockGimbal implements DJIValue, JNIProguardKeepTag, ByteStream {
    Boolean lockGimbal = false;

    public ActionLockGimbal() {
    }

    /**
     * A null argument keeps the false default; setLockGimbal, by contrast, stores null.
     */
    public ActionLockGimbal(Boolean lockGimbal) {
        if (lockGimbal != null) {
            this.lockGimbal = lockGimbal;
        }
    }

    /**
     * Returns null instead of throwing when the text is not JSON or the key is missing or not a
     * boolean.
     */
    public static ActionLockGimbal fromJson(String jsonStr) {
        ActionLockGimbal actionLockGimbal = new ActionLockGimbal();
        try {
            actionLockGimbal.lockGimbal = new JSONObject(jsonStr).getBoolean("lockGimbal");
            return actionLockGimbal;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // A null flag leaves the key out, so passing that output to fromJson yields null.
            Boolean bool = this.lockGimbal;
            if (bool != null) {
                jsonObject.put("lockGimbal", bool);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public int serializedLength() {
        return ByteStreamHelper.booleanGetLength(this.lockGimbal);
    }

    @Override
    public int toBytes(byte[] dst, int offset) {
        return ByteStreamHelper.booleanToBytes(dst, this.lockGimbal, offset);
    }

    @Override
    public byte[] toBytes() {
        // The buffer is sized by serializedLength, so it holds exactly the encoding written from
        // offset 0.
        byte[] bytes = new byte[serializedLength()];
        toBytes(bytes, 0);
        return bytes;
    }

    @Override
    public int fromBytes(byte[] src, int offset) {
        // The returned endIndex is where a caller continues reading the next field.
        ByteResult booleanFromBytes = ByteStreamHelper.booleanFromBytes(src, offset);
        this.lockGimbal = (Boolean) booleanFromBytes.result;
        return booleanFromBytes.endIndex;
    }

    public Boolean getLockGimbal() {
        return this.lockGimbal;
    }

    public void setLockGimbal(Boolean lockGimbal) {
        this.lockGimbal = lockGimbal;
    }

    @Override
    public String toString() {
        return toJson() != null ? toJson().toString() : "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActionLockGimbal)) {
            return false;
        }
        // Equal only to an ActionLockGimbal or subclass with an equal flag; two null flags count
        // as equal.
        return Objects.equals(this.lockGimbal, ((ActionLockGimbal) o).lockGimbal);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.lockGimbal);
    }
}
