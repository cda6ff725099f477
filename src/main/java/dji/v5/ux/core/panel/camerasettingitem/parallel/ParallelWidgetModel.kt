/*
 * Keeps a grid-line type for a camera setting panel and publishes it as a ParallelState. inSetup
 * binds the grid-line processor to a UX key and seeds it from global preferences. updateStates
 * then emits ParallelUpdated carrying that type while a product is connected, and
 * ProductDisconnected otherwise. setGridLineType writes the type through the keyed store and, once
 * that succeeds, saves it to preferences. The list of offered choices is fixed at creation.
 */
package dji.v5.ux.core.panel.camerasettingitem.parallel

import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.GlobalPreferencesManager
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.communication.UXKey
import dji.v5.ux.core.communication.UXKeys
import dji.v5.ux.core.ui.GridLineView
import dji.v5.ux.core.util.DataProcessor
import dji.v5.ux.core.util.UxErrorHandle

import io.reactivex.rxjava3.core.Flowable

class ParallelWidgetModel(djiSdkModel: DJISDKModel, val keyedStore: ObservableInMemoryKeyedStore) : WidgetModel(djiSdkModel, keyedStore){

    /**
     * Starts as ProductDisconnected, so subscribers get a defined state before updateStates first
     * runs.
     */
    private val parallelStateProcessor: DataProcessor<ParallelState> = DataProcessor.create(ParallelState.ProductDisconnected)

    private val gridLineTypeProcessor: DataProcessor<GridLineView.GridLineType> =
        DataProcessor.create(GridLineView.GridLineType.NONE)

    /**
     * Offers NONE, PARALLEL and PARALLEL_DIAGONAL, and nothing in this class changes the list
     * after creation.
     */
    private val gridLineTypeRangeRangeProcessor: DataProcessor<List<GridLineView.GridLineType>> =
        DataProcessor.create(arrayListOf(GridLineView.GridLineType.NONE,GridLineView.GridLineType.PARALLEL,GridLineView.GridLineType.PARALLEL_DIAGONAL))

    private val gridLineTypeUXKey: UXKey = UXKeys.create("GridLineType")

    val parallelState: Flowable<ParallelState>
        get() = parallelStateProcessor.toFlowable()

    val gridLineTypeRangeState: Flowable<List<GridLineView.GridLineType>>
        get() = gridLineTypeRangeRangeProcessor.toFlowable()

    override fun inSetup() {
        bindDataProcessor(gridLineTypeUXKey, gridLineTypeProcessor)
        // Falls back to NONE when there is no preferences instance or it returns null, so the !!
        // read in updateStates finds a value.
        gridLineTypeProcessor.onNext(GlobalPreferencesManager.getInstance()?.getGridLineType() ?: GridLineView.GridLineType.NONE)
    }

    override fun updateStates() {
        // Reads the connection value with !!, so this relies on productConnectionProcessor already
        // holding a value when updateStates is called.
        if (productConnectionProcessor.value!!) {
            parallelStateProcessor.onNext(ParallelState.ParallelUpdated(gridLineTypeProcessor.value!!))
        } else {
            parallelStateProcessor.onNext(ParallelState.ProductDisconnected)
        }
    }

    override fun inCleanup() {}

    /**
     * The preference is written only after the keyed-store write completes. On an error, the error
     * is logged and the preference is left unchanged.
     */
    fun setGridLineType(type: GridLineView.GridLineType) {
        addDisposable(
            keyedStore.setValue(gridLineTypeUXKey, type).subscribe(
            {GlobalPreferencesManager.getInstance()?.setGridLineType(type)},
                    UxErrorHandle.logErrorConsumer(TAG, "setGridLineType: error")
        ))
    }

    sealed class ParallelState{
        object ProductDisconnected : ParallelState()

        data class ParallelUpdated(val type: GridLineView.GridLineType) : ParallelState()
    }

    private val TAG = "ParallelWidgetModel"
}
