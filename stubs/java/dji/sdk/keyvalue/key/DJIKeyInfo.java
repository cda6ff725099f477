// Stand-in for DJI's Mobile SDK: describes one key; each static field of the key classes is its own key info.
package dji.sdk.keyvalue.key;

public class DJIKeyInfo<T> {
    private final String name;

    public DJIKeyInfo(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
