/*
 * Adapts an alert's own fields to the EvidenceVo getters, so status, time, address and image read
 * straight through and des turns the level into a label.
 */
package com.tellevan.fusion5.ui.fragment.submit.plate

data class AccidentVo(
    override var id: Long,//警情id
    val level: Int,//事件等级 1轻微、2一般、3重大、4特大
    val evidenceTime: Long,//取证时:毫秒时间戳
    val accidentAddress: String?,//警情地址
    val accidentImageUrl: String?,//告警图片
    val evidenceStatus: Int,//取证状态：1未取证，2取证失败，3取证成功
) : EvidenceVo {
    override val status: Int
        get() = evidenceStatus

    override val time: Long get() {
        return evidenceTime
    }

    override val address: String? get() {
        return accidentAddress
    }

    override val des: String get() {
        // Levels 1 to 4 get their labels; anything else, such as 0 or 5, reads 待定.
        return when (level) {
            1 -> "轻微"
            2 -> "一般"
            3 -> "重大"
            4 -> "特大"
            else -> "待定"
        }
    }

    override val imgUrl: String? get() {
        return accidentImageUrl
    }
}
