/*
 * Shows editable key-combination rows, each with a 1-based index, two key titles, a function title
 * and a delete icon. The four child view ids registered in init are reported through the base
 * adapter's child-click listener, so the owner reacts to taps on those fields. setCurrentItem
 * writes a chosen combination into an existing row and rebinds it. updateItem finds a row by
 * keycode sum and changes only its model. notifyDeleteIcon rebinds the first two rows.
 */
package com.tellevan.fusion5.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellevan.fusion5.R
import com.tellevan.fusion5.entity.keyborad.KeyBoardEntity
import com.tellevan.fusion5.entity.keyborad.KeyCombinationItem
import com.tellevan.fusion5.entity.keyborad.KeyFunctionEnum
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class KeyCombinationListAdapter: BaseQuickAdapter<KeyCombinationItem, BaseViewHolder>(R.layout.item_keycombination_list){

    init {
        addChildClickViewIds(R.id.et_combination1)
        addChildClickViewIds(R.id.et_combination2)
        addChildClickViewIds(R.id.et_function)
        addChildClickViewIds(R.id.iv_delete)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: KeyCombinationItem
    ) {
        val indexView = holder.getView<TextView>(R.id.tv_index)
        val combination1View = holder.getView<TextView>(R.id.et_combination1)
        val combination2View = holder.getView<TextView>(R.id.et_combination2)
        val functionView = holder.getView<TextView>(R.id.et_function)
        val deleteView = holder.getView<ImageView>(R.id.iv_delete)

        // getItemPosition looks the item up in data, so the third element shows "3".
        indexView.text = (getItemPosition(item) + 1).toString()
        combination1View.text = item.keycode1.title
        combination2View.text = item.keycode2.title
        functionView.text = item.function.title
        // Delete icons show only while more than two rows exist; with exactly two, both are
        // hidden.
        deleteView.visibility = if (data.size > 2) View.VISIBLE else View.GONE
    }

    /**
     * Copies the three fields into the row object already held in data instead of replacing it,
     * then rebinds that row; position must be a valid index for getItem.
     */
    fun setCurrentItem(position: Int, keyCombinationItem: KeyCombinationItem) {
        val item = getItem(position)
        item.keycode1 = keyCombinationItem.keycode1
        item.keycode2 = keyCombinationItem.keycode2
        item.function = keyCombinationItem.function
        notifyItemChanged(position)
    }

    /**
     * Matches the first row whose two keycodes add up to keycode, e.g. 1 + 4 for keycode 5, and
     * sets its function from functionValue. If no row matches, nothing changes. No notify call is
     * made here.
     */
    fun updateItem(keycode: Int, keyBoardEntity: KeyBoardEntity) {
        var item: KeyCombinationItem? = null
        for (i in data) {
            if (i.keycode1.keycode + i.keycode2.keycode == keycode) {
                item = i as KeyCombinationItem?
                break
            }
        }
        item?.function = KeyFunctionEnum.fromCode(keyBoardEntity.functionValue)
    }

    /**更新删除按钮*/
    fun notifyDeleteIcon() {
        // Rebinds rows 0 and 1 so convert recomputes their delete-icon visibility from the current
        // data size.
        notifyItemChanged(0)
        notifyItemChanged(1)
    }

}
