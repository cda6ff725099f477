// Stand-in for DJI's UX SDK: the remote controller's link quality and the LTE link, for SignalPopoverView.
package dji.v5.ux.core.widget.remotecontrollersignal

import dji.sdk.keyvalue.key.AirLinkKey
import dji.sdk.keyvalue.key.DJIKeyInfo
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.airlink.WlmLinkMode
import dji.sdk.keyvalue.value.airlink.WlmLinkQualityLevel
import dji.sdk.keyvalue.value.airlink.WlmLinkQualityLevelInfo
import dji.sdk.keyvalue.value.airlink.WlmLinkStatus
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor
import io.reactivex.rxjava3.core.Flowable

class RemoteControllerSignalWidgetModel(djiSdkModel: DJISDKModel, keyedStore: ObservableInMemoryKeyedStore) :
    WidgetModel(djiSdkModel, keyedStore) {
    private val rcSignalQualityProcessor = DataProcessor.create(0)
    private val wlmLinkModeProcessor = DataProcessor.create(WlmLinkMode.UNKNOWN)
    private val wlmLinkStatusProcessor = DataProcessor.create(WlmLinkStatus(false))
    private val wlmLinkQualityLevelInfoProcessor = DataProcessor.create(WlmLinkQualityLevelInfo(WlmLinkQualityLevel.UNKNOWN))

    /** 0 to 100. */
    val rcSignalQuality: Flowable<Int>
        get() = rcSignalQualityProcessor.toFlowable()

    val productConnection: Flowable<Boolean>
        get() = productConnectionProcessor.toFlowable()

    val wlmLinkMode: Flowable<WlmLinkMode>
        get() = wlmLinkModeProcessor.toFlowable()

    val wlmLinkStatus: Flowable<WlmLinkStatus>
        get() = wlmLinkStatusProcessor.toFlowable()

    val wlmLinkQualityLevelInfo: Flowable<WlmLinkQualityLevelInfo>
        get() = wlmLinkQualityLevelInfoProcessor.toFlowable()

    override fun inSetup() {
        bindDataProcessor(KeyTools.createKey(AirLinkKey.KeySignalQuality), rcSignalQualityProcessor)
        bindDataProcessor(KeyTools.createKey(KeyWlmLinkMode), wlmLinkModeProcessor)
        bindDataProcessor(KeyTools.createKey(AirLinkKey.KeyWlmLinkStatus), wlmLinkStatusProcessor)
        bindDataProcessor(KeyTools.createKey(KeyWlmLinkQualityLevelInfo), wlmLinkQualityLevelInfoProcessor)
    }

    override fun inCleanup() {}

    companion object {
        /** The link's keys this model reads (not among the SDK stand-in's keys). */
        @JvmField
        val KeyWlmLinkMode = DJIKeyInfo<WlmLinkMode>("AirLinkKey.KeyWlmLinkMode")

        @JvmField
        val KeyWlmLinkQualityLevelInfo = DJIKeyInfo<WlmLinkQualityLevelInfo>("AirLinkKey.KeyWlmLinkQualityLevelInfo")
    }
}
