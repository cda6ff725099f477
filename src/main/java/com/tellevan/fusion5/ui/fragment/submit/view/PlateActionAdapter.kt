/*
 * Binds each VioInfo to one item_plate_action row. Its code picks the icon and fills the label,
 * and its isExecute flag decides whether the row's top area gets the bg_btn_plate_item background
 * or stays transparent. setExecute changes that flag on the stored item and redraws just that row.
 */
package com.tellevan.fusion5.ui.fragment.submit.view

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellevan.fusion5.R
import com.tellevan.fusion5.databinding.ItemPlateActionBinding
import com.tellevan.fusion5.entity.sn.VioInfo

class PlateActionAdapter : BaseQuickAdapter<VioInfo, BaseDataBindingHolder<ItemPlateActionBinding>>(
    R.layout.item_plate_action,
    null
) {
  override fun onItemViewHolderCreated(
    viewHolder: BaseDataBindingHolder<ItemPlateActionBinding>,
    viewType: Int
  ) {
    viewHolder.itemView.run {
      BaseDataBindingHolder<ItemPlateActionBinding>(this)
    }
  }

  override fun convert(holder: BaseDataBindingHolder<ItemPlateActionBinding>, item: VioInfo) {
    val dataBinding = holder.dataBinding ?: return
    // Any code not listed here, including an empty one, falls back to ic_plateo.
    val image = when (item.code) {
      "1039A" -> R.drawable.ic_platea
      "1039B" -> R.drawable.ic_plateb
      "快速抓拍" -> R.drawable.ic_plate_shutter
      else -> R.drawable.ic_plateo
    }
    dataBinding.ivPlate.setImageResource(image)
    dataBinding.tvText.text = item.code
    if (item.isExecute) {
      dataBinding.clTop.setBackgroundResource(R.drawable.bg_btn_plate_item)
    } else {
      dataBinding.clTop.setBackgroundColor(Color.TRANSPARENT)
    }
  }

  /**
   * position must be a valid index into the adapter's data, since getItem is called on it
   * directly.
   */
  fun setExecute(position: Int, isExecute: Boolean) {
    getItem(position).run {
      this.isExecute = isExecute
    }
    notifyItemChanged(position)
  }

}
