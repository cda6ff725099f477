/*
 * Top-level shortcut to App's shared AppViewModel. It is valid only after App.onCreate has set it.
 */
@file:JvmName("AppKt")

package com.tellevan.fusion5

import com.tellevan.fusion5.event.AppViewModel

val appViewModel: AppViewModel by lazy {
    App.appViewModelInstance
}
