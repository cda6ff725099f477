/*
 * Extends LocateData with a mutable rcAltitude, starting at 0.0.
 */
package com.tellevan.fusion5.entity.flight

class RcLocateData constructor(latitude: Double, longitude: Double, type: Int) : LocateData(
    latitude, longitude, type
) {
    var rcAltitude = 0.0
}
