/*
 * Base for container views that attach either themselves to the root named "parent" or a child
 * under their own remoteView id. Right after each attach, syncToRemote pushes the attached view's
 * propertyMap.
 */
package dji.v5.ux.remoteview

import dji.open.pilot.base.ui.model.GravityType
import dji.open.pilot.base.ui.model.RemoteViewProperty
import dji.open.pilot.base.ui.model.ViewType
import dji.open.pilot.base.ui.model.WidgetLayoutParam

abstract class RemoteLayout(helper: RemoteViewHelper, viewType: ViewType) : RemoteViewProvider(helper, viewType) {

    /**
     * 设置布局的重力属性。
     */
    fun setGravity(gravity: GravityType) {
        propertyMap[RemoteViewProperty.GRAVITY] = gravity.value.toString()
    }

    /**
     * 将当前 RemoteLayout 添加到根布局（"parent"）。
     */
    fun addToRoot(params: WidgetLayoutParam? = null) {
        helper.addViewToParent(remoteView, "parent", params)
        syncToRemote()
    }

    /**
     * 将子 RemoteViewProvider 添加到当前布局。
     * @param child 要添加的子组件
     * @param params 约束参数
     */
    @JvmOverloads
    fun addToRemote(child: RemoteViewProvider, params: WidgetLayoutParam? = null) {
        // Only the child is synced here; this layout's own properties, such as gravity, are pushed
        // by addToRoot.
        helper.addViewToParent(child.remoteView, remoteView.id, params)
        // 同步子 Provider 的属性映射，确保属性在添加时正确设置
        child.syncToRemote()
    }
}
