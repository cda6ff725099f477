/*
 * Pairs a multiFocus value with a needSend flag; the two-argument constructor sets both, while the
 * no-argument one leaves them false and 0.0.
 */
package com.tellevan.fusion5.entity.camera;

public class CameraFocusEntity {

    private boolean needSend;
    private double multiFocus;

    public boolean isNeedSend() {
        return needSend;
    }

    public void setNeedSend(boolean needSend) {
        this.needSend = needSend;
    }

    public double getMultiFocus() {
        return multiFocus;
    }

    public void setMultiFocus(double multiFocus) {
        this.multiFocus = multiFocus;
    }

    public CameraFocusEntity(boolean needSend, double multiFocus) {
        this.needSend = needSend;
        this.multiFocus = multiFocus;
    }

    public CameraFocusEntity() {
    }
}
