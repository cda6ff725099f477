/*
 * Empty view model that supplies the ViewModel type for PhotoPlateDetailFragment.
 */
package com.tellevan.fusion5.ui.fragment.submit

import com.tellevan.fusion5.base.viewmodel.BaseViewModel

class PhotoPlateDetailViewModel : BaseViewModel() {
}
