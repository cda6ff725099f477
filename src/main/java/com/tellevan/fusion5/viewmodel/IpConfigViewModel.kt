/*
 * View model with no members of its own; everything comes from BaseViewModel.
 */
package com.tellevan.fusion5.viewmodel

import com.tellevan.fusion5.base.viewmodel.BaseViewModel

class IpConfigViewModel : BaseViewModel() {
}
