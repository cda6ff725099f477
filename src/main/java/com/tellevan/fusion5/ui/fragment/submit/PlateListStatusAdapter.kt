/*
 * Lists evidence record groups as rows showing plate number, time, code and a coloured status,
 * with the status view as a child click target. Rows bind through data binding, and refreshEvItem
 * redraws one row when an outside record changes.
 */
package com.tellevan.fusion5.ui.fragment.submit

import android.graphics.Color
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellevan.fusion5.R
import com.tellevan.fusion5.databinding.ItemPlateStatusBinding
import com.tellevan.fusion5.entity.media.EvidenceRecord
import com.tellevan.fusion5.entity.media.EvidenceRecordGroup

class PlateListStatusAdapter : BaseQuickAdapter<EvidenceRecordGroup, BaseViewHolder>(R.layout.item_plate_status) {


    init {
        addChildClickViewIds(R.id.tvStatus)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // The binding is created once per holder here, so convert only has to look it up.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: EvidenceRecordGroup) {
        // If the item view has no binding the row is left unfilled rather than failing.
        val binding = DataBindingUtil.getBinding<ItemPlateStatusBinding>(holder.itemView) ?: return
        item.er.apply {
            binding.tvNbr.text = plateNbr
            binding.tvTime.text = startTimeStr
            binding.tvType.text = viocode
            binding.tvStatus.text = statusStr
            // Status values 0, 1 and 2 each get a fixed colour, and any other value falls to the
            // last colour.
            val color = when (uploadStatus) {
                0 -> Color.parseColor("#A0A0A0")
                1 -> Color.parseColor("#1677FF")
                2 -> Color.parseColor("#02DE5D")
                else -> Color.parseColor("#E95446")
            }
            binding.tvStatus.setTextColor(color)
        }
    }

    /**
     * Matches on startTime, not object identity; when no row shares the time, nothing is notified.
     */
    fun refreshEvItem(ev: EvidenceRecord) {
        var targetIndex = -1
        data.forEachIndexed { index, item ->
            // only the first matching record is refreshed
            if (targetIndex < 0 && item.er.startTime == ev.startTime) {
                targetIndex = index
            }
        }
        if (targetIndex >= 0) {
            notifyItemChanged(targetIndex)
        }
    }
}
