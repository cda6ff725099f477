package com.tellevan.fusion5.view.djiremoteview

import dji.open.pilot.base.ui.model.VisibilityType
import dji.v5.ux.remoteview.RemoteViewProvider

private fun RemoteViewProvider.hide() {
    // Visibility is set before syncToRemote so the sync carries the new state.
    setVisibility(VisibilityType.GONE)
    syncToRemote()
}

private fun RemoteViewProvider.show() {
    setVisibility(VisibilityType.VISIBLE)
    syncToRemote()
}
