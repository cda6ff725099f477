// Stand-in for DJI Pilot's plug-in API: the types describing remote views, their properties and pages.
package dji.open.pilot.base.ui.model

enum class ViewPageType { FLOATING_BOX, ACTIVITY }

enum class ViewType {
    BUTTON, CHECK_BOX, CIRCULAR_PROGRESS_BAR, CONSTRAINT_LAYOUT, EDIT_TEXT, IMAGE_VIEW,
    LINEAR_LAYOUT_HORIZONTAL, LINEAR_LAYOUT_VERTICAL, PROGRESS_BAR, SPINNER, SWITCH, TEXT_VIEW,
    VERTICAL_LIST_VIEW, WEB_VIEW
}

/** Each property travels as a string (numbers in decimal, colors as signed ints, JSON for lists). */
enum class RemoteViewProperty {
    TEXT, TEXT_SIZE, TEXT_COLOR, TEXT_DECORATION, LETTER_SPACING, LINE_SPACING, MAX_LINES, ELLIPSIZE,
    SINGLE_LINE, GRAVITY, VERTICAL_SCROLLABLE, BACKGROUND_COLOR, BACKGROUND_SHAPE, VISIBILITY, ENABLED,
    PADDING, ALPHA, MIN_SIZE, CHECKED, CHECKBOX_TINT, SWITCH_THUMB_COLOR, SWITCH_TRACK_COLOR, PROGRESS,
    PROGRESS_MAX, PROGRESS_COLOR, PROGRESS_TEXT_SIZE, PROGRESS_STATUS, EDIT_TEXT_HINT,
    EDIT_TEXT_CURSOR_POSITION, EDIT_TEXT_GROUPING, INPUT_TYPE, MAX_LENGTH, HINT_TEXT_COLOR, IMAGE,
    SCALE_TYPE, IMAGE_TINT, SPINNER_ITEMS, SPINNER_SELECTED_INDEX, LIST_DATA, LIST_INSERT_ITEM,
    LIST_REMOVE_ITEM, LIST_UPDATE_ITEM, LIST_DIVIDER_CONFIG, LIST_ITEM_CLICK_ENABLED, WEB_VIEW_URL
}

enum class OperationResult { SUCCESS, EXECUTION_FAILED }

/** Values as Android's View visibility. */
enum class VisibilityType(val value: Int) { VISIBLE(0), GONE(8) }

/**
 * ViewSide and the value enums below have no constants in this stub, so no value of them can be
 * made here, unlike Pilot's API, whose enums list the sides and modes to choose from.
 */
enum class ViewSide

enum class EllipsizeType(val value: Int)

enum class GravityType(val value: Int)

enum class InputType(val value: Int)

enum class ProgressStatusType(val value: Int)

enum class ScaleType(val value: Int)

enum class TextDecorationType(val value: Int)

class DividerConfig

class ListItemData

class ListItemOperation(val position: Int, val item: ListItemData)

/** Height of the page Pilot gives the plug-in; -2 wraps its content. */
class LayoutParam(val height: Int)

class WidgetLayoutParam {
    var marginLeft = 0
    var marginTop = 0
    var marginRight = 0
    var marginBottom = 0

    fun setMargin(left: Int, top: Int, right: Int, bottom: Int) {
        marginLeft = left
        marginTop = top
        marginRight = right
        marginBottom = bottom
    }
}

class ShapeDescriptor private constructor(val fillColor: Int, val cornerRadius: Float) {
    fun toJson() = "{\"fillColor\":$fillColor,\"cornerRadius\":$cornerRadius}"

    class Builder {
        private var fillColor = 0
        private var cornerRadius = 0f
        fun fillColor(color: Int) = apply { fillColor = color }
        fun cornerRadius(radius: Float) = apply { cornerRadius = radius }
        fun build() = ShapeDescriptor(fillColor, cornerRadius)
    }
}
