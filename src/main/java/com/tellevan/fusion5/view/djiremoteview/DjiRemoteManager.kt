/*
 * Routes float-menu events either to the remote view shown in the floating box or to a page
 * change. The manager is its own LifecycleOwner and moves to STARTED at construction, so its
 * floatEvent observer is active at once. Each matching string either swaps in a new BaseRemoteView
 * through layoutToActionView or asks NavigateManager to change page. onDestroy ends that observer
 * and tears down the current view.
 */
package com.tellevan.fusion5.view.djiremoteview

import android.content.Context
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.tellevan.fusion5.appViewModel

import dji.open.pilot.base.ui.NavigateAction
import dji.open.pilot.client.manager.ui.NavigateManager
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError

import java.lang.ref.WeakReference

class DjiRemoteManager(context: Context) : LifecycleOwner {
    val context = context
    private var currentView: WeakReference<BaseRemoteView>? = null

    // Declared before init so the delegate exists when initView runs
    private val mLifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    init {
        initView()
    }

    override fun getLifecycle(): Lifecycle {
        return mLifecycleRegistry
    }

    fun initView() {
        mLifecycleRegistry.currentState = Lifecycle.State.STARTED
        // Unknown strings are ignored. The three evidence strings differ only in the type passed
        // to EvidenceRecordRemoteView: 0, 1 or 2, which that view turns into its violation,
        // accident and hazard tips.
        appViewModel.floatEvent.observe(this) {
            when (it) {
                "FloatMenuView" -> layoutToActionView(FloatMenuRemoteView(context))
                "FloatIllegalView" -> layoutToActionView(
                    EvidenceRecordRemoteView(
                        context,
                        0
                    )
                )
                "FloatIAccidentView" -> layoutToActionView(
                    EvidenceRecordRemoteView(
                        context,
                        1
                    )
                )
                "FloatLatentView" -> layoutToActionView(
                    EvidenceRecordRemoteView(
                        context,
                        2
                    )
                )
                "FloatManagementView" -> {
                    // Opens the app's own MainActivity through a self-defined action; success
                    // needs no handling and failures are only logged.
                    val action = NavigateAction(
                        NavigateAction.Value.SELF_DEFINE,
                        "com.tellevan.fusion5.ui.activity.MainActivity"
                    )
                    NavigateManager.getInstance()
                        .navigateToPage(action, object : CommonCallbacks.CompletionCallback {
                            override fun onSuccess() {
                            }

                            override fun onFailure(error: IDJIError) {
                                Log.e("TAG", "jump onFailure: $error")
                            }
                        })

                }
                "BackToPilot" -> {
                    Log.e("TAG", "BackToPilot: ")
                    val act = NavigateAction(NavigateAction.Value.PILOT_DEFAULT)
                    NavigateManager.getInstance()
                        .navigateToPage(act, object : CommonCallbacks.CompletionCallback {
                            override fun onSuccess() {
                            }

                            override fun onFailure(error: IDJIError) {
                                Log.e("TAG", "jump onFailure: " + error.description())
                            }
                        })
                }
                else -> {}

            }
        }
    }

    fun loadMenuView(){
        layoutToActionView(FloatMenuRemoteView(context))
    }

    private fun layoutToActionView(view: BaseRemoteView) {
        // The old view is destroyed before the new one loads, so its lifecycle-bound observers
        // stop before the new view rebuilds the shared floating layout. Only a weak reference is
        // kept, so this manager does not by itself keep the view alive.
        currentView?.get()?.onDestroyView()
        currentView?.clear()
        currentView = WeakReference(view)
        view.loadLayoutView()
    }

    fun onDestroy() {
        // DESTROYED removes the floatEvent observer registered in initView.
        mLifecycleRegistry.currentState = Lifecycle.State.DESTROYED

        currentView?.get()?.onDestroyView()
        currentView?.clear()
    }
}
