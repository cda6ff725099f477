/*
 * Holds one battery's readings as nullable fields that start out null, and lets one instance take
 * over another's readings.
 */
package com.tellevan.fusion5.widget.battery

class BatteryInfo {
    var index: Int? = null
    var numberOfDischarges: String? = null

    /**
     * 序列号
     */
    var serialNumber: String? = null

    /**
     * 电池各节电压
     */
    var batteryVoltages: List<Int>? = null

    /**
     * 电池总电压
     */
    var voltage: Int? = null

    /**
     * 电池剩余电量百分比
     */
    var chargeRemainingInPercent: Int? = null

    /**
     * 电池温度
     */
    var temperature: Float? = null

    /**
     * Copies every reading except index and numberOfDischarges, so the target keeps its own values
     * for those two; the voltage list is shared by reference, not duplicated.
     */
    fun copyProperties(info: BatteryInfo) {
        this.serialNumber = info.serialNumber
        this.batteryVoltages = info.batteryVoltages
        this.voltage = info.voltage
        this.chargeRemainingInPercent = info.chargeRemainingInPercent
        this.temperature = info.temperature
    }
}
