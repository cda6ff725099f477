/*
 * Shows one image full size in a zoomable dialog. The view and its zoom limits are set up once, at
 * construction. showAtParent downloads the URL to a local file through Glide and hands that file
 * to the subsampling image view. The dialog appears only after the download succeeds, so a failed
 * or cleared load leaves it hidden.
 */
package com.tellevan.fusion5.ui.fragment.submit.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.tellevan.fusion5.R

import java.io.File

class AlbumDialog(val mContext: Context) : CustomDialog() {

    private lateinit var contentView: View
    private lateinit var mPv: SubsamplingScaleImageView
    private lateinit var mTitle: TextView

    init {
        initView()
    }

    private fun initView() {
        setCancelable(true)
        val onBindView = object : OnBindView<CustomDialog>(R.layout.dialog_album_detail) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
            }
        }
        setCustomView(onBindView)
        // onBind is left empty, so every view lookup and listener is set up here from the custom
        // view, right after setCustomView.
        contentView = onBindView.customView
        mPv = contentView.findViewById(R.id.pv)
        mTitle = contentView.findViewById(R.id.title)

        contentView.findViewById<View>(R.id.ivBack).setOnClickListener { dismiss() }

        //缩放类型，可在xml中设置
        mPv.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)
        //设置最小缩放比例
        mPv.setMinScale(0.7f)
        //设置最大缩放比例
        mPv.setMaxScale(4F)
        //设置双击缩放至的大小
        mPv.setDoubleTapZoomScale(2F)
        //设置双击缩放动画时长
        mPv.setDoubleTapZoomDuration(200)
    }

    fun showAtParent(url: String) {
        mTitle.text = "图片"
        // downloadOnly yields a file rather than a decoded bitmap, which lets the subsampling view
        // decode large images from disk in tiles.
        Glide.with(mContext).downloadOnly().load(url).into(object : CustomTarget<File>(){
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                mPv.setImage(ImageSource.uri(Uri.fromFile(resource)))
                show()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }

            // On failure nothing is shown and the user gets no message.
            override fun onLoadFailed(errorDrawable: Drawable?) {
            }
        })
    }

}
