/*
 * Data binding adapters that map layout attributes onto image loading and text watching. Bitmap
 * and resource values go straight to the ImageView. URL attributes are loaded through
 * GlideManager, and a URL not starting with "http" is treated as relative and prefixed with
 * RequestConfig.requestUrl. Null or empty URLs either leave the view untouched or show a fallback
 * image, depending on the adapter.
 */
package com.tellevan.fusion5.util

import android.graphics.Bitmap
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.tellevan.fusion5.R
import com.tellevan.fusion5.config.RequestConfig
import com.tellevan.fusion5.manager.GlideManager

/**
 * 自定义 BindingAdapter
 * */

@BindingAdapter("android:src")
fun setSrc(view: ImageView, bitmap: Bitmap) {
    view.setImageBitmap(bitmap)
}

/**
 * Both "android:src" adapters share one attribute; data binding picks one by the bound
 * expression's type, Bitmap or Int resource id.
 */
@BindingAdapter("android:src")
fun setSrc(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}

@BindingAdapter("imageTransRoundFromRes")
fun setRoundSrc(view: AppCompatImageView, resId: Int) {
    // The resource is drawn with rounded corners through GlideManager, using a fixed radius
    // argument of 10f.
    GlideManager.loadRoundImg(resId, view, 10f)
}

@BindingAdapter("imageFromUrl")
fun bindImageFromUrl(view: ImageView, imageUrl: String?) {
    // A null or empty URL loads nothing, so the view keeps whatever image it already had.
    if (!imageUrl.isNullOrEmpty()) {
        GlideManager.loadImgAuto(
                if (!imageUrl.startsWith("http")) RequestConfig.requestUrl + imageUrl else imageUrl,
                view
        )
    }
}

@BindingAdapter("imageAmapUrl")
fun bindImageAmapUrl(view: ImageView, imageUrl: String?) {
    // This URL is used as given with no prefix, and an empty value shows ic_amap_default instead.
    if (!imageUrl.isNullOrEmpty()) {
        GlideManager.loadImgAuto(
                imageUrl,
                view
        )
    } else {
        view.setImageResource(R.mipmap.ic_amap_default)
    }
}

@BindingAdapter("imageTransRoundFromUrl")
fun bindImageTransRoundFromUrl(view: ImageView, imageUrl: String?) {
    if (!imageUrl.isNullOrEmpty()) {
        GlideManager.loadRoundImg(
                if (!imageUrl.startsWith("http")) RequestConfig.requestUrl + imageUrl else imageUrl,
                view
        )
    }
}

@BindingAdapter("imageTransCircleFromUrl")
fun bindImageTransCircleFromUrl(view: ImageView, imageUrl: String?) {
    if (!imageUrl.isNullOrEmpty()) {
        GlideManager.loadCircleImgAuto(
                if (!imageUrl.startsWith("http")) RequestConfig.requestUrl + imageUrl else imageUrl,
                view
        )
    } else {
        // With no URL, the circular crop is applied to the logo drawable so the view is never left
        // blank.
        GlideManager.loadCircleImgAuto(
                R.drawable.logo,
                view
        )
    }
}

@BindingAdapter("addTextChangedListener")
fun bindTextWatcher(editText: EditText, textWatcher: TextWatcher) {
    // The watcher is added alongside any already attached to the EditText rather than replacing
    // them.
    editText.addTextChangedListener(textWatcher)
}
