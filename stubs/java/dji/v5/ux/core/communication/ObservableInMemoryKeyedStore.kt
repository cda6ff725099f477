// Stand-in for DJI's UX SDK: the UX SDK's own values (UXKeys), kept in memory and observed by widget models.
package dji.v5.ux.core.communication

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor
import java.util.concurrent.ConcurrentHashMap

data class UXKey(val keyString: String)

object UXKeys {
    @JvmStatic
    fun create(keyString: String) = UXKey(keyString)
}

fun interface OnStateChangeCallback<T> {
    fun onStateChange(state: T)
}

class ObservableInMemoryKeyedStore private constructor() {
    private val values = ConcurrentHashMap<UXKey, Any>()
    private val changes = PublishProcessor.create<Pair<UXKey, Any>>().toSerialized()

    fun setValue(key: UXKey, value: Any): Completable = Completable.fromAction {
        values[key] = value
        changes.onNext(key to value)
    }

    fun getValue(key: UXKey): Any? = values[key]

    /** The key's changes from now on. */
    fun addObserver(key: UXKey): Flowable<Any> = changes.filter { it.first == key }.map { it.second }

    companion object {
        private val INSTANCE = ObservableInMemoryKeyedStore()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
