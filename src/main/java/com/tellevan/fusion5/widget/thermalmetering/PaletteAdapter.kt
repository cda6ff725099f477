/*
 * Binds thermal palette entries into list rows and highlights the row whose value equals
 * mThermalPalette.value() on both its icon and its label. Both views in each row are registered
 * for child-click callbacks.
 */
package com.tellevan.fusion5.widget.thermalmetering

import android.widget.ImageButton
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellevan.fusion5.R

import dji.sdk.keyvalue.value.camera.CameraThermalPalette

class PaletteAdapter : BaseQuickAdapter<PaletteAdapter.PaletteModel, BaseViewHolder>(R.layout.thermal_palette_item) {
    /**
     * Rows compare against this only when convert runs, so after it changes the list must be
     * rebound before the highlight moves.
     */
    var mThermalPalette: CameraThermalPalette = CameraThermalPalette.UNKNOWN
    val TAG = "ThermalMetering"

    init {
        addChildClickViewIds(R.id.paletteIv)
        addChildClickViewIds(R.id.paletteTv)
    }

    override fun convert(holder: BaseViewHolder, item: PaletteModel) {
        val ibPalette = holder.getView<ImageButton>(R.id.paletteIv)
        val tvPaletteName = holder.getView<TextView>(R.id.paletteTv)
        val isSelected = item.value == mThermalPalette.value()
        ibPalette.isSelected = isSelected
        tvPaletteName.isSelected = isSelected

        ibPalette.setImageResource(item.imageRes)
        tvPaletteName.text = item.name
    }

    /**
     * value is compared with CameraThermalPalette.value(), so it must use that same numbering for
     * a row to show as selected.
     */
    data class PaletteModel(val name: String, val imageRes: Int, val value: Int)

}
