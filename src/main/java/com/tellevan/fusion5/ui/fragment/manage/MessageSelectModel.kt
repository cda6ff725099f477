/*
 * Empty view model that only supplies the message-select dialog's model type.
 */
package com.tellevan.fusion5.ui.fragment.manage

import com.tellevan.fusion5.base.viewmodel.BaseViewModel

class MessageSelectModel:BaseViewModel()
