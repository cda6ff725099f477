/*
 * Exposes the main gimbal's attitude range and current attitude as DataProcessors that UI code can
 * observe. inSetup binds each processor to its GimbalKey on the LEFT_OR_MAIN component, so real
 * values arrive only after setup has run; inCleanup adds no teardown of its own.
 */
package com.tellevan.fusion5.widget.gimble

import dji.sdk.keyvalue.key.GimbalKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.common.Attitude
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.gimbal.GimbalAttitudeRange
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor

class GimbalAngelWidgetModel(
    djiSdkModel: DJISDKModel,
    keyedStore: ObservableInMemoryKeyedStore
) :WidgetModel(djiSdkModel,keyedStore) {

    val gimbalAttitudeRangeDataProcessor: DataProcessor<GimbalAttitudeRange> = DataProcessor.create(GimbalAttitudeRange())
    /**
     * Every axis starts at Double.MAX_VALUE, far outside any real angle, so the value before the
     * first attitude update can be told apart.
     */
    val gimbalAttitudeDataProcessor: DataProcessor<Attitude> = DataProcessor.create(Attitude(Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE))

    override fun inSetup() {
        bindDataProcessor(KeyTools.createKey(GimbalKey.KeyGimbalAttitudeRange, ComponentIndexType.LEFT_OR_MAIN), gimbalAttitudeRangeDataProcessor)
        bindDataProcessor(KeyTools.createKey(GimbalKey.KeyGimbalAttitude, ComponentIndexType.LEFT_OR_MAIN), gimbalAttitudeDataProcessor)
    }

    override fun inCleanup() {
    }
}
