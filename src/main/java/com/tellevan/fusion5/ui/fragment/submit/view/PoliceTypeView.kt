/*
 * Shows a spinner of four fixed police task types and keeps the chosen index in mSelectedPosition,
 * which starts at -1 for none. A user pick goes through the spinner listener, which first lets
 * OnPoliceTypeListener.onItemEnableSwitch veto it and otherwise reports it through onItemSelected,
 * while spSelect sets the index from code. The drop-down adapter reads mSelectedPosition to draw
 * the chosen row brighter. The whole view hides itself on attach unless appViewModel.operationType
 * is 1.
 */
package com.tellevan.fusion5.ui.fragment.submit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.tellevan.fusion5.R
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.databinding.ViewPoliceTypeBinding

/**
 * @description 警用类型选择
 */
class PoliceTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var mDataBind: ViewPoliceTypeBinding
    private val titleList = listOf<String>("日常飞行", "违法取证", "违停取证", "事故取证")
    private var mAdapter: ArrayAdapter<String>? = null
    private var mSelectedListener: OnPoliceTypeListener? = null
    /**
     * Shared by the drop-down drawing, the selection listener and spSelect; -1 means nothing
     * chosen yet.
     */
    var mSelectedPosition = -1

    /**
     * initView must run before initListener, because initListener hands mAdapter and mDataBind to
     * the spinner.
     */
    init {
        initView(context, attrs, defStyleAttr)
        initListener()
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        mDataBind = DataBindingUtil.inflate<ViewPoliceTypeBinding>(
            LayoutInflater.from(context),
            R.layout.view_police_type,
            this,
            true
        )
        mAdapter = object : ArrayAdapter<String>(context, R.layout.uxsdk_spinner_item_bord) {
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val dropDownView = super.getDropDownView(position, convertView, parent)
                (dropDownView as TextView).run {
                    // Only row 0 keeps its right-hand icon visible. On other rows the icon is made
                    // fully transparent rather than removed, so it still takes up its space.
                    if (position != 0 && checkRightCompoundDrawable(this)) {
                        // mutate() gives this drawable its own state, so zero alpha does not
                        // spread to other drawables loaded from the same resource.
                        val newDrawable = compoundDrawables[2].mutate()
                        newDrawable.alpha = 0
                        setCompoundDrawables(null, null, newDrawable, null)
                    }
                    if (mSelectedPosition == position) {
                        setTextColor(context.getColor(R.color.uxsdk_white))
                    } else {
                        setTextColor(context.getColor(R.color.uxsdk_white_75_percent))

                    }
                }

                return dropDownView
            }

            private fun checkRightCompoundDrawable(view: TextView): Boolean {
                return (view.compoundDrawables != null && view.compoundDrawables.size == 4) &&
                        view.compoundDrawables[2] != null
            }
        }.apply {
            setDropDownViewResource(R.layout.uxsdk_spinner_item_drop)
        }
        mAdapter?.run {
            clear()
            addAll(titleList)
        }

    }

    private fun initListener() {
        mDataBind.run {
            // With saving off, the spinner does not restore its own selection after a config
            // change, so the selection comes from user picks or spSelect.
            sp.isSaveEnabled = false
            this.sp.adapter = mAdapter
            sp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The listener can veto a change; when it returns false, mSelectedPosition
                    // stays as it was, the spinner goes back to it and onItemSelected is not called.
                    if (mSelectedListener != null && mSelectedListener!!.onItemEnableSwitch(
                            mSelectedPosition
                        ) == false
                    ) {
                        // Example: with 1 chosen, if the user picks 3 and the listener vetoes, the
                        // spinner is set back to 1. With nothing chosen yet (-1), there is no row
                        // to return to.
                        if (mSelectedPosition >= 0 && mSelectedPosition != position) {
                            mDataBind.sp.setSelection(mSelectedPosition, true)
                        }
                        return
                    }
                    // Picking the row that is already chosen does nothing, so onItemSelected fires
                    // once per real change.
                    if (mSelectedPosition != position) {
                        mDataBind.sp.setSelection(position, true)
                        mSelectedListener?.onItemSelected(position)
                        mSelectedPosition = position
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }
        }
    }

    /**
     * Indexes outside 0..3 are ignored. A valid index is stored here without this method calling
     * OnPoliceTypeListener.
     */
    fun spSelect(position: Int) {
        if (position >= titleList.size || position < 0) return
        mDataBind.sp.setSelection(position, true)
        mSelectedPosition = position
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // isInEditMode skips the appViewModel check in the layout editor preview. Once the view is
        // hidden here, nothing in this class shows it again.
        if (!isInEditMode) {
            if (appViewModel.operationType != 1) {
                visibility = View.GONE
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setOnListener(listener: OnPoliceTypeListener?) {
        mSelectedListener = listener
    }

    fun setEnable(enable: Boolean) {
        mDataBind.sp.isEnabled = enable
    }

    interface OnPoliceTypeListener {
        fun onItemEnableSwitch(lastPosition: Int): Boolean
        fun onItemSelected(position: Int)
    }
}
