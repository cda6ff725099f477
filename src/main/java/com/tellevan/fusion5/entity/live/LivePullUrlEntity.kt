/*
 * Holds three required strings, one each for the rtmp, http and webrtc pull addresses.
 */
package com.tellevan.fusion5.entity.live

data class LivePullUrlEntity(
    val rtmp: String,
    val http: String,
    val webrtc: String,
)
