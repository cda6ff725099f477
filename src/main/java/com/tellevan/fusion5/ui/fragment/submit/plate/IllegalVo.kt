/*
 * Adapts a plate-violation record to the EvidenceVo interface, with each overridden property
 * forwarding one constructor field.
 */
package com.tellevan.fusion5.ui.fragment.submit.plate

data class IllegalVo(
    override var id: Long,
    val plateNbr: String,
    val evidenceTime: Long,
    val evidenceAddress: String?,
    val evidenceImageUrl: String?,
    val evidenceStatus: Int,

    ) : EvidenceVo {
    override val time: Long
        get() = evidenceTime

    override val address: String?
        get() = evidenceAddress

    /**
     * The plate number is exposed as the evidence description.
     */
    override val des: String
        get() = plateNbr

    override val status: Int
        get() = evidenceStatus


    override val imgUrl: String?
        get() = evidenceImageUrl


}
