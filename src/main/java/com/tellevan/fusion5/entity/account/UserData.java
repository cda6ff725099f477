/*
 * Mutable holder filled through setters; the class itself never reads a field back.
 */
package com.tellevan.fusion5.entity.account;

/**
 * The signed-in officer as sent inside AircraftHelper over the websocket.
 */
public class UserData {
    private String userName;
    /**
     * Ids are boxed Long, so each stays null until its setter runs.
     */
    private Long userId;
    private Long deptId;
    private String deptName;
    private Long tenantId;
    /**
     * actionId, unlike the ids, is a String.
     */
    private String actionId;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }
}
