package dji.v5.ux.remoteview

import dji.open.pilot.base.manager.ui.config.DialogConfig
import dji.open.pilot.base.manager.ui.config.DialogElementConfig
import dji.open.pilot.base.ui.IDialogMessageListener
import dji.open.pilot.base.ui.IOpenViewOnClickListener
import dji.v5.ux.util.RemoteLangUtils

/**
 * Fluent wrapper over DialogConfig.Builder. Each setter hands its value straight on and returns
 * this so calls can be chained. This class keeps no other state.
 */
class RemoteDialogConfigBuilder {
    private val builder = DialogConfig.Builder()

    /**
     * Set the title
     * @param title title
     */
    fun setTitle(title: String): RemoteDialogConfigBuilder {
        builder.setTitle(title)
        return this
    }

    /**
     * Set the message
     * @param message message
     */
    fun setMessage(message: String): RemoteDialogConfigBuilder {
        builder.setMessage(message)
        return this
    }

    /**
     * Set the content of the start button
     * @param text text
     */
    fun setStartButtonText(text: String): RemoteDialogConfigBuilder {
        builder.setStartButtonText(text)
        return this
    }

    /**
     * Set the content of end button
     * @param text text
     */
    fun setEndButtonText(text: String): RemoteDialogConfigBuilder {
        builder.setEndButtonText(text)
        return this
    }

    /**
     * Set the title
     * @param resId resId
     */
    fun setTitleByResId(resId: Int): RemoteDialogConfigBuilder {
        // The resource id is resolved through RemoteLangUtils at this call. Only the resulting
        // string reaches the builder, not the id.
        builder.setTitle(RemoteLangUtils.getString(resId))
        return this
    }

    /**
     * Set the message
     * @param resId resId
     */
    fun setMessageByResId(resId: Int): RemoteDialogConfigBuilder {
        builder.setMessage(RemoteLangUtils.getString(resId))
        return this
    }

    /**
     * Set the content of the start button
     * @param resId resId
     */
    fun setStartButtonTextByResId(resId: Int): RemoteDialogConfigBuilder {
        builder.setStartButtonText(RemoteLangUtils.getString(resId))
        return this
    }

    /**
     * Set the content of end button
     * @param resId resId
     */
    fun setEndButtonTextByResId(resId: Int): RemoteDialogConfigBuilder {
        builder.setEndButtonText(RemoteLangUtils.getString(resId))
        return this
    }

    /**
     * Set the dialog icon
     * @param fileName fileName
     */
    fun setIconFileName(fileName: String): RemoteDialogConfigBuilder {
        builder.setIconFileName(fileName)
        return this
    }

    /**
     * Set the component configuration of the dialog
     * @param configs configuration
     */
    fun setElementConfigs(configs: List<DialogElementConfig>): RemoteDialogConfigBuilder {
        builder.setElementConfigs(configs)
        return this
    }

    /**
     * Listeners are passed through unchanged, and this class never calls them itself.
     */
    fun setOnStartButtonClick(listener: IOpenViewOnClickListener): RemoteDialogConfigBuilder {
        builder.setOnStartButtonClick(listener)
        return this
    }

    fun setOnEndButtonClick(listener: IOpenViewOnClickListener): RemoteDialogConfigBuilder {
        builder.setOnEndButtonClick(listener)
        return this
    }

    fun setOnDismiss(listener: IOpenViewOnClickListener): RemoteDialogConfigBuilder {
        builder.setOnDismiss(listener)
        return this
    }

    fun setOnMessage(listener: IDialogMessageListener): RemoteDialogConfigBuilder {
        builder.setOnMessage(listener)
        return this
    }

    /**
     * Every value comes from what was set on the wrapped builder up to this call.
     */
    fun build(): DialogConfig {
        val config = builder.build()
        return config
    }
}
