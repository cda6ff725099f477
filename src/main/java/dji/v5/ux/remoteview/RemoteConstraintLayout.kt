/*
 * Makes a RemoteLayout fixed to the CONSTRAINT_LAYOUT view type, passing its helper through
 * unchanged.
 */
package dji.v5.ux.remoteview

import dji.open.pilot.base.ui.model.ViewType

class RemoteConstraintLayout(helper: RemoteViewHelper) : RemoteLayout(helper, ViewType.CONSTRAINT_LAYOUT)
