/*
 * Serializable parameter object for one flight record, carrying user, drone, take-off and landing
 * times, position strings, travel details and a job id. Setters for the later fields return this
 * so calls can be chained, while the earlier setters return void. The sceneId default is derived
 * from the AccountHelper singleton each time an instance is constructed.
 */
package com.tellevan.fusion5.entity.flight;

import com.tellevan.fusion5.account.AccountHelper;

import java.io.Serializable;
import java.util.List;

public class FlyRecordAppParamDTO implements Serializable {
    /**
     * Fixed at 1, so serialized instances stay readable while the field layout remains compatible.
     */
    private static final long serialVersionUID = 1L;
    private Long id;
    private String userId;
    private String droneSn;
    /**
     * takeTime and landTime are kept as Strings; this class neither parses nor checks their
     * format.
     */
    private String takeTime;
    private String address;
    private String landTime;
    /**
     * lat and lon are Strings here, not doubles, and nothing in this class converts them.
     */
    private String lat;
    private String lon;
    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * this object.
     */
    private List<FlightTravelDto> details;
    private Long jobId;

    private String userName;
    /**
     * Explicitly null and independent of the account's action id that decides the sceneId default.
     */
    private String actionId = null;
    private String droneName;
    private String companyId;
    private String model;
    /**
     * Evaluated at construction: an empty account action id gives 3, and a non-empty one gives 1.
     * AccountHelper.getInstance() and its getActionId() must be non-null then, or construction
     * throws. On deserialization the value comes from the stream instead.
     */
    private int sceneId = AccountHelper.getInstance().getActionId().isEmpty() ? 3 : 1;
    /**
     * Starts at 0 unless setFlyType is called.
     */
    private int flyType = 0;

    public Long getJobId() {
        return jobId;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<FlightTravelDto> getDetails() {
        return details;
    }

    public void setDetails(List<FlightTravelDto> details) {
        this.details = details;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDroneSn() {
        return droneSn;
    }

    public void setDroneSn(String droneSn) {
        this.droneSn = droneSn;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLandTime() {
        return landTime;
    }

    public void setLandTime(String landTime) {
        this.landTime = landTime;
    }

    public String getActionId() {
        return actionId;
    }

    /**
     * Chainable setters like this one return the same instance, so values can be set in one
     * expression.
     */
    public FlyRecordAppParamDTO setActionId(String actionId) {
        this.actionId = actionId;
        return this;
    }

    public String getCompanyId() {
        return companyId;
    }

    public FlyRecordAppParamDTO setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public String getModel() {
        return model;
    }

    public FlyRecordAppParamDTO setModel(String model) {
        this.model = model;
        return this;
    }

    public String getDroneName() {
        return droneName;
    }

    public FlyRecordAppParamDTO setDroneName(String droneName) {
        this.droneName = droneName;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public FlyRecordAppParamDTO setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getLat() {
        return lat;
    }

    public FlyRecordAppParamDTO setLat(String lat) {
        this.lat = lat;
        return this;
    }

    public String getLon() {
        return lon;
    }

    public FlyRecordAppParamDTO setLon(String lon) {
        this.lon = lon;
        return this;
    }

    public int getSceneId() {
        return sceneId;
    }

    /**
     * Overrides the value derived from the account's action id at construction.
     */
    public FlyRecordAppParamDTO setSceneId(int sceneId) {
        this.sceneId = sceneId;
        return this;
    }

    public int getFlyType() {
        return flyType;
    }

    public FlyRecordAppParamDTO setFlyType(int flyType) {
        this.flyType = flyType;
        return this;
    }
}
