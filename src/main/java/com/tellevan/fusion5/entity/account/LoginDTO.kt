package com.tellevan.fusion5.entity.account

/**
 * Both fields hold SM2 hex ciphertext, not plain text.
 */
data class LoginDTO(
    val username: String,
    val password: String
)
