package com.tellevan.fusion5.ui.fragment.submit.plate

/**
 * Adapts a danger record to EvidenceVo. evidenceTime must be in epoch milliseconds, because
 * getTimeStr formats it as milliseconds.
 */
data class DangerVo(
    override var id: Long,
    val dangerTypeName: String,
    val evidenceTime: Long,
    val dangerAddress: String?,
    val evidenceImageUrl: String?,
    val evidenceStatus: Int
) : EvidenceVo {

    override fun getDes(): String {
        return dangerTypeName
    }

    override fun getTime(): Long {
        return evidenceTime
    }

    override fun getStatus(): Int {
        return evidenceStatus
    }

    override fun getImgUrl(): String? {
        return evidenceImageUrl
    }

    override fun getAddress(): String? {
        return dangerAddress
    }
}
