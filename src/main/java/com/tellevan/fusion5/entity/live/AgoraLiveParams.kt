package com.tellevan.fusion5.entity.live

/**
 * agora直播信息
 */
data class AgoraLiveParams(
    val flyUid: String,
    val webUid: String,
    val appId: String,
    val channelName: String,
    val token: String,
)
