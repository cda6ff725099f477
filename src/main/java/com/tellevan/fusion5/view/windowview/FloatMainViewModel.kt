/*
 * Holds the overlay's UI state: whether the expand area is checked, starting false.
 */
package com.tellevan.fusion5.view.windowview

import androidx.lifecycle.MutableLiveData
import com.tellevan.fusion5.base.viewmodel.BaseViewModel

class FloatMainViewModel : BaseViewModel(){

    val oExpandChecked = MutableLiveData(false)

    override fun onCleared() {
        super.onCleared()

    }
}
