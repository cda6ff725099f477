// Stand-in for DJI's Mobile SDK: a key is its key info plus the component index and the lens (sub type) and sub index.
package dji.sdk.keyvalue.key;

import java.util.Objects;

public class DJIKey<T> {
    private final DJIKeyInfo<T> keyInfo;
    private final int productId;
    private final int componentIndex;
    private final int subType;
    private final int subIndex;

    DJIKey(DJIKeyInfo<T> keyInfo, int productId, int componentIndex, int subType, int subIndex) {
        this.keyInfo = keyInfo;
        this.productId = productId;
        this.componentIndex = componentIndex;
        this.subType = subType;
        this.subIndex = subIndex;
    }

    public DJIKeyInfo<T> getKeyInfo() {
        return keyInfo;
    }

    public int getComponentIndex() {
        return componentIndex;
    }

    public int getSubType() {
        return subType;
    }

    public int getSubIndex() {
        return subIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DJIKey)) return false;
        DJIKey<?> k = (DJIKey<?>) o;
        return keyInfo == k.keyInfo && productId == k.productId && componentIndex == k.componentIndex
                && subType == k.subType && subIndex == k.subIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(System.identityHashCode(keyInfo), productId, componentIndex, subType, subIndex);
    }

    @Override
    public String toString() {
        return keyInfo + "[" + productId + "," + componentIndex + "," + subType + "," + subIndex + "]";
    }

    public static class ActionKey<P, R> extends DJIKey<P> {
        ActionKey(DJIActionKeyInfo<P, R> keyInfo, int productId, int componentIndex, int subType, int subIndex) {
            super(keyInfo, productId, componentIndex, subType, subIndex);
        }
    }
}
