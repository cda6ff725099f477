/*
 * Holds a camera's name, its current, maximum and minimum focus, and two fields of view. The focus
 * values start at -1 and cameraName starts as an empty string rather than null.
 */
package com.tellevan.fusion5.entity.camera;

public class CameraParams {
    public String cameraName;
    /**
     * A value of -1 means the setter has not run yet.
     */
    private int currentFocus = -1;
    private int maxFocus = -1;
    private int minFocus = -1;

    public double wFov;// 广角相机fov
    public double hFov;// 热成像相机fov

    public CameraParams() {
        cameraName = "";
    }

    public int getCurrentFocus() {
        return currentFocus;
    }

    public void setCurrentFocus(int currentFocus) {
        this.currentFocus = currentFocus;
    }

    public int getMaxFocus() {
        return maxFocus;
    }

    public void setMaxFocus(int maxFocus) {
        this.maxFocus = maxFocus;
    }

    public int getMinFocus() {
        return minFocus;
    }

    public void setMinFocus(int minFocus) {
        this.minFocus = minFocus;
    }
}
