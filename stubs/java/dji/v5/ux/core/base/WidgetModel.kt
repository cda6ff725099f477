// Stand-in for DJI's UX SDK: base of the widget models, binding SDK keys and UX keys to data processors.
package dji.v5.ux.core.base

import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.communication.UXKey
import dji.v5.ux.core.util.DataProcessor
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * setup binds the keys (inSetup) and then each bound value that arrives updates its processor and
 * runs updateStates; cleanup unbinds them all.
 */
abstract class WidgetModel protected constructor(
    protected val djiSdkModel: DJISDKModel,
    private val uxKeyManager: ObservableInMemoryKeyedStore
) {
    protected val productConnectionProcessor: DataProcessor<Boolean> = DataProcessor.create(false)
    private val disposables = CompositeDisposable()
    private var started = false

    fun setup() {
        if (started) return
        started = true
        bindDataProcessor(KeyTools.createKey(FlightControllerKey.KeyConnection), productConnectionProcessor)
        inSetup()
        updateStates()
    }

    fun cleanup() {
        if (!started) return
        started = false
        djiSdkModel.removeListener(this)
        disposables.clear()
        inCleanup()
    }

    /** Binds again, e.g. after the model's camera changed. */
    fun restart() {
        if (started) {
            cleanup()
            setup()
        }
    }

    protected abstract fun inSetup()

    protected abstract fun inCleanup()

    protected open fun updateStates() {}

    protected fun <T> bindDataProcessor(key: DJIKey<T>, processor: DataProcessor<T>) {
        djiSdkModel.addListener(key, this) {
            processor.onNext(it)
            updateStates()
        }
    }

    @Suppress("UNCHECKED_CAST")
    protected fun bindDataProcessor(key: UXKey, processor: DataProcessor<*>) {
        val target = processor as DataProcessor<Any>
        uxKeyManager.getValue(key)?.let { target.onNext(it) }
        addDisposable(uxKeyManager.addObserver(key).subscribe {
            target.onNext(it)
            updateStates()
        })
    }

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }
}
