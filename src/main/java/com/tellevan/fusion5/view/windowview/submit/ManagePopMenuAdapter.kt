/*
 * Builds each row of the pop-up menu from item_string_list, filling in the entry text and showing
 * the tick image on the row whose entry equals selectItem. Rows are recycled through a holder
 * stored in the view tag, so the two findViewById lookups run only when a row is first inflated.
 * ManagePopMenu sets selectItem from its anchor text before showing. When no entry matches, every
 * tick is hidden.
 */
package com.tellevan.fusion5.view.windowview.submit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.kongzue.dialogx.dialogs.PopMenu
import com.kongzue.dialogx.util.PopMenuArrayAdapter
import com.tellevan.fusion5.R
import dji.v5.ux.core.extension.isShow

class ManagePopMenuAdapter(popMenu: PopMenu, context: Context, menuList: List<CharSequence>): PopMenuArrayAdapter(popMenu, context, menuList) {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Empty until ManagePopMenu assigns it.
     */
    var selectItem: String = ""

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val resultView: View
        val viewHolder: ViewHolderX
        if (convertView == null) {
            resultView = inflater.inflate(R.layout.item_string_list, parent, false)
            viewHolder = ViewHolderX()
            viewHolder.tv = resultView.findViewById(R.id.tv_operator_name)
            viewHolder.tvTick = resultView.findViewById(R.id.tv_tick)
            resultView.tag = viewHolder
        } else {
            // A recycled row always carries the holder set at inflation, so the cast holds for
            // views this adapter created.
            resultView = convertView
            viewHolder = convertView.tag as ViewHolderX
        }
        val itemModel = menuList[position]
        viewHolder.tv?.text = itemModel
        // Re-evaluated on every bind, so a recycled row cannot keep a stale tick.
        viewHolder.tvTick?.isShow(selectItem == itemModel)
        return resultView
    }

    private class ViewHolderX {
        var tv: TextView? = null
        var tvTick: ImageView? = null
    }

}
