/*
 * Serializable event that carries only an integer event type code.
 */
package com.tellevan.fusion5.service

import java.io.Serializable

data class FileUploadServiceEvent(var eventType: Int) : Serializable
