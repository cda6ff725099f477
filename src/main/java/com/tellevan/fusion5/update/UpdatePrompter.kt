/*
 * Shows the update prompt as a dialog fragment on the activity held by the update proxy, after
 * adjusting the prompt options for forced updates. The context must be a FragmentActivity. A null
 * context only logs an error and shows nothing, while any other type makes the cast throw.
 */
package com.tellevan.fusion5.update

import androidx.fragment.app.FragmentActivity
import com.xuexiang.xupdate.entity.PromptEntity
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.logs.UpdateLog
import com.xuexiang.xupdate.proxy.IPrompterProxy
import com.xuexiang.xupdate.proxy.IUpdatePrompter
import com.xuexiang.xupdate.proxy.IUpdateProxy
import com.xuexiang.xupdate.proxy.impl.DefaultPrompterProxyImpl

/**
 * @description 自定义提示器
 */
class UpdatePrompter : IUpdatePrompter {

    override fun showPrompt(
        updateEntity: UpdateEntity,
        updateProxy: IUpdateProxy,
        promptEntity: PromptEntity
    ) {
        if (updateProxy.context == null) {
            UpdateLog.e(
                "showPrompt failed, context is null!"
            )
            return
        }
        val fragmentActivity: FragmentActivity =
            updateProxy.context as FragmentActivity
        beforeShowPrompt(updateEntity, promptEntity)
        XUpdateDIalogFragment.show(
            fragmentActivity.supportFragmentManager,
            updateEntity,
            getPrompterProxy(updateProxy)
        )
    }

    protected fun beforeShowPrompt(updateEntity: UpdateEntity, promptEntity: PromptEntity) {
        // For a forced update, download errors are set to be ignored in the prompt entity before
        // the dialog is built.
        if (updateEntity.isForce) {
            promptEntity.isIgnoreDownloadError = true
        }
    }

    protected fun getPrompterProxy(updateProxy: IUpdateProxy): IPrompterProxy? {
        return DefaultPrompterProxyImpl(updateProxy)
    }
}
