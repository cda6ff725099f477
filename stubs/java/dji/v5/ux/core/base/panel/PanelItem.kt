// Stand-in for DJI's UX SDK: a view placed in a panel, with its margins and size.
package dji.v5.ux.core.base.panel

import android.view.View
import dji.v5.ux.core.base.WidgetSizeDescription

class PanelWidgetConfiguration

class PanelItem @JvmOverloads constructor(
    val view: View,
    val itemMarginLeft: Int? = null,
    val itemMarginTop: Int = 0,
    val itemMarginRight: Int? = null,
    val itemMarginBottom: Int = 0,
    val widgetSizeDescription: WidgetSizeDescription = WidgetSizeDescription(
        WidgetSizeDescription.SizeType.OTHER, WidgetSizeDescription.Dimension.WRAP, WidgetSizeDescription.Dimension.EXPAND
    ),
    val gravity: Int? = null
)
