/*
 * Linear layout with one shortcut that constrains a side or center of this view to the root
 * "parent", with a margin of 0 unless one is given.
 */
package dji.v5.ux.remoteview

import dji.open.pilot.base.ui.model.ViewSide
import dji.open.pilot.base.ui.model.ViewType

class RemoteLinearLayout(helper: RemoteViewHelper, viewType: ViewType) : RemoteLayout(helper, viewType) {

    /**
     * 单约束快捷方法：将此布局连接到根布局（"parent"）的指定边或中心。
     * @param viewDirection 当前布局（视图）的连接方向
     * @param targetDirection 根布局的目标方向
     * @param margin 可选的边距
     */
    fun setConstraintsOnRoot(
        viewDirection: ViewSide,
        targetDirection: ViewSide,
        margin: Int = 0
    ) {
        // "parent" fills both the first and the target slots, so the target is always the root.
        helper.setConstraints(
            "parent",
            remoteView.id,
            "parent",
            viewDirection,
            targetDirection,
            margin
        )
    }

}
