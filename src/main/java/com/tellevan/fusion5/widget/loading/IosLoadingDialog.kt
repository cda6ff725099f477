/*
 * A dialog that shows an inflated loading layout with optional text.
 */
package com.tellevan.fusion5.widget.loading

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.tellevan.fusion5.databinding.FrameLoadingDialogBinding

/**
 * iOS 风格的加载框; an empty text shows the spinner alone.
 */
class IosLoadingDialog(context: Context) : Dialog(context) {

    /**
     * Initialized before the init block runs, because Kotlin runs initializers in declaration
     * order.
     */
    private val binding = FrameLoadingDialogBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        // A transparent window background leaves only the layout visible, without the dialog's
        // default frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setLoadingText(text: String) {
        binding.tvLoadingText.text = text
        binding.tvLoadingText.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }
}
