/*
 * Hosts a data-bound layout in a FrameLayout that is its own lifecycle owner, so bindings can
 * observe lifecycle-aware data outside an Activity or Fragment. Each constructor runs initView,
 * which marks the lifecycle CREATED, inflates the subclass layout into this view and gives the
 * binding this view as owner. Attaching to a window moves the lifecycle to STARTED, and detaching
 * moves it to DESTROYED.
 */
package com.tellevan.fusion5.view.windowview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class BaseFloatView<DB : ViewDataBinding>: FrameLayout ,LifecycleOwner{

    lateinit var mDataBind: DB

    private val mLifecycleRegistry: LifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }


    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) :
            super(context, attributeSet, defStyleAttr) {
        initView(context)
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own property
     * initializers.
     */
    open fun initView(context: Context) {
        mLifecycleRegistry.currentState = Lifecycle.State.CREATED
        val inflater = LayoutInflater.from(context)
        mDataBind = DataBindingUtil.inflate(inflater, getActivityLayoutID(), this, true)
        mDataBind.setLifecycleOwner(this)
    }

    override fun getLifecycle(): Lifecycle {
        return mLifecycleRegistry
    }

    protected abstract fun getActivityLayoutID(): Int

    protected abstract fun initChildView()

    abstract fun onDestroyView()

    override fun onAttachedToWindow() {
        // Bound LiveData only pushes values to the views from STARTED on, that is, while the view
        // is attached.
        mLifecycleRegistry.currentState = Lifecycle.State.STARTED
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        mLifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        super.onDetachedFromWindow()
    }

}
