package com.tellevan.fusion5.entity.socket;

/**
 * 接收消息策略
 */
public enum ReceivingTypeEnum {

    BY_USER_SET(1),//接收指定人员
    BY_THIS_DEPT(2),//该单位的人
    BY_THIS_DEPT_PARENT(3),//父单位所有人
    BY_THIS_DEPT_SUBSET(4),//子单位所有人
    BY_THIS_TENANT(5);//所有单位人员
    /**
     * The number given to each constant is not stored by this constructor.
     */
    ReceivingTypeEnum(Integer type){

    }
}
