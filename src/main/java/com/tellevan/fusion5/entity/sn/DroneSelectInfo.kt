/*
 * Holds the current selection for one drone report: point, road, detail address, a code and
 * description for each of the Plate, Park and Mana categories, and a Mana sub-category. initFirst
 * fills empty slots with defaults from a DroneDetailInfo and the dialog maps. getSelectText and
 * setSelectText read and write the one category chosen by two flags, and clear empties every slot.
 */
package com.tellevan.fusion5.entity.sn

import com.tellevan.fusion5.ui.fragment.submit.dialog.TaskCodeDialog
import com.tellevan.fusion5.ui.fragment.submit.dialog.TaskDetailDialog

import java.io.Serializable

class DroneSelectInfo:Serializable {

    var selectAddress=""//点位名
    var selectRode=""//路段名
    var selectPlateViocode=""//路径车
    var selectPlateDes=""//路径车
    var selectParkViocode=""//非法占压
    var selectParkDes=""//非法占压
    var selectManaViocode=""//抛洒物
    var selectManakDes=""//抛洒物
    var selectManaDetailcode=""//抛洒子类目
    var selectManakDetailDes=""//抛洒子类目
    var selectDetailAddress=""//详细地址

    /**
     * Only empty slots are filled, so a choice already made survives repeated calls, and after
     * clear() the next call restores every default.
     */
    fun initFirst(droneDetailInfo: DroneDetailInfo){
        // Only selectAddress is checked; road and address come together from the first entry, e.g.
        // dlCode "R1" and dlName "North" give selectRode "R1-North".
        if (selectAddress.length==0){
            // firstOrNull() gives null on an empty list, so the ?. skips a null or empty list.
            droneDetailInfo.vioAddLdList?.firstOrNull()?.let {
                selectRode="${it.dlCode}-${it.dlName}"
                selectAddress="${it.ldCode}-${it.ldName}"

            }

        }


        if (selectPlateViocode.length==0){
            droneDetailInfo.vioCodeVOList?.firstOrNull()?.let {
                selectPlateViocode=it.code
                // The code and description are joined as "(A1)Lane" for code "A1" and description
                // "Lane".
                selectPlateDes="(${it.code})${it.description}"

            }
        }
        if (selectParkViocode.length==0){
            // keys.first() throws NoSuchElementException on an empty map.
            selectParkDes=TaskCodeDialog.ilegalParkingMap.keys.first()
            selectParkViocode=TaskCodeDialog.ilegalParkingMap[selectParkDes]?:""
        }

        if (selectManaViocode.length==0){
            selectManakDes=TaskCodeDialog.ilegalParkingMap.keys.first()
            selectManaViocode=TaskCodeDialog.ilegalParkingMap[selectManakDes]?:""

            // The sub-category comes from a second map and is reset only when the Mana code is
            // empty.
            selectManakDetailDes=TaskDetailDialog.ilegalManagerMap.keys.first()
            selectManaDetailcode=TaskDetailDialog.ilegalManagerMap[selectManakDetailDes]?:""

        }

    }

    /**
     * isPlateType wins over isManaRoad, and the pair is (code, description).
     */
    fun getSelectText(isPlateType:Boolean,isManaRoad:Boolean):Pair<String,String>{
        return  if (isPlateType) Pair(selectPlateViocode,selectPlateDes) else {
            if (isManaRoad) Pair(selectManaViocode,selectManakDes)else Pair(selectParkViocode,selectParkDes)
        }
    }

    /**
     * Address, road and detail address are always overwritten; only the category chosen as in
     * getSelectText changes, and detailCode and detailDes are kept only for Mana.
     */
    fun setSelectText(isPlateType:Boolean,isManaRoad:Boolean,viocode:String,viodes:String,address:String,detailCode:String,detailDes:String,rode:String,detailAddress:String){

        selectAddress=address
        selectRode=rode
        if (isPlateType) {
            selectPlateViocode=viocode
            selectPlateDes=viodes

        } else {
            if (isManaRoad){
                selectManaViocode=viocode
                selectManakDes=viodes
                selectManaDetailcode=detailCode
                selectManakDetailDes=detailDes
            }
            else {
                selectParkViocode=viocode
                selectParkDes=viodes
            }
        }
        selectDetailAddress=detailAddress

    }

    fun clear(){
        selectAddress=""//点位名
        selectRode=""//路段名
        selectPlateViocode=""//路径车
        selectPlateDes=""//路径车
        selectParkViocode=""//非法占压
        selectParkDes=""//非法占压
        selectManaViocode=""//抛洒物
        selectManakDes=""//抛洒
        selectManaDetailcode=""//抛洒子类目
        selectManakDetailDes=""//抛洒子类目
        selectDetailAddress=""//详细地址
    }
}
