/*
 * Pairs an integer clarity value with an sn string, and neither field has a default.
 */
package com.tellevan.fusion5.entity.live

data class ClarityEntity(val clarity: Int,val sn: String)
