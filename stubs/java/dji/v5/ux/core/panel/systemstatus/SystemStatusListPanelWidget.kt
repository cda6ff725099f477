// Stand-in for DJI's UX SDK: the system status panel, here only its close button.
package dji.v5.ux.core.panel.systemstatus

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor

class SystemStatusListPanelWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val closeButtonPressed = PublishProcessor.create<Boolean>()

    init {
        addView(TextView(context).apply {
            text = "×"
            setOnClickListener { closeButtonPressed.onNext(true) }
        })
    }

    /** Emits true each time the close button is tapped. */
    fun closeButtonPressed(): Flowable<Boolean> = closeButtonPressed
}
