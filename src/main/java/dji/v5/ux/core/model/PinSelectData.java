package dji.v5.ux.core.model;

/**
 * Wraps the selected pin for the selection stream; NONE holds a null pin and means nothing is
 * selected.
 */
public class PinSelectData {

    public static PinSelectData NONE = new PinSelectData();

    public PinSelectData(){
    }

    public PinSelectData(PinPoint pinPoint){
        this.pinPoint = pinPoint;
    }
    
    private PinPoint pinPoint;

    public PinPoint getPinPoint() {
        return pinPoint;
    }

    public void setPinPoint(PinPoint pinPoint) {
        this.pinPoint = pinPoint;
    }
}
