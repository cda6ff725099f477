package com.tellevan.fusion5.entity.event

/**
 * An action name with an optional string payload, null when omitted.
 */
class CommonEvent(val action: String, val data: String? = null)
