package com.tellevan.fusion5.entity.account

/**
 * SM2 key pair from get-sm2-keys, both keys hex-encoded.
 */
data class RsaDTO(
    val publicKey: String,
    val privateKey: String
)
