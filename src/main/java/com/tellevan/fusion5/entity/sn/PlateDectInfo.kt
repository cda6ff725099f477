/*
 * Immutable pair of an integer plate code and a plate number.
 */
package com.tellevan.fusion5.entity.sn

class PlateDectInfo(val plateCode:Int,val plateNbr:String) {


}
