// Stand-in for DJI's UX SDK: how a widget is sized in a panel.
package dji.v5.ux.core.base

class WidgetSizeDescription(val sizeType: SizeType, val widthDimension: Dimension, val heightDimension: Dimension) {
    enum class SizeType { OTHER }

    /** WRAP wraps the content; EXPAND fills what the panel gives. */
    enum class Dimension { WRAP, EXPAND }
}
