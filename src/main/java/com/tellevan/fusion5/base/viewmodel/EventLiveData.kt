/*
 * Counts setValue calls and wraps each normal observer together with the count at the moment it
 * registered. This filters out LiveData's replay of the current value to a new observer.
 */
package com.tellevan.fusion5.base.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 事件 LiveData：observe/observeForever 只收到注册之后发出的值（不回放注册前的旧值），
 * observeSticky 会先收到当前值
 */
class EventLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T?) {
        // postValue also ends in setValue on the main thread, so every delivered value raises the
        // count.
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, EventObserver(observer, version))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(EventObserver(observer, version))
    }

    fun observeSticky(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, observer)
    }

    /**
     * LiveData finds observers by equals, so removeObserver(observer) also removes its wrapper.
     */
    private inner class EventObserver(val observer: Observer<in T>, val start: Int) : Observer<T> {
        override fun onChanged(t: T) {
            // For example, an observer registered at version 3 sees 3 on the immediate replay and
            // drops it; the next setValue makes the count 4 and is delivered.
            if (version > start) observer.onChanged(t)
        }

        override fun equals(other: Any?): Boolean =
            other === observer || (other is EventLiveData<*>.EventObserver && other.observer === observer)

        override fun hashCode(): Int = observer.hashCode()
    }
}
