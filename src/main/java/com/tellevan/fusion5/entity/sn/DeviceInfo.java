/*
 * Plain public-field record of a device's id, name, product serial, remote serial and type.
 */
package com.tellevan.fusion5.entity.sn;

public class DeviceInfo {
    public String id;

    public String name;

    public String productSn;

    public String remoteSn;

    public String type;
}
