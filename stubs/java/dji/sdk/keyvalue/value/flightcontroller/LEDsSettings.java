// Stand-in for DJI's Mobile SDK: value LEDsSettings.
package dji.sdk.keyvalue.value.flightcontroller;

/**
 * Holds four LED switches; unlike the SDK's class, it implements neither DJIValue nor ByteStream,
 * so it has no JSON or byte form.
 */
public class LEDsSettings {
    private Boolean frontLEDsOn;
    private Boolean statusIndicatorLEDsOn;
    private Boolean rearLEDsOn;
    private Boolean navigationLEDsOn;

    public LEDsSettings() {
        frontLEDsOn = false;
        statusIndicatorLEDsOn = false;
        rearLEDsOn = false;
        navigationLEDsOn = false;
    }

    public LEDsSettings(Boolean frontLEDsOn, Boolean statusIndicatorLEDsOn, Boolean rearLEDsOn, Boolean navigationLEDsOn) {
        this.frontLEDsOn = frontLEDsOn;
        this.statusIndicatorLEDsOn = statusIndicatorLEDsOn;
        this.rearLEDsOn = rearLEDsOn;
        this.navigationLEDsOn = navigationLEDsOn;
    }

    public Boolean getFrontLEDsOn() {
        return frontLEDsOn;
    }

    public void setFrontLEDsOn(Boolean frontLEDsOn) {
        this.frontLEDsOn = frontLEDsOn;
    }

    public Boolean getStatusIndicatorLEDsOn() {
        return statusIndicatorLEDsOn;
    }

    public void setStatusIndicatorLEDsOn(Boolean statusIndicatorLEDsOn) {
        this.statusIndicatorLEDsOn = statusIndicatorLEDsOn;
    }

    public Boolean getRearLEDsOn() {
        return rearLEDsOn;
    }

    public void setRearLEDsOn(Boolean rearLEDsOn) {
        this.rearLEDsOn = rearLEDsOn;
    }

    public Boolean getNavigationLEDsOn() {
        return navigationLEDsOn;
    }

    public void setNavigationLEDsOn(Boolean navigationLEDsOn) {
        this.navigationLEDsOn = navigationLEDsOn;
    }
}
