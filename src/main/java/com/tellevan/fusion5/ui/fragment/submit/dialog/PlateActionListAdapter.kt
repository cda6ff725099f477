/*
 * Lists VioInfo entries, each with a selected or unselected icon and a "(code)description" label,
 * and allows at most three to be selected. updateDataList counts how many items arrive already
 * selected. toggleClick keeps that count in step as the user flips items on and off.
 */
package com.tellevan.fusion5.ui.fragment.submit.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellevan.fusion5.R
import com.tellevan.fusion5.databinding.ItemPlateActionListBinding
import com.tellevan.fusion5.entity.sn.VioInfo

class PlateActionListAdapter :
    BaseQuickAdapter<VioInfo, BaseDataBindingHolder<ItemPlateActionListBinding>>(R.layout.item_plate_action_list) {

    override fun onItemViewHolderCreated(
        viewHolder: BaseDataBindingHolder<ItemPlateActionListBinding>,
        viewType: Int
    ) {
        // 构造时绑定 itemView 的 DataBinding
        BaseDataBindingHolder<ItemPlateActionListBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemPlateActionListBinding>, item: VioInfo) {
        val binding = holder.dataBinding

        binding ?: return

        if (item.isSelected) {
            binding.ivPlate.setImageResource(R.drawable.ic_select)
        } else {
            binding.ivPlate.setImageResource(R.drawable.ic_unselect)
        }

        binding.tvText.text = "(${item.code})${item.description}"
    }

    /**
     * This must equal the number of items whose isSelected is set, and it is recounted only in
     * updateDataList.
     */
    private var selectCount = 0

    fun updateDataList(list: ArrayList<VioInfo>) {

        val selectList = ArrayList<VioInfo>()
        list.forEach {
            if (it.isSelected) {
                selectList += it
            }
        }

        // Items that arrive already selected count toward the limit of three, so a list with three
        // selected blocks new picks until one is cleared.
        selectCount = selectList.size

        setList(list)
    }

    fun toggleClick(position: Int) {
        val item = getItem(position)

        if (item.isSelected) {
            // 取消选择
            selectCount--
        } else {
            // 限制选择三个
            if (selectCount >= 3) return

            selectCount++
        }

        item.isSelected = !item.isSelected

        notifyItemChanged(position)
    }

}
