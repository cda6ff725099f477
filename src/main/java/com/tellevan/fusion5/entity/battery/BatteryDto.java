/*
 * Collects one battery's serial number, capacities, health text, cycle count, type code and owner
 * details such as tenant, department and last drone. Most fields use getters and setters, but
 * several are public and are read and written directly. setDeptId and setLastDrone return this, so
 * those two calls can be chained.
 */
package com.tellevan.fusion5.entity.battery;

import dji.sdk.keyvalue.value.product.ProductType;

public class BatteryDto {
    /**
     * Health is a percentage kept as text; it reads "100%" until setBatteryHealth replaces it.
     */
    private String batteryHealth = "100%";
    private int currentCapacity;//电池当前容量
    private int designCapacity;//电池设计容量
    private String deptId;
    private String lastDrone;
    public Long tenantId;

    /**
     * Plain public int, so it is 0 until a caller assigns it.
     */
    public int batteryIndex;

    public int isDock;
    private int batteryType; // 电池类型

    public String droneSn; // 电池无人机绑定,不是序列号
    public String lastDroneName;

    public int highVoltage;

    public int getBatteryType() {
        return batteryType;
    }

    public void setBatteryType(int batteryType) {
        this.batteryType = batteryType;
    }

    private int cyclesCount;

    public int getCyclesCount() {
        return cyclesCount;
    }

    public void setCyclesCount(int cyclesCount) {
        this.cyclesCount = cyclesCount;
    }

    private String serialNumber;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getBatteryHealth() {
        return batteryHealth;
    }

    public void setBatteryHealth(String batteryHealth) {
        this.batteryHealth = batteryHealth;
    }

    public int getCurrentCapacity() {
        return currentCapacity;
    }

    public void setCurrentCapacity(int currentCapacity) {
        this.currentCapacity = currentCapacity;
    }

    public int getDesignCapacity() {
        return designCapacity;
    }

    public void setDesignCapacity(int designCapacity) {
        this.designCapacity = designCapacity;
    }

    /**
     * Maps a DJI product type to a battery type code: M300_RTK gives 4, and every other product
     * falls through to 7. A null productType throws NullPointerException at the switch, because
     * Java switches on an enum by calling ordinal().
     */
    public static int getBatteryTypeByProductType(ProductType productType) {
        switch (productType) {
            case M300_RTK:
                return 4;

        }
        return 7;
    }

    public String getDeptId() {
        return deptId;
    }

    public BatteryDto setDeptId(String deptId) {
        this.deptId = deptId;
        return this;
    }

    public String getLastDrone() {
        return lastDrone;
    }

    public BatteryDto setLastDrone(String lastDrone) {
        this.lastDrone = lastDrone;
        return this;
    }

}
