// Stand-in for DJI Pilot's plug-in API: the description of a dialog Pilot draws for the plug-in.
package dji.open.pilot.base.manager.ui.config

import dji.open.pilot.base.ui.IDialogMessageListener
import dji.open.pilot.base.ui.IOpenViewOnClickListener

class DialogElementConfig

class DialogConfig private constructor() {
    var title: String? = null; private set
    var message: String? = null; private set
    var startButtonText: String? = null; private set
    var endButtonText: String? = null; private set
    var iconFileName: String? = null; private set
    var elementConfigs: List<DialogElementConfig> = emptyList(); private set
    var onStartButtonClick: IOpenViewOnClickListener? = null; private set
    var onEndButtonClick: IOpenViewOnClickListener? = null; private set
    var onDismiss: IOpenViewOnClickListener? = null; private set
    var onMessage: IDialogMessageListener? = null; private set

    class Builder {
        private val config = DialogConfig()
        fun setTitle(title: String) = apply { config.title = title }
        fun setMessage(message: String) = apply { config.message = message }
        fun setStartButtonText(text: String) = apply { config.startButtonText = text }
        fun setEndButtonText(text: String) = apply { config.endButtonText = text }
        fun setIconFileName(fileName: String) = apply { config.iconFileName = fileName }
        fun setElementConfigs(configs: List<DialogElementConfig>) = apply { config.elementConfigs = configs.toList() }
        fun setOnStartButtonClick(listener: IOpenViewOnClickListener) = apply { config.onStartButtonClick = listener }
        fun setOnEndButtonClick(listener: IOpenViewOnClickListener) = apply { config.onEndButtonClick = listener }
        fun setOnDismiss(listener: IOpenViewOnClickListener) = apply { config.onDismiss = listener }
        fun setOnMessage(listener: IDialogMessageListener) = apply { config.onMessage = listener }
        fun build(): DialogConfig = config
    }
}
