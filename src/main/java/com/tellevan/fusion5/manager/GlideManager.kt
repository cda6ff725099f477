/*
 * Each loader starts a Glide request from the ImageView, adds the shared placeholder when one is
 * set and optionally a transformation, then loads into the view. The placeholder is a single field
 * of this singleton, so setting it changes every later load; loadImgCenterCrop takes its own
 * instead. Radii go through dp() first because RoundedCorners takes pixels.
 */
package com.tellevan.fusion5.manager

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Image loading through Glide. Every load shows the common placeholder (set once in App) until the
 * image arrives; radii are given in dp.
 */
object GlideManager {

    /**
     * 0 means no placeholder has been set.
     */
    private var placeholder = 0

    fun setCommonPlaceholder(resId: Int) {
        placeholder = resId
    }

    /**
     * Resource id 0 is skipped, leaving the request unchanged.
     */
    private fun <T> RequestBuilder<T>.withPlaceholder(): RequestBuilder<T> =
        if (placeholder != 0) placeholder(placeholder) else this

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
     */
    private fun ImageView.dp(value: Float): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    fun loadImgAuto(url: String, imageView: ImageView) {
        Glide.with(imageView).load(url).withPlaceholder().into(imageView)
    }

    fun loadImgAuto(resId: Int, imageView: ImageView) {
        Glide.with(imageView).load(resId).withPlaceholder().into(imageView)
    }

    fun loadImgAuto(bitmap: Bitmap, imageView: ImageView) {
        Glide.with(imageView).load(bitmap).withPlaceholder().into(imageView)
    }

    fun loadRoundImg(url: String, imageView: ImageView) {
        // Defaults: 10 dp corners, no center crop.
        loadRoundImg(url, imageView, 10f, false)
    }

    fun loadRoundImg(resId: Int, imageView: ImageView, radius: Float) {
        Glide.with(imageView).load(resId).withPlaceholder()
            .transform(RoundedCorners(imageView.dp(radius))).into(imageView)
    }

    /**
     * With centerCrop the image is first cropped to fill the view, then its corners are rounded.
     */
    fun loadRoundImg(url: String?, imageView: ImageView, radius: Float, centerCrop: Boolean) {
        val corners = RoundedCorners(imageView.dp(radius))
        val request = Glide.with(imageView).load(url).withPlaceholder()
        // Glide applies transformations in the given order; swapped, cropping after rounding could
        // cut the corners off.
        if (centerCrop) request.transform(CenterCrop(), corners).into(imageView)
        else request.transform(corners).into(imageView)
    }

    fun loadCircleImgAuto(url: String, imageView: ImageView) {
        Glide.with(imageView).load(url).withPlaceholder().transform(CircleCrop()).into(imageView)
    }

    fun loadCircleImgAuto(resId: Int, imageView: ImageView) {
        Glide.with(imageView).load(resId).withPlaceholder().transform(CircleCrop()).into(imageView)
    }

    fun loadImgCenterCrop(url: String?, imageView: ImageView, placeholder: Drawable?) {
        // A null drawable shows no placeholder.
        Glide.with(imageView).load(url).placeholder(placeholder).centerCrop().into(imageView)
    }
}
