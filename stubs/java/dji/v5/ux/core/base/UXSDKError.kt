// Stand-in for DJI's UX SDK: an SDK error carried through the widget models' Rx streams.
package dji.v5.ux.core.base

import dji.v5.common.error.IDJIError

class UXSDKError(val djiError: IDJIError) : Throwable(djiError.toString())
