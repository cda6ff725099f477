/*
 * Builds Bitmaps from map-marker layouts, vector drawables, byte arrays, Base64 text and remote
 * URLs, and converts bitmaps back to JPEG bytes or masks their black pixels to transparent. Most
 * marker builders inflate a layout, fill one child view and hand the root to convertViewToBitmap,
 * which measures it without limits and returns its drawing cache. The object's init loads OpenCV
 * on first use, so the masking method can call native code. getBitmapFromUrl opens the URL twice:
 * once to read only the image size, then again to decode a downsampled image.
 */
package com.tellevan.fusion5.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.kongzue.dialogx.util.views.RoundView
import com.tellevan.fusion5.R

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import kotlin.math.min
import kotlin.math.roundToInt

import org.opencv.android.OpenCVLoader
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

object BitmapUtil {
    /**
     * Runs once, when the object is first touched; the load result is not checked.
     */
    init {
        OpenCVLoader.initDebug()
    }



    /**
     * A null or recycled bitmap yields an empty array; otherwise the JPEG is written at quality
     * 90, which drops any alpha.
     */
    fun bitmap2Bytes(bitmap: Bitmap?): ByteArray {
        var byteArray: ByteArray = byteArrayOf()
        if (bitmap == null || bitmap.isRecycled) return byteArray
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream)
        byteArray = byteArrayOutputStream.toByteArray()

        return byteArray
    }

    /**
     * 画布生成点位备注marker
     */
    fun canvasExplainMarkerBitmap(context: Context, text: String): Bitmap {
        val inflate = View.inflate(context, R.layout.marker_plan_explain, null)
        val tvMaker = inflate.findViewById<AppCompatTextView>(R.id.tvMaker)
        tvMaker.text = text
        return convertViewToBitmap(inflate)
    }

    /**
     * byte数组转换为bitmap
     * @return 转换得到的bitmap
     */
    fun bytes2Bitmap(imageBytes: ByteArray): Bitmap {
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }

    /**
     * 画布生成点位备注marker
     */
    fun canvasPlanMarkerBitmap(context: Context, text: String): Bitmap {
        val inflate = View.inflate(context, R.layout.marker_plan_remark, null)
        val tvMaker = inflate.findViewById<AppCompatTextView>(R.id.tvMaker)
        tvMaker.text = text
        return convertViewToBitmap(inflate)
    }

    /**
     * 画布生成遥控点位marker
     */
    fun canvasFlyControllerPlanMarkerBitmap(context: Context, text: String): Bitmap {
        val inflate = View.inflate(context, R.layout.marker_plan_flycontroller_remark, null)
        val tvMaker = inflate.findViewById<AppCompatTextView>(R.id.tvMaker)
        tvMaker.text = text
        return convertViewToBitmap(inflate)
    }

    /**
     * 画布生成广播圆marker
     */
    fun canvasCircleBitmap(context: Context, color: Int): Bitmap {
        // Only the RoundView's background colour varies; the rest of the marker comes from the
        // layout.
        val inflate = View.inflate(context, R.layout.marker_circle_color, null)
        val round = inflate.findViewById<RoundView>(R.id.iv_color)
        round.setBackgroundColor(color)
        return convertViewToBitmap(inflate)
    }

    /**
     * 扫描出的点位bitmap
     */
    fun createLaserRangePointBitmap(context: Context, title: String?, color: Int): Bitmap? {
        val rootView = View.inflate(context, R.layout.marker_laser_range_point_layout, null)
        val ivLaserPoint: ImageView = rootView.findViewById(R.id.ivLaserPoint)
        val ivLaserPointName: TextView = rootView.findViewById(R.id.ivLaserPointName)
        // Matches exact ARGB values, so any colour other than the five constants, even a near
        // shade, gets the blue pin.
        when (color) {
            Color.RED -> {
                ivLaserPoint.setImageResource(R.mipmap.ic_pin_point_red)
                ivLaserPointName.setTextColor(Color.parseColor("#FF4B39"))
            }

            Color.YELLOW -> {
                ivLaserPoint.setImageResource(R.mipmap.ic_pin_point_yellow)
                ivLaserPointName.setTextColor(Color.parseColor("#FFB900"))
            }

            Color.GREEN -> {
                ivLaserPoint.setImageResource(R.mipmap.ic_pin_point_green)
                ivLaserPointName.setTextColor(Color.parseColor("#10A96D"))
            }

            Color.BLUE -> {
                ivLaserPoint.setImageResource(R.mipmap.ic_pin_point_blue)
                ivLaserPointName.setTextColor(Color.parseColor("#1D8DFF"))
            }

            Color.MAGENTA -> {
                ivLaserPoint.setImageResource(R.mipmap.ic_pin_point_peach)
                ivLaserPointName.setTextColor(Color.parseColor("#C63BE6"))
            }

            else -> {
                ivLaserPoint.setImageResource(R.mipmap.ic_pin_point_blue)
                ivLaserPointName.setTextColor(Color.parseColor("#1D8DFF"))
            }
        }
        // A GONE label takes no space when measured, so an empty title produces a bitmap of the
        // pin alone.
        ivLaserPointName.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        ivLaserPointName.text = StringUtil.getNotNullValue(title)
        return convertViewToBitmap(rootView)
    }

    /**
     * 读取网络图片
     *  根据url加载图片,并压缩bitmap的大小，避免OOM异常问题
     */
    fun getBitmapFromUrl(imageUri: String, isScale: Boolean = true): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val url = URL(imageUri)
            val conn = url.openConnection() as HttpURLConnection
            //设置通道可用于输入
            conn.doInput = true
            //发起请求并获取网络返回的数据流
            conn.connect()
            var inputStream = conn.inputStream
            //计算获取的inputStream的大小，这时候才能确定inSampleSize这个属性的值，所以要进行两次获取网络数据流
            val getBitmapOptions = BitmapFactory.Options()
            //只是用来判断图片大小，不加载图片资源
            getBitmapOptions.inJustDecodeBounds = true
            try {
                // The bounds pass fills outWidth and outHeight without allocating pixels; the
                // stream cannot be rewound, so the second decode needs a fresh connection.
                BitmapFactory.decodeStream(inputStream, null, getBitmapOptions)
            } finally {
                inputStream.close()
                conn.disconnect()
            }

            //获取图片像素的最小边，按照最小边进行宽高的等比例缩放
            val imgSize: Int = min(getBitmapOptions.outHeight, getBitmapOptions.outWidth)

            //根据压缩比率计算inSampleSize
            var inSampleSize: Int = 1
            // Example: a shorter side of 1400 gives 1.4, which rounds to 1, so no reduction; 2600
            // gives 2.6, which rounds to 3.
            if (imgSize > 1000) inSampleSize = (imgSize / 1000f).roundToInt()

            //获取真正的图片资源,设置的各参数如下
            getBitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
            getBitmapOptions.inJustDecodeBounds = false
            getBitmapOptions.inSampleSize = inSampleSize
            val url2 = url.openConnection() as HttpURLConnection
            url2.doInput = true
            url2.connect()
            inputStream = url2.inputStream

            try {
                bitmap = BitmapFactory.decodeStream(inputStream, null, getBitmapOptions)
            } finally {
                inputStream.close()
                url2.disconnect()
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (bitmap != null) {
            val width = bitmap!!.width
            val height = bitmap!!.height

            // Calculate the scale in width
            var scaleWidth = 1f
            // Calculate the scale in height
            var scaleHeight = 1f

            // With scaling on, every image is forced to 60 by 66 pixels regardless of aspect, e.g.
            // a 600 by 330 decode gives scales 0.1 and 0.2.
            if (isScale) {
                scaleWidth = (360 / 6f) / width
                scaleHeight = (396 / 6f) / height
            }

            // Create the matrix object
            val matrix = Matrix()
            // resize the bit map
            matrix.postScale(scaleWidth, scaleHeight)

            // Generate the resized bitmap
            bitmap = Bitmap.createBitmap(bitmap!!, 0, 0, width, height, matrix, true)
        }

        return bitmap
    }

    /**
     * base64转可用图片
     */
    fun base64ToBitmap(base64Data: String): Bitmap? {
        // Invalid Base64 makes decode throw IllegalArgumentException; bytes that are not an image
        // make the method return null.
        val bytes = Base64.decode(base64Data, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * Makes pixels whose grey value is exactly 0 fully transparent and every other pixel fully
     * opaque, keeping the colour channels. The input bitmap is recycled, so callers must use only
     * the returned copy.
     */
    fun opencvRemoveBitmapBlackBackground(bitmap: Bitmap): Bitmap {
        val mat = Mat(
            bitmap.height,
            bitmap.width,
            CvType.CV_8UC4
        )
        Utils.bitmapToMat(bitmap, mat)
        val matDst = Mat(
            bitmap.height,
            bitmap.width,
            CvType.CV_8UC4
        )
        val matGray = Mat(
            bitmap.height,
            bitmap.width,
            CvType.CV_8UC1
        )
        val matAlpha = Mat(
            bitmap.height,
            bitmap.width,
            CvType.CV_8UC1
        )
        Imgproc.cvtColor(mat, matGray, Imgproc.COLOR_BGR2GRAY)
        // A threshold of 0 maps grey 0 to alpha 0 and any grey of 1 or more to 255, so only pure
        // black is removed.
        Imgproc.threshold(matGray, matAlpha, 0.0, 255.0, Imgproc.THRESH_BINARY)
        val planes: MutableList<Mat> = ArrayList(4)
        Core.split(mat, planes)
        // bitmapToMat yields four channels, so index 3 is the alpha plane being replaced.
        planes.removeAt(3) // remove the old Mat for alpha
        planes.add(matAlpha) // new alpha Mat
        Core.merge(planes, matDst)
        val bitmap2 = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height,
            Bitmap.Config.ARGB_8888
        )
        Utils.matToBitmap(matDst, bitmap2)
        bitmap.recycle()
        return bitmap2
    }

    /**
     * 将view转变成bitmap
     */
    fun convertViewToBitmap(view: View): Bitmap {
        /* 制造出View的测量模式 */
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // UNSPECIFIED specs let the view take its wrap-content size; the view must be measured and
        // laid out before its drawing cache has a size.
        view.measure(widthMeasureSpec, heightMeasureSpec) //让View根据测量模式来测算实际的大小
        view.layout(
            0,
            0,
            view.measuredWidth,
            view.measuredHeight
        ) //按测量出的宽高设置大小
        view.buildDrawingCache() // 生成设置了大小的View的绘制缓存
        return view.drawingCache //返回绘制缓存
    }


    /**
     * Only a VectorDrawable is accepted; any other type, or a null result from getDrawable, throws
     * IllegalArgumentException.
     */
    fun getVectorBitmap(context: Context, drawableId: Int, color: Int?): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableId)
        if (drawable is VectorDrawable) {
            return getBitmapFromVectorDrawable(drawable, color)
        } else {
            throw IllegalArgumentException("unsupported drawable type")
        }
    }

    /**
     * The bitmap takes the drawable's intrinsic size; a non-null color fills the whole canvas
     * first, so it shows behind the drawable's transparent areas.
     */
    fun getBitmapFromVectorDrawable(drawable: Drawable, color: Int? = null): Bitmap {
        var bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth, drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        color?.let {
            val paint = Paint()
            paint.color = color
            canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)
        }
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
