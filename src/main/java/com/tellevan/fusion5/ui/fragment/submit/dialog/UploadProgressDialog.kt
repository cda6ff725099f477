/*
 * Shows a modal progress popup with a bar, a count/total text and a cancel button. The cancel
 * button runs the caller's callback and then closes the popup. The constructor configures the
 * popup, inflates dialog_plate_upload and binds all views. This means setTextType and
 * updateProgress can be called right after construction. Callers report each step through
 * updateProgress(count, total).
 */
package com.tellevan.fusion5.ui.fragment.submit.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jaygoo.widget.RangeSeekBar
import com.tellevan.fusion5.R
import razerdp.basepopup.BasePopupWindow

@SuppressLint("RestrictedApi")
class UploadProgressDialog(private val mContext: Context) : BasePopupWindow(mContext) {
    private lateinit var progress: RangeSeekBar
    private lateinit var mTvCancel: TextView
    private lateinit var tvCount: TextView
    private lateinit var tvTotal: TextView
    private lateinit var tvTitle: TextView
    private lateinit var tvUploadTips: TextView
    var mCancelListener: (() -> Unit)? = null

    init {
        initView()
    }

    /**
     * Outside touches and the back key cannot close the popup, so within it only the cancel button
     * dismisses it.
     */
    private fun setPopConfig() {
        //设置外部不能点击
        setOutSideTouchable(false)
        //设置外部不可以触摸消失
        setOutSideDismiss(false)
        //设置不能按下back键消失
        setBackPressEnable(false)
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)

    }

    private fun initView() {
        setPopConfig()
        setContentView(R.layout.dialog_plate_upload)
        mTvCancel = findViewById(R.id.tvCancel)
        progress = findViewById(R.id.cp_progress)
        tvTitle = findViewById(R.id.tv_title)
        tvUploadTips = findViewById(R.id.tvUploadTips)
        tvCount = findViewById(R.id.tv_p_count)
        tvTotal = findViewById(R.id.tv_p_total)

        mTvCancel.setOnClickListener {
            // The callback runs before dismiss, while the popup is still shown.
            mCancelListener?.invoke()
            dismiss()
        }
    }

    fun setTextType(evType: Int) {
        // Only types 0, 1 and 2 set these texts. Any other value keeps whatever the layout already
        // shows.
        when (evType) {
            0, 1, 2 -> {
                tvTitle.text = "上传进度"
                tvUploadTips.text = "取消上传不影响上传的照片，对未上传的照片需要重新上传。"
                mTvCancel.text = "取消上传"
            }
        }
    }

    fun setOnCancelListener(clickListener: () -> Unit) {
        this.mCancelListener = clickListener
    }

    fun showAtParent(parent: View) {
        showPopupWindow(parent)
    }

    override fun dismiss() {
        super.dismiss()
    }

    fun updateProgress(count: Int, totalCount: Int) {
        // The division is integer arithmetic done before toFloat. For example, 3 of 7 gives 300 /
        // 7 = 42, not 42.86. A totalCount of zero throws ArithmeticException.
        progress.setProgress((count * 100 / totalCount).toFloat())
        tvCount.text = count.toString()
        tvTotal.text = "/$totalCount"
    }

    companion object {}
}
