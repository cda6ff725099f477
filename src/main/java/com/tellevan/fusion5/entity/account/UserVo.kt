/*
 * Observable user record for data binding. Four properties notify bound views when assigned, while
 * the rest are plain fields with placeholder defaults. cloneValue copies every field from another
 * instance into this one.
 */
package com.tellevan.fusion5.entity.account

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.tellevan.fusion5.BR

class UserVo : BaseObservable() {
    var avatar: String = ""
    var userId: String = "-1"
    var deptId: String? = null
    var userName: String = "-"

    @Bindable
    var nickName: String = "-"
        set(value) {
            field = value
            // Without this notification, bound views keep showing the old nickName.
            notifyPropertyChanged(BR.nickName)
        }

    @Bindable
    var phonenumber: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(BR.phonenumber)
        }
    var status: String = "0"

    @Bindable
    var companyName: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(BR.companyName)
        }

    @Bindable
    var deptName: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(BR.deptName)
        }

    var companyId: String? = null

    var admin: Boolean = false
    /**
     * Assigns through the setters, so nickName, phonenumber, companyName and deptName notify
     * bindings even when the copied value equals the current one.
     */
    fun cloneValue(bean: UserVo) {
        this.avatar = bean.avatar
        this.userId = bean.userId
        this.deptId = bean.deptId
        this.userName = bean.userName
        this.nickName = bean.nickName
        this.phonenumber = bean.phonenumber
        this.status = bean.status
        this.companyId = bean.companyId
        this.companyName = bean.companyName
        this.deptName = bean.deptName
        this.admin = bean.admin
    }
}
