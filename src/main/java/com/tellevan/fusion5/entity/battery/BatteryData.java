/*
 * Holds a battery's remaining percentage as a nullable Integer and its temperature; setTemperature
 * returns this so calls can be chained.
 */
package com.tellevan.fusion5.entity.battery;

public class BatteryData {
    private Integer remainPercent;

    private double temperature;


    public Integer getRemainPercent() {
        return remainPercent;
    }

    public void setRemainPercent(Integer remainPercent) {
        this.remainPercent = remainPercent;
    }

    public double getTemperature() {
        return temperature;
    }

    public BatteryData setTemperature(double temperature) {
        this.temperature = temperature;
        return this;
    }
}
