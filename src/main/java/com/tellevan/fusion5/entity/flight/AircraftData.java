/*
 * Mutable holder for one drone's live state: stream pull URLs, online, flying, speaker and call
 * flags, identity and model, home point, and video clarity. The only logic is getBitrateByClarity,
 * which turns the clarity level into a bitrate. Fields with no initializer start as null, or 0 for
 * the primitives; onlineStatus starts at 0, isLive at false and clarity at 0.
 */
package com.tellevan.fusion5.entity.flight;

public class AircraftData {

    /**
     * Both fields are public. hdSignal also has a getter and setter, while satelliteCount can only
     * be reached directly.
     */
    public int hdSignal;
    public int satelliteCount;
    /**
     * 直播推流1 URL地址
     */
    private String livePullUrl;
    /**
     * 直播推流2 URL地址
     */
    private String liveRtmpPullUrl;
    /**
     * 无人机在线状态
     */
    private Integer onlineStatus = 0;
    /**
     * airPlay广播状态
     */
    private Boolean isLive = false;
    /**
     * 喊话器地址
     */
    private String remoteSn;
    /**
     * 喊话器播放状态
     */
    private Integer speakerState;
    /**
     * 是否通话中
     */
    private Boolean isCalling;
    /**
     * 无人机SN
     */
    private String flightSn;
    /**
     * 起飞时间
     */
    private Long takeTime;
    /**
     * 是否在飞行中
     * 0 未飞行
     * 1 飞行中
     */
    private Integer isFlying;
    private String droneId;
    private String droneName;
    private String modelName;
    /**
     * 3D模型地址
     */
    private String modelUrl;
    /**
     * 飞行记录id
     */
    private String flyRecordId;
    /**
     * 无人机home点位置取值
     * 默认原始经纬度
     */
    private double homeLocateLat;
    /**
     * Longitude partner of homeLocateLat. As a primitive it reads 0.0 until a setter runs.
     */
    private double homeLocateLang;
    /**
     * 视讯清晰度
     * 0: 流畅
     * 1: 普清
     * 2: 超清
     */
    private Integer clarity = 0;

    public int getHdSignal() {
        return hdSignal;
    }

    public void setHdSignal(int hdSignal) {
        this.hdSignal = hdSignal;
    }

    public String getLiveRtmpPullUrl() {
        return liveRtmpPullUrl;
    }

    public void setLiveRtmpPullUrl(String liveRtmpPullUrl) {
        this.liveRtmpPullUrl = liveRtmpPullUrl;
    }

    public String getFlyRecordId() {
        return flyRecordId;
    }

    public void setFlyRecordId(String flyRecordId) {
        this.flyRecordId = flyRecordId;
    }

    public String getModelUrl() {
        return modelUrl;
    }

    public void setModelUrl(String modelUrl) {
        this.modelUrl = modelUrl;
    }

    public Integer getClarity() {
        return clarity;
    }

    public void setClarity(Integer clarity) {
        this.clarity = clarity;
    }

    public String getDroneId() {
        return droneId;
    }

    public void setDroneId(String droneId) {
        this.droneId = droneId;
    }

    public String getDroneName() {
        return droneName;
    }

    public void setDroneName(String droneName) {
        this.droneName = droneName;
    }

    public String getFlightSn() {
        return flightSn;
    }

    public void setFlightSn(String flightSn) {
        this.flightSn = flightSn;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public double getHomeLocateLang() {
        return homeLocateLang;
    }

    public void setHomeLocateLang(double homeLocateLang) {
        this.homeLocateLang = homeLocateLang;
    }

    public double getHomeLocateLat() {
        return homeLocateLat;
    }

    public void setHomeLocateLat(double homeLocateLat) {
        this.homeLocateLat = homeLocateLat;
    }

    /**
     * Returns null until setCalling has run, because isCalling has no initializer. Callers that
     * unbox the result need a prior set.
     */
    public Boolean getCalling() {
        return isCalling;
    }

    public void setCalling(Boolean calling) {
        isCalling = calling;
    }

    /**
     * Holds 0 or 1 as described on the field, but it is null until it is set.
     */
    public Integer getIsFlying() {
        return isFlying;
    }

    public void setIsFlying(Integer isFlying) {
        this.isFlying = isFlying;
    }

    public Boolean getLive() {
        return isLive;
    }

    public void setLive(Boolean live) {
        isLive = live;
    }

    public String getLivePullUrl() {
        return livePullUrl;
    }

    public void setLivePullUrl(String livePullUrl) {
        this.livePullUrl = livePullUrl;
    }

    public Integer getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(Integer onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getRemoteSn() {
        return remoteSn;
    }

    public void setRemoteSn(String remoteSn) {
        this.remoteSn = remoteSn;
    }

    public Integer getSpeakerState() {
        return speakerState;
    }

    public void setSpeakerState(Integer speakerState) {
        this.speakerState = speakerState;
    }

    /**
     * Unlike FlyRecordAppParamDTO, which keeps takeTime as a String, this is a boxed Long and is
     * null until set.
     */
    public Long getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(Long takeTime) {
        this.takeTime = takeTime;
    }

    /**
     * The switch unboxes clarity, so clarity must be non-null here even though setClarity accepts
     * null. Each level maps to a count of mebibits: level 0 gives 1, level 2 gives 4, and anything
     * else gives 3.
     */
    public int getBitrateByClarity() {
        int bit = 3;
        switch (clarity) {
            case 0:
                bit = 1;
                break;
            case 2:
                bit = 4;
                break;
            default:
                // Covers level 1 and any value outside 0 to 2, so an unexpected value such as 7
                // still gets the middle rate.
                bit = 3;
        }

        // Worked values: clarity 0 gives 1048576, clarity 1 gives 3145728, and clarity 2 gives
        // 4194304. The largest of these is far below the int limit.
        return bit * 1024 * 1024;

    }
}
