package com.tellevan.fusion5.entity.upload

/**
 * Upload target and temporary keys; provider "minio" selects MinIoOssHelper.
 */
class StsCredentialsDTO(
    val endpoint: String?,
    val bucket: String?,
    val objectKeyPrefix: String,
    val provider: String,
    val credentials: CredentialsDTO?
)
