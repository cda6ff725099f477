// Stand-in for DJI's Mobile SDK: a key info whose keys run an action taking P and answering R.
package dji.sdk.keyvalue.key;

public class DJIActionKeyInfo<P, R> extends DJIKeyInfo<P> {
    public DJIActionKeyInfo(String name) {
        super(name);
    }
}
