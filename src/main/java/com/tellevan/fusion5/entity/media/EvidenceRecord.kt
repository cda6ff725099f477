/*
 * Holds one violation evidence record: its capture start, daily value, upload state, plate details
 * and location strings. The user id defaults to the current account's id, or 0 when there is none.
 * Photo indexes are added one at a time into a single dash-joined string. The getters split the
 * dash-prefixed road and address strings into the part before the first dash and the text after
 * it.
 */
package com.tellevan.fusion5.entity.media

import com.blankj.utilcode.util.TimeUtils
import com.tellevan.fusion5.account.AccountHelper
import java.io.Serializable

data class EvidenceRecord(
    val startTime:Long,
    val daily:Long,
    var endTime:Long=0,
    var type:Int=0,
    var userId: Long = AccountHelper.getInstance()?.userInfoVo?.id ?:0
) : Serializable
{
    var eventId: Long? = null
    /** 管辖      **/
    var manageRoad=false
    /** 违法代码      **/
    var viocode=""
    /** 违法时间      **/
    var photoTime:Long=0
    /** 违法行为      **/
    var vioDes=""
    /** 违法道路      **/
    var rode=""
    /** 违法地点      **/
    var address=""
    /** 详细地点      **/
    var detailAddress=""
    /** 号牌号码      **/
    var plateNbr=""
    /** 号牌种类      **/
    var plateTypeCode=-1



    /** 编辑时间      **/
    var updateTime: Long = 0

    /**
     * 上传状态 0 待上传   1 上传中 2 上传成功
     */
    var uploadStatus = 0

    /**
     * 当前序号
     * 1-2-3-4...组成
     */
    var photoIndexList=""

    fun setDronePhoto(name:Long){
        if(photoIndexList.isEmpty()){
            // The first index is written without a separator so the list never starts with a dash;
            // adding 5 and then 7 gives "5-7".
            photoIndexList+="$name"
        }else{
            photoIndexList+="-$name"
        }
    }

    val startTimeStr:String get(){
        return TimeUtils.millis2String(startTime)
    }

    val statusStr:String get(){
        return when(uploadStatus){
            // Any status outside 0–2 is shown with the failure label.
            0->{"待处理"}1->{"上传中"}2->{"已完成"}else->{"处理失败"}
        }
    }

    fun getLDDM():String{
        // When there is no dash, split returns the whole string, so the full address comes back.
        return address.split("-").first()
    }
    fun getWFDD():String{
        return rode.split("-").first()
    }
    fun getWFDZ():String{
        // substringAfter returns the whole string when there is no dash; rode "A-Main", address
        // "B-East" and detail "No.3" give "Main（East）No.3".
        return rode.substringAfter("-")+"（"+
                address.substringAfter("-")+
                "）"+detailAddress
    }

    fun plateTypeCodeStr():String{
        // -1 is the unset default, and it maps to an empty string.
        if(plateTypeCode==-1)
            return ""
        // Pads to two digits, so 2 becomes "02".
        return String.format("%02d", plateTypeCode)
    }

}
