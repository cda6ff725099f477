/*
 * Holds one Boolean, lockGimbal, as the parameter value of a gimbal-lock mission action,
 * convertible to and from JSON and the ByteStreamHelper binary form. The layout is the same as
 * ActionLockGimbal, but equals accepts only this class, so the two types never compare equal even
 * with the same flag. The byte methods report lengths and end offsets so the value can sit inside
 * a larger stream.
 */
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;
import dji.sdk.wpmz.value.ByteResult;
import dji.sdk.wpmz.value.ByteStream;
import dji.sdk.wpmz.value.ByteStreamHelper;
import dji.sdk.wpmz.value.base.DJIValue;

import java.util.Objects;

import org.json.JSONObject;

public class ActionLockGimbalParam implements DJIValue, JNIProguardKeepTag, ByteStream {
    Boolean lockGimbal = false;

    public ActionLockGimbalParam() {
    }

    /**
     * Null is ignored here and the false default stays; the setter has no such guard.
     */
    public ActionLockGimbalParam(Boolean lockGimbal) {
        if (lockGimbal != null) {
            this.lockGimbal = lockGimbal;
        }
    }

    /**
     * Any parse failure, including a missing or non-boolean key, produces null rather than an
     * exception.
     */
    public static ActionLockGimbalParam fromJson(String jsonStr) {
        ActionLockGimbalParam actionLockGimbalParam = new ActionLockGimbalParam();
        try {
            actionLockGimbalParam.lockGimbal = new JSONObject(jsonStr).getBoolean("lockGimbal");
            return actionLockGimbalParam;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            Boolean bool = this.lockGimbal;
            // The key is omitted for a null flag, and fromJson then rejects that JSON.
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
        // The length depends on ByteStreamHelper's encoding of the current flag, so it can change
        // with the value.
        return ByteStreamHelper.booleanGetLength(this.lockGimbal);
    }

    @Override
    public int toBytes(byte[] dst, int offset) {
        return ByteStreamHelper.booleanToBytes(dst, this.lockGimbal, offset);
    }

    @Override
    public byte[] toBytes() {
        // Allocates exactly serializedLength bytes and writes from offset 0.
        byte[] bytes = new byte[serializedLength()];
        toBytes(bytes, 0);
        return bytes;
    }

    @Override
    public int fromBytes(byte[] src, int offset) {
        ByteResult booleanFromBytes = ByteStreamHelper.booleanFromBytes(src, offset);
        // The decoded object is cast to Boolean; endIndex marks where the next field starts.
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
        if (!(o instanceof ActionLockGimbalParam)) {
            return false;
        }
        // Compares only the flag, through Objects.equals, so null matches null.
        return Objects.equals(this.lockGimbal, ((ActionLockGimbalParam) o).lockGimbal);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.lockGimbal);
    }
}
