/*
 * Shows an update offer and runs its download through an IPrompterProxy. show() sets the entity
 * and proxy as plain fields, and onCreateView fills the texts, hides what a forced update forbids
 * and wires the buttons. The download listener toggles between the idle buttons and the progress
 * bar. It reaches views only through binding, which exists between onCreateView and onDestroyView,
 * so late callbacks skip the UI.
 */
package com.tellevan.fusion5.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.tellevan.fusion5.databinding.DialogUpdatePrompterBinding
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.proxy.IPrompterProxy
import com.xuexiang.xupdate.service.OnFileDownloadListener
import com.xuexiang.xupdate.utils.UpdateUtils
import java.io.File
import kotlin.math.roundToInt

/**
 * XUpdate 升级提示框。A forced update can't be closed, ignored or sent to the background.
 */
class XUpdateDIalogFragment : DialogFragment() {

    /**
     * Set only by show() and not saved in state, so it is null after the system recreates the
     * dialog.
     */
    private var updateEntity: UpdateEntity? = null
    private var prompterProxy: IPrompterProxy? = null
    private var binding: DialogUpdatePrompterBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val entity = updateEntity
        val b = DialogUpdatePrompterBinding.inflate(inflater, container, false)
        binding = b
        // Recreated by the system without show(): nothing to offer.
        if (entity == null) {
            dismissAllowingStateLoss()
            return b.root
        }
        val force = entity.isForce
        // Also blocks back press and outside touches when forced.
        isCancelable = !force
        b.tvUpdateTitle.text = "发现新版本"
        b.tvUpdateSub.text = "V${entity.versionName}"
        b.tvUpdateSize.text = "新版本大小：${entity.size}KB"
        // The size line is hidden when size is 0 or less.
        b.tvUpdateSize.visibility = if (entity.size > 0) View.VISIBLE else View.GONE
        b.tvUpdateInfo.text = entity.updateContent
        b.ivClose.visibility = if (force) View.GONE else View.VISIBLE
        // Force wins: isIgnorable=true with force=true still hides ignore.
        b.btnIgnore.visibility = if (entity.isIgnorable && !force) View.VISIBLE else View.GONE
        showButtons(b, true)
        b.ivClose.setOnClickListener { close() }
        b.btnIgnore.setOnClickListener {
            UpdateUtils.saveIgnoreVersion(requireContext(), entity.versionName)
            close()
        }
        b.btnUpdate.setOnClickListener { startDownload(entity) }
        b.btnBackgroundUpdate.setOnClickListener {
            // Unlike close(), the proxy is not recycled here.
            prompterProxy?.backgroundDownload()
            dismissAllowingStateLoss()
        }
        return b.root
    }

    private fun showButtons(b: DialogUpdatePrompterBinding, idle: Boolean) {
        // idle shows only the update button; busy shows the progress bar, plus the background
        // button unless the update is forced.
        b.btnUpdate.visibility = if (idle) View.VISIBLE else View.GONE
        b.npbProgress.visibility = if (idle) View.GONE else View.VISIBLE
        b.btnBackgroundUpdate.visibility =
            if (idle || updateEntity?.isForce == true) View.GONE else View.VISIBLE
    }

    private fun startDownload(entity: UpdateEntity) {
        // After close() the proxy is null, so update presses do nothing.
        val proxy = prompterProxy ?: return
        proxy.startDownload(entity, object : OnFileDownloadListener {
            override fun onStart() {
                binding?.let {
                    it.npbProgress.progress = 0
                    showButtons(it, false)
                }
            }

            override fun onProgress(progress: Float, total: Long) {
                // progress is scaled as a fraction: 0.42 with max 100 sets 42.
                binding?.npbProgress?.let { it.progress = (progress * it.max).roundToInt() }
            }

            override fun onCompleted(file: File): Boolean {
                // A forced update stays on screen so the install can be started again.
                if (entity.isForce) binding?.let { showButtons(it, true) } else dismissAllowingStateLoss()
                return true
            }

            override fun onError(throwable: Throwable) {
                // Restoring the idle buttons lets the user retry.
                binding?.let { showButtons(it, true) }
            }
        })
    }

    private fun close() {
        prompterProxy?.recycle()
        prompterProxy = null
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Download callbacks after this find null and leave the views alone.
        binding = null
    }

    companion object {
        private const val TAG = "XUpdateDIalogFragment"

        fun show(fragmentManager: FragmentManager, updateEntity: UpdateEntity, prompterProxy: IPrompterProxy?) {
            XUpdateDIalogFragment().apply {
                // Both are assigned before show(), so they are in place when onCreateView runs.
                this.updateEntity = updateEntity
                this.prompterProxy = prompterProxy
            }.show(fragmentManager, TAG)
        }
    }
}
