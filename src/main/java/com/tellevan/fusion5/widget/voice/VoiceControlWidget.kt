/*
 * Shows accept and hang-up buttons for a voice call that arrives through
 * appViewModel.voiceCommandEvent. While the view is attached, each Status emitted there is stored
 * and mapped to button visibility by setCurrentStatus. A PHONE_RING_UP status also vibrates and
 * shows a toast. Button clicks go to App.mAgoraSignManager, which accepts or rejects the invite,
 * and release lets the owner reject a pending or active call before the widget goes away.
 */
package com.tellevan.fusion5.widget.voice

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.tellevan.fusion5.App
import com.tellevan.fusion5.R
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.util.ToastUtil
import com.tellevan.fusion5.util.VibratorPlayer

class VoiceControlWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private lateinit var ivCallUp: ImageView
    private lateinit var ivCallOff: ImageView

    /**
     * Last status received. release reads it to decide whether an invite still needs rejecting.
     */
    private var status: Status = Status.PHONE_NO_CALL

    /**
     * Applies every emitted status first, then alerts only on PHONE_RING_UP. All other statuses
     * change visibility silently.
     */
    private val observer = Observer<Status> {
        setCurrentStatus(it)
        when (it) {
            Status.PHONE_RING_UP -> {
                VibratorPlayer.getInstance().play(50, 1500, false)
                ToastUtil.showNormal("管理后台发起了语音通话")
            }
            else -> {}
        }
    }

    enum class Status {
        PHONE_ON, //通话中
        PHONE_NO_CALL, //没有业务
        PHONE_OFF, //通话结束
        PHONE_RING_UP, //待接通
    }

    init {
        initView(context, attrs, defStyleAttr)
    }


    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        View.inflate(context, R.layout.view_voice_control_widget, this).run {
            ivCallUp = findViewById(R.id.ivCallUp)
            ivCallOff = findViewById(R.id.ivCallOff)
            ivCallUp.setOnClickListener(this@VoiceControlWidget)
            ivCallOff.setOnClickListener(this@VoiceControlWidget)
        }
    }

    /**
     * observeForever is not tied to a lifecycle, so the observer must be removed in
     * onDetachedFromWindow or the LiveData keeps referencing this view. Edit mode is skipped so
     * layout previews never touch appViewModel.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            appViewModel.voiceCommandEvent.observeForever(observer)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            appViewModel.voiceCommandEvent.removeObserver(observer)
        }
    }

    /**
     * PHONE_NO_CALL and PHONE_OFF hide the whole widget. PHONE_ON only swaps the buttons and
     * leaves the widget's own visibility unchanged, so the hang-up button shows only if the widget
     * is already visible, as after a PHONE_RING_UP.
     */
    private fun setCurrentStatus(state: Status) {
        status = state
        when (state) {
            Status.PHONE_NO_CALL, Status.PHONE_OFF -> {
                visibility = GONE
                return
            }
            Status.PHONE_ON -> {
                ivCallUp.visibility = GONE
                ivCallOff.visibility = VISIBLE
            }
            Status.PHONE_RING_UP -> {
                visibility = VISIBLE
                ivCallUp.visibility = VISIBLE
                ivCallOff.visibility = VISIBLE
            }
        }
    }

    /**
     * A null view, or any id other than the two buttons, falls through without effect.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivCallUp -> {
                App.mAgoraSignManager.acceptInvite()
            }
            R.id.ivCallOff -> {
                App.mAgoraSignManager.rejectInvite()
            }
        }
    }

    /**
     * Every status except PHONE_NO_CALL triggers rejectInvite here, including PHONE_OFF.
     */
    fun release() {
        if (status != Status.PHONE_NO_CALL) {
            App.mAgoraSignManager.rejectInvite()
        }
    }
}
