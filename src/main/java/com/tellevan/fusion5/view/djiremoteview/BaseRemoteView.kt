/*
 * Gives remote views a hand-driven lifecycle so they can own LiveData observers and coroutines.
 * Construction calls initView, which marks CREATED; loadLayoutView moves to STARTED, builds the
 * layout and only then calls initData, so initData can use widgets made in loadLayout.
 * onDestroyView marks DESTROYED, and initChildView is never called here, so subclasses must call
 * it.
 */
package com.tellevan.fusion5.view.djiremoteview

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class BaseRemoteView(context: Context) : LifecycleOwner {

    // Declared before init so the delegate exists when initView runs
    private val mLifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    init {
        initView(context)
    }

    override fun getLifecycle(): Lifecycle {
        return mLifecycleRegistry
    }

    open fun initView(context: Context) {
        mLifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    fun loadLayoutView() {
        mLifecycleRegistry.currentState = Lifecycle.State.STARTED
        loadLayout()
        initData()
    }

    protected abstract fun loadLayout()

    protected abstract fun initChildView()

    protected abstract fun initData()

    open fun onDestroyView() {
        mLifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }
}
