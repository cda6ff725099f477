/*
 * Shows one media file, received through navigation arguments, as a zoomable full-screen preview
 * and lets the user toggle its selection from the title bar. initView must run first, because it
 * sets the lateinit mediaFile that the title-bar click handler and lazyLoadData both read.
 * lazyLoadData shows a loader and waits on the IO dispatcher for the camera's callback-based
 * preview pull, which is bridged into a coroutine. It then returns to the main thread to display
 * the bitmap through GlideManager, or a placeholder background if no bitmap arrived.
 */
package com.tellevan.fusion5.ui.fragment.submit

import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.tellevan.fusion5.R
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.base.activity.TitleBarHelper
import com.tellevan.fusion5.base.fragment.BaseDataBindingFragment
import com.tellevan.fusion5.databinding.FragmentPlateDetailBinding
import com.tellevan.fusion5.entity.media.MediaFileCache
import com.tellevan.fusion5.manager.GlideManager
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

class PhotoPlateDetailFragment :
    BaseDataBindingFragment<PhotoPlateDetailViewModel, FragmentPlateDetailBinding>() {
    /**
     * Assigned in initView from the navigation arguments; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mediaFile: MediaFileCache

    override fun initTitleBar(titleBarHelper: TitleBarHelper) {
        super.initTitleBar(titleBarHelper)
        // Only operationType 1 changes the title background colour; any other value keeps the
        // default.
        if (appViewModel.operationType == 1) {
            titleBarHelper.setBackgroundColor(requireContext().getColor(R.color.background_traffic_title))
        }
        titleBarHelper.apply {
            setNavigationImage()
            setPositiveImage(R.mipmap.icon_photo_album_unselected)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            setPositiveOnClickListener {
                // Flips the flag on the object taken from the arguments, then redraws the icon so
                // it matches the new state.
                mediaFile.isSelect = !mediaFile.isSelect
                setTitleBarSelect(mediaFile.isSelect)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getFragmentLayoutID(): Int {
        return R.layout.fragment_plate_detail
    }


    override fun initView(savedInstanceState: Bundle?) {
        val args: PhotoPlateDetailFragmentArgs by navArgs()
        mediaFile = args.data
        mediaFile.mediaFile?.date?.let {
            // Only the time is zero-padded: hour 9, minute 3 and second 4 give "09:03:04", while
            // year, month and day print unpadded. A null date leaves the title unchanged.
            mTitleBarHelper?.setTitle("${it.year}年${it.month}月${it.day}日 ${String.format("%02d:%02d:%02d",it.hour,it.minute,it.second)}")
        }
        // Makes the icon match the flag the file arrived with.
        setTitleBarSelect(mediaFile.isSelect)
        mDataBind.ivImage.setZoomable(true)
    }

    override fun lazyLoadData() {
        showLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            // null when the camera fails or does not answer within 5 seconds
            val bitmap = withTimeoutOrNull(5000L) { pullPreviewFromCamera() }
            // Views may only be touched on the main thread, and the loader is dismissed before
            // either branch runs, so it is cleared on success and on failure.
            withContext(Dispatchers.Main) {
                dismissLoading()
                if (bitmap == null) {
                    mDataBind.ivImage.setBackgroundResource(R.drawable.picture_image_placeholder)
                } else {
                    GlideManager.loadImgAuto(bitmap, mDataBind.ivImage)
                }
            }
        }
    }

    /**
     * Resumes on whichever callback fires first; the 5-second timeout in lazyLoadData cancels this
     * wait if no callback ever comes.
     */
    private suspend fun pullPreviewFromCamera(): Bitmap? = suspendCancellableCoroutine {
        // With no underlying media file there is nothing to pull, so the wait resumes with null.
        mediaFile.mediaFile?.pullPreviewFromCamera(object : CommonCallbacks.CompletionCallbackWithParam<Bitmap?> {
            override fun onSuccess(t: Bitmap?) {
                it.resume(t)
            }

            override fun onFailure(error: IDJIError) {
                it.resume(null)
            }

        }) ?: it.resume(null)
    }


    override fun isShowTitleBar(): Boolean {
        return true
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setTitleBarSelect(checked: Boolean) {
        // Does nothing when there is no title bar helper.
        mTitleBarHelper?.let {
            if (checked)
                it.setPositiveImage(R.mipmap.icon_phpto_album_selected)
            else it.setPositiveImage(R.mipmap.icon_photo_album_unselected)
        }
    }


}
