package com.tellevan.fusion5.ui.fragment.submit.dialog

import android.graphics.Bitmap
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellevan.fusion5.R

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.datacenter.media.MediaFile

class MediaImageAdapter : BaseQuickAdapter<MediaFile, BaseViewHolder>(R.layout.item_plate_image) {

    override fun convert(holder: BaseViewHolder, media: MediaFile) {

        val iv = holder.getView<ImageView>(R.id.iv)

        // A cached thumbnail is used directly. Otherwise one is pulled from the camera for this
        // row.
        iv.setTag(R.id.iv, media)
        if (media.thumbNail != null){
            iv.setImageBitmap(media.thumbNail)
        }else {
            iv.setImageDrawable(null)
            media.pullThumbnailFromCamera(object : CommonCallbacks.CompletionCallbackWithParam<Bitmap> {
                override fun onSuccess(t: Bitmap) {
                    // The callback may run off the main thread, so the bitmap is set through the
                    // view's post, and only while the row still shows this file. On failure the
                    // view stays empty.
                    iv.post { if (iv.getTag(R.id.iv) === media) iv.setImageBitmap(t) }
                }

                override fun onFailure(error: IDJIError) {
                }
            })
        }
    }

}
