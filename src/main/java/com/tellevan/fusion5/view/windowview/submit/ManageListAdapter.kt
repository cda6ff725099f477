/*
 * Shows a load-more list of evidence records, each with a status label, a photo thumbnail and an
 * optional selection box. Selection is kept as a set of record ids rather than positions, so rows
 * rebound after scrolling still show the right state. toggleClick flips one id and redraws that
 * row. deleteSelectedItems drops every matching row from data and empties the set.
 * getSelectItemList reads the matching rows without changing anything. Taps on the delete, more
 * and select views are reported as child clicks for the host to handle, and the host must set
 * selectionMode and refresh for boxes to appear.
 */
package com.tellevan.fusion5.view.windowview.submit

import android.graphics.Color
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellevan.fusion5.R
import com.tellevan.fusion5.databinding.ItemManageSelectBinding
import com.tellevan.fusion5.manager.GlideManager
import com.tellevan.fusion5.ui.fragment.submit.plate.EvidenceVo

class ManageListAdapter: BaseQuickAdapter<EvidenceVo, BaseViewHolder>(R.layout.item_manage_select), LoadMoreModule {
    var selectionMode = false // 是否显示勾选框
    var selectionItem: ArrayList<Long> = arrayListOf() // 已选中的uid集合

    init {
        addChildClickViewIds(R.id.ivDelete)
        addChildClickViewIds(R.id.ivMore)
        addChildClickViewIds(R.id.ivSelect)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Attaches a data binding once per created row so convert can fetch it with getBinding;
        // without this, convert finds no binding and leaves the row empty.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: EvidenceVo) {
        val binding = DataBindingUtil.getBinding<ItemManageSelectBinding>(holder.itemView) ?: return
        binding.apply {
            tvTime.text = item.timeStr
            tvNumber.text = item.des
            tvLocate.text = item.address
            tvStatus.text = item.statusStr
            // Status 0 (not yet submitted, per the delete comment below) gets the orange text and
            // tint; every other status value falls to the green pair.
            val iconColor = if (item.status == 0) Color.parseColor("#FA6F14") else Color.parseColor("#269536")
            val bgColor = if (item.status == 0) Color.parseColor("#1AFA6F14") else Color.parseColor("#ECFFEE")
            tvStatus.setTextColor(iconColor)
            cvStatus.setCardBackgroundColor(bgColor)
            // Clears the image explicitly so a recycled row does not keep the previous record's
            // photo.
            if(item.imgUrl.isNullOrEmpty()) {
                ivPhoto.setImageDrawable(null)
            }else{
                GlideManager.loadRoundImg(item.imgUrl, ivPhoto, 4f, true)
            }
            ivSelect.visibility = if (selectionMode && item.status == 0) View.VISIBLE else View.INVISIBLE // 已提交不需删除
            ivDelete.visibility = if (item.status == 0) View.VISIBLE else View.INVISIBLE // 已提交不需删除
            // The icon follows set membership even while the box is hidden, so it is already
            // correct when selectionMode turns on.
            ivSelect.setImageResource(if (selectionItem.contains(item.id)) R.drawable.ic_select else R.drawable.ic_unselect)
        }
    }

    /**
     * position must index data; redrawing only that row is enough because no other row's state
     * depends on this id.
     */
    fun toggleClick(position: Int) {
        val item = getItem(position)
        if (selectionItem.contains(item.id)) {
            selectionItem.remove(item.id)
        } else {
            selectionItem.add(item.id)
        }
        notifyItemChanged(position)
    }

    fun deleteSelectedItems(){
        // Removes through the iterator so the list can be changed while it is walked.
        val filter = data.iterator()
        while (filter.hasNext()) {
            val item = filter.next()
            if (selectionItem.contains(item.id)) {
                filter.remove()
            }
        }
        selectionItem.clear()
        // A full refresh is used because the removed rows can be scattered across the list.
        notifyDataSetChanged()
    }

    fun getSelectItemList(): List<EvidenceVo> {
        // Rows come back in list order, not in the order they were selected.
        return data.filter {
            selectionItem.contains(it.id)
        }
    }
}
