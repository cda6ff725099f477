/*
 * Mutable log record: message text plus an integer level starting at 0.
 */
package com.tellevan.fusion5.entity.debug

class DebugEntity {
    var logValue: String = ""
    var logLevel: Int = 0
}
