/*
 * Shows a list of image URLs as rounded thumbnails. convert skips the load when the hosting
 * Activity is finishing or destroyed, so no image request starts for a screen that is going away.
 * Any other kind of context always loads.
 */
package com.tellevan.fusion5.view.windowview.submit

import android.app.Activity
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellevan.fusion5.R
import com.tellevan.fusion5.manager.GlideManager

class PlateImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_plate_image) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val ivImg = holder.getView<ImageView>(R.id.iv)
        val context = ivImg.context
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                return
            }
        }
        // Same rounded-image call and radius as the evidence list thumbnails.
        GlideManager.loadRoundImg(item, ivImg, 4f,true)
    }
}
