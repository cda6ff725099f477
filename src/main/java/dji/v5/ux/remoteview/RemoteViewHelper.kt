/*
 * Builds and drives remote UI for one page type per shared instance. obtain hands out the
 * floating-box or activity helper, the create methods build providers bound to that helper, and
 * the add, update and constraint calls forward to RemoteViewPageManager tagged with the helper's
 * pageType. Every created provider is tracked, so a single language observer, registered on first
 * creation, can re-resolve and resend its resource-backed strings. clearLayout drops that observer
 * and the tracking together. Image pushes go through FileTransferManager and are skipped by file
 * name, using a set shared by both helpers.
 */
package dji.v5.ux.remoteview

import android.view.ViewGroup
import dji.open.pilot.base.ui.RemoteView
import dji.open.pilot.base.ui.model.LayoutParam
import dji.open.pilot.base.ui.model.OperationResult
import dji.open.pilot.base.ui.model.RemoteViewProperty
import dji.open.pilot.base.ui.model.ViewPageType
import dji.open.pilot.base.ui.model.ViewSide
import dji.open.pilot.base.ui.model.ViewType
import dji.open.pilot.base.ui.model.WidgetLayoutParam
import dji.open.pilot.client.manager.RemoteServerConfigManager
import dji.open.pilot.client.manager.callback.IRemoteLanguageChangeListener
import dji.open.pilot.client.manager.file.FileTransferManager
import dji.open.pilot.client.manager.ui.RemoteViewPageManager
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.utils.common.LogUtils
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmStatic

/**
 * The constructor is private, so the only instances are the two lazy helpers in the companion.
 */
class RemoteViewHelper private constructor(val pageType: ViewPageType) {

    /**
     * Providers created since the last clearLayout; the language listener walks this list, so a
     * provider removed from it no longer follows language changes.
     */
    private val providers: MutableList<RemoteViewProvider> = mutableListOf()

    /**
     * -1 means no observer is registered; otherwise it holds the id addLanguageObserver returned,
     * which is needed to remove it.
     */
    private var languageListenerId: Int = -1

    /**
     * On each language change every tracked provider re-reads its resource ids and syncs;
     * providers without ids return at once.
     */
    private val languageListener = IRemoteLanguageChangeListener { language ->
        providers.forEach { provider ->
            LogUtils.i("RemoteViewHelper", "onLanguageChanged: $language, providers.")
            provider.updateTextByResId()
        }
    }

    private fun trackProvider(provider: RemoteViewProvider) {
        providers.add(provider)
        // Registers only for the first tracked provider after a clear, so later creations share
        // the one observer instead of stacking duplicates.
        if (languageListenerId == -1) {
            languageListenerId =
                RemoteServerConfigManager.getInstance().addLanguageObserver(languageListener)
        }
    }

    private fun unregisterLanguageListener() {
        if (languageListenerId != -1) {
            RemoteServerConfigManager.getInstance().removeLanguageObserver(languageListenerId)
            // Resetting to -1 lets the next trackProvider register again.
            languageListenerId = -1
        }

        // Provider objects the caller still holds keep their queued properties but lose their res
        // ids, so a later updateTextByResId on them does nothing.
        providers.forEach { it.clearResIds() }

        providers.clear()
    }

    /**
     * Each create method builds the provider against this helper, so its syncToRemote targets this
     * page type, and tracks it for language updates.
     */
    fun createButton(): RemoteButton {
        return RemoteButton(this).also {
            trackProvider(it)
        }
    }

    fun createText(): RemoteText {
        return RemoteText(this).also {
            trackProvider(it)
        }
    }

    fun createImage(): RemoteImage {
        return RemoteImage(this).also {
            trackProvider(it)
        }
    }

    fun createEditText(): RemoteEditText {
        return RemoteEditText(this).also {
            trackProvider(it)
        }
    }

    fun createSwitch(): RemoteSwitch {
        return RemoteSwitch(this).also {
            trackProvider(it)
        }
    }

    fun createCheckBox(): RemoteCheckBox {
        return RemoteCheckBox(this).also {
            trackProvider(it)
        }
    }

    fun createWebView(): RemoteWebView {
        return RemoteWebView(this).also {
            trackProvider(it)
        }
    }

    fun createProgressBar(): RemoteProgressBar {
        return RemoteProgressBar(this).also {
            trackProvider(it)
        }
    }

    fun createCircleProgressBar(): RemoteCircleProgressBar {
        return RemoteCircleProgressBar(this).also {
            trackProvider(it)
        }
    }

    fun createSpinner(): RemoteSpinner {
        return RemoteSpinner(this).also {
            trackProvider(it)
        }
    }

    fun createLinearLayoutVertical(): RemoteLinearLayout {
        // The vertical and horizontal variants share RemoteLinearLayout and differ only in the
        // ViewType passed in.
        return RemoteLinearLayout(this, ViewType.LINEAR_LAYOUT_VERTICAL).also {
            trackProvider(it)
        }
    }

    fun createLinearLayoutHorizontal(): RemoteLinearLayout {
        return RemoteLinearLayout(this, ViewType.LINEAR_LAYOUT_HORIZONTAL).also {
            trackProvider(it)
        }
    }

    fun createConstraintLayout(): RemoteConstraintLayout {
        return RemoteConstraintLayout(this).also {
            trackProvider(it)
        }
    }

    fun createListView(): RemoteListView {
        return RemoteListView(this).also {
            trackProvider(it)
        }
    }

    /**
     * Uses the same value on all four sides, e.g. margin(8) gives 8 left, top, right and bottom.
     */
    fun margin(all: Int): WidgetLayoutParam {
        return WidgetLayoutParam().apply {
            marginLeft = all
            marginTop = all
            marginRight = all
            marginBottom = all
        }
    }

    /**
     * Named arguments pick the sides and unnamed sides stay 0, e.g. margin(top = 4) leaves bottom,
     * left and right at 0.
     */
    fun margin(
        top: Int = 0,
        bottom: Int = 0,
        left: Int = 0,
        right: Int = 0
    ): WidgetLayoutParam {
        return WidgetLayoutParam().apply {
            marginTop = top
            marginBottom = bottom
            marginLeft = left
            marginRight = right
        }
    }

    fun addToRoot(view: RemoteView) {
        RemoteViewPageManager.getInstance().addView(pageType, view)
    }

    /**
     * params may be null; it is forwarded unchanged with this helper's page type.
     */
    fun addViewToParent(view: RemoteView, parentId: String, params: WidgetLayoutParam?) {
        RemoteViewPageManager.getInstance().addView(pageType, view, parentId, params)
    }

    /**
     * Sends one property in its string form; RemoteViewProvider.syncToRemote calls this once per
     * queued property.
     */
    fun updateView(viewId: String, property: RemoteViewProperty, value: String): OperationResult {
        return RemoteViewPageManager.getInstance().updateView(pageType, viewId, property, value)
    }

    fun setConstraints(
        layoutId: String,
        viewId: String,
        targetId: String,
        viewDirection: ViewSide,
        targetDirection: ViewSide,
        margin: Int = 0
    ): OperationResult {
        // Ties the viewDirection side of viewId to the targetDirection side of targetId inside
        // layoutId; margin defaults to 0.
        return RemoteViewPageManager.getInstance().setConstraints(
            pageType,
            layoutId,
            viewId,
            targetId,
            viewDirection,
            targetDirection,
            margin
        )
    }

    fun clearLayout() {
        // The observer is removed and tracked providers are dropped before the remote layout is
        // cleared, so cleared views are not resynced on a language change.
        unregisterLanguageListener()
        RemoteViewPageManager.getInstance().clearLayout(pageType)
    }

    fun clearLayout(layoutId: String) {
        // Even for one layout, every provider tracked by this helper is untracked and loses its
        // res ids, whichever layout it sits in.
        unregisterLanguageListener()
        RemoteViewPageManager.getInstance().clearLayout(pageType, layoutId)
    }

    fun setPageLayoutParam(height: Int) {
        val param = LayoutParam(height)
        RemoteViewPageManager.getInstance().setPageLayoutParam(pageType, param)
    }

    fun setPageLayoutParamWrapContent() {
        // Passes Android's WRAP_CONTENT constant as the page height.
        setPageLayoutParam(ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun pushImageFile(
        filePath: String,
        callback: CommonCallbacks.CompletionCallbackWithProgress<Double>?
    ) {
        // Only the base name is the cache key, so /a/x.png and /b/x.png count as the same file and
        // the second push is skipped.
        val fileName = File(filePath).name
        if (uploadedFiles.contains(fileName)) {
            // A cached name reports success at once, with no progress updates and no transfer.
            callback?.onSuccess()
            return
        }
        FileTransferManager.getInstance().pushFileToRemote(
            filePath,
            object : CommonCallbacks.CompletionCallbackWithProgress<Double> {
                override fun onProgressUpdate(progress: Double) {
                    callback?.onProgressUpdate(progress)
                }

                override fun onSuccess() {
                    // The name is recorded only on success, so a failed push is sent in full next
                    // time. Two pushes of one name started before either finishes both transfer.
                    uploadedFiles.add(fileName)
                    callback?.onSuccess()
                }

                override fun onFailure(error: IDJIError) {
                    callback?.onFailure(error)
                }
            }
        )
    }

    /**
     * The upload set lives here, so it is shared by both helpers: a file pushed for one page is
     * skipped for the other.
     */
    companion object {
        // Names of files already pushed to the remote; later pushes of the same name are skipped.
        private val uploadedFiles: MutableSet<String> = ConcurrentHashMap.newKeySet()

        /**
         * Each helper is created on first access and reused afterwards; by lazy defaults to
         * synchronized initialization.
         */
        @JvmStatic
        val floatingBoxHelper: RemoteViewHelper by lazy {
            RemoteViewHelper(ViewPageType.FLOATING_BOX)
        }

        @JvmStatic
        val activityHelper: RemoteViewHelper by lazy {
            RemoteViewHelper(ViewPageType.ACTIVITY)
        }

        @JvmStatic
        fun clearUploadCache() {
            // After this, the next push of any name transfers again.
            uploadedFiles.clear()
        }

        @JvmStatic
        fun obtain(pageType: ViewPageType): RemoteViewHelper {
            // Any page type other than these two maps to the floating-box helper.
            return when (pageType) {
                ViewPageType.FLOATING_BOX -> floatingBoxHelper
                ViewPageType.ACTIVITY -> activityHelper
                else -> floatingBoxHelper
            }
        }
    }
}
