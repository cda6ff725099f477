/*
 * Serializable road point with coordinates and a distance weight.
 */
package com.tellevan.fusion5.entity.sn

import java.io.Serializable

class VioAdInfo(val dlCode:String,val ldCode:String,val dlName:String,val ldName:String,val longitude:Double,val latitude:Double):Serializable {



    var disWeight: Double? = null


    /**
     * Stores the squared planar distance without a root, e.g. offsets 3 and 4 give 25; disWeight
     * stays null until this is called.
     */
    fun getDisWeight(lon:Double,lat:Double){

        disWeight= (lon-longitude)*(lon-longitude)+(lat-latitude)*(lat-latitude)

    }



}
