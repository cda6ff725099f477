/*
 * One map point kept in two coordinate systems at once: GCJ-02 in latitude and longitude, and
 * WGS-84 in gpsLat and gpsLon. The type-based constructor fills both pairs by converting whichever
 * system it is given through GPSUtil. Parcelable support writes and reads the five fields in one
 * fixed order, and pointOrder carries the point's position in a sequence.
 */
package com.tellevan.fusion5.entity.flight;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellevan.fusion5.util.GPSUtil;

public class LocateData implements Parcelable {
    //高德(GCJ-02)坐标
    private double longitude;
    private double latitude;
    //GPS(WGS-84)坐标
    private double gpsLat = 0;
    private double gpsLon = 0;
    private int pointOrder = 0;

    public LocateData() {
    }

    /**
     * Treats the inputs as WGS-84, because it delegates with type 0.
     */
    public LocateData(double latitude, double longitude) {
        this(latitude, longitude, 0);
    }

    /**
     * @param latitude
     * @param longitude
     * @param type      0 gps ,other 高德坐标
     */
    public LocateData(double latitude, double longitude, int type) {
        gpsLat = 0;
        gpsLon = 0;
        // Type 0 means the inputs are WGS-84, so they are converted to GCJ-02. Any other type
        // means they are GCJ-02 and are converted back to WGS-84. Both results are read as index 0
        // for latitude and index 1 for longitude.
        if (0 == type) {
            gpsLat = latitude;
            gpsLon = longitude;
            double[] base = GPSUtil.gps84_To_Gcj02(latitude, longitude);
            this.latitude = base[0];
            this.longitude = base[1];
        } else {
            this.latitude = latitude;
            this.longitude = longitude;
            double[] base = GPSUtil.gcj02_To_Gps84(latitude, longitude);
            gpsLat = base[0];
            gpsLon = base[1];
        }
    }


    public double getLongitude() {
        return longitude;
    }

    /**
     * Updates only the GCJ-02 value; gpsLon is not recomputed, so the two pairs can drift apart
     * after a set.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getGpsLat() {
        return gpsLat;
    }

    public double getGpsLon() {
        return gpsLon;
    }

    /**
     * Like setLongitude, this leaves gpsLat unchanged.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getPointOrder() {
        return pointOrder;
    }

    public void setPointOrder(int pointOrder) {
        this.pointOrder = pointOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocateData> CREATOR = new Creator<LocateData>() {
        @Override
        public LocateData createFromParcel(Parcel in) {
            return new LocateData(in);
        }

        @Override
        public LocateData[] newArray(int size) {
            return new LocateData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is longitude, latitude, gpsLat, gpsLon, pointOrder. readFromParcel and
        // the Parcel constructor must read in exactly this order.
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeDouble(gpsLat);
        dest.writeDouble(gpsLon);
        dest.writeInt(pointOrder);
    }

    public void readFromParcel(Parcel source) {
        longitude = source.readDouble();
        latitude = source.readDouble();
        gpsLat = source.readDouble();
        gpsLon = source.readDouble();
        pointOrder = source.readInt();
    }

    /**
     * Restores the stored values directly and skips any coordinate conversion.
     */
    protected LocateData(Parcel in) {
        longitude = in.readDouble();
        latitude = in.readDouble();
        gpsLat = in.readDouble();
        gpsLon = in.readDouble();
        pointOrder = in.readInt();
    }

    /**
     * Checks only the WGS-84 pair. It returns false when both values are exactly 0 or either one
     * is NaN, for example on a no-arg instance. A point such as (0, 10) returns true.
     */
    public Boolean isLocalExistence() {
        //是否存在本地位置
        if (gpsLon == 0 && gpsLat == 0) {
            return false;
        } else if (Double.isNaN(gpsLon) || Double.isNaN(gpsLat)) {
            return false;
        }
        return true;
    }
}
