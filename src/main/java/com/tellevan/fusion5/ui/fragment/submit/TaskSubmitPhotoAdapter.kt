/*
 * Shows a list of MissionFile photos as rows, each with a remark text and a center-cropped image
 * loaded through GlideManager. Each row is data-bound when its holder is created, and convert
 * reads that binding back before filling the row. notifyUploadEvent copies an upload result into
 * the matching entry. getLatestTimeFormat reports the newest creation time in the list.
 */
package com.tellevan.fusion5.ui.fragment.submit

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellevan.fusion5.R
import com.tellevan.fusion5.databinding.ItemTaskSubmitPhotoBinding
import com.tellevan.fusion5.entity.media.MediaFileCache
import com.tellevan.fusion5.manager.GlideManager
import com.tellevan.fusion5.ui.fragment.submit.plate.MissionFile

class TaskSubmitPhotoAdapter(val mContext: Context) :
    BaseQuickAdapter<MissionFile, BaseViewHolder>(R.layout.item_task_submit_photo) {
    init {
        // Taps on the remark text and on the delete icon go to the adapter's child-click listener,
        // not to the item-click listener.
        addChildClickViewIds(R.id.tvRemark)
        addChildClickViewIds(R.id.ivDel)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // convert fetches this binding with getBinding and leaves the row unfilled if it is
        // missing.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: MissionFile) {
        val binding: ItemTaskSubmitPhotoBinding? = DataBindingUtil.getBinding(holder.itemView)
        binding ?: return

        binding.tvRemark.text = item.remarks

        GlideManager.loadImgCenterCrop(
            item.url,
            binding.ivPhoto,
            context.getDrawable(R.mipmap.icon_loading)
        )
    }

    fun addFooterClickView(resource: Int, l: View.OnClickListener): View {
        val view = LayoutInflater.from(mContext).inflate(resource, null)
        view.setOnClickListener(l)
        // Index -1 adds the view after any existing footers, and 0 is LinearLayout.HORIZONTAL.
        addFooterView(view, -1, 0)
        return view
    }

    fun notifyUploadEvent(bean: MediaFileCache) {
        // Only the first entry with the same id is updated, and an unknown id changes nothing.
        val find = data.find { it.id == bean.id } ?: return
        find.apply {
            url = bean.url
            upload = bean.upload
        }
        notifyDataSetChanged()
    }

    fun getLatestTimeFormat(): String {

        if (data.size == 0) return ""

        // The list is known to be non-empty here, so creation times 1000 and 5000 give 5000, which
        // is then formatted as a date and time.
        val millis = data.map { it.creatTime }.maxOrNull()

        return TimeUtils.millis2String(millis ?: 0L, "yyyy-MM-dd HH:mm:ss")
    }

}
