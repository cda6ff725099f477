/*
 * Holds a drone heading angle and a gimbal angle as plain doubles, both 0 by default and signed as
 * each field's comment describes.
 */
package com.tellevan.fusion5.entity.flight;

public class AngleData {
    //无人机角度 /负数沿顺时针,正数沿逆时针
    private double droneAngle;
    //云台角度 /负数沿顺时针,正数沿逆时针
    private double cameraAngle;

    public double getDroneAngle() {
        return droneAngle;
    }

    public void setDroneAngle(double droneAngle) {
        this.droneAngle = droneAngle;
    }

    public double getCameraAngle() {
        return cameraAngle;
    }

    public void setCameraAngle(double cameraAngle) {
        this.cameraAngle = cameraAngle;
    }
}
