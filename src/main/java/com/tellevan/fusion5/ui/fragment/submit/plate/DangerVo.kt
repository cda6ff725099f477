package com.tellevan.fusion5.ui.fragment.submit.plate

/**
 * Adapts a danger record to EvidenceVo. evidenceTime must be in epoch milliseconds, because
 * timeStr formats it as milliseconds.
 */
data class DangerVo(
    override var id: Long,
    val dangerTypeName: String,
    val evidenceTime: Long,
    val dangerAddress: String?,
    val evidenceImageUrl: String?,
    val evidenceStatus: Int
) : EvidenceVo {

    override val des: String get() {
        return dangerTypeName
    }

    override val time: Long get() {
        return evidenceTime
    }

    override val status: Int get() {
        return evidenceStatus
    }

    override val imgUrl: String? get() {
        return evidenceImageUrl
    }

    override val address: String? get() {
        return dangerAddress
    }
}
