/*
 * A KeyboardView types into one attached EditText, starting on the province layout and switching
 * to the abc layout on key codes -1 and -2. Each of the three constructors installs the same key
 * listener, whose keys either clear the field, swap layouts, hide the view, or replace the field's
 * whole text with one character. After every key, a field that is an IEditTextSingle gets the key
 * code, the new text and the text from before the key. setEditText must be called before keys
 * reach a field. Visibility changes of this view are passed on to the listener given to
 * setOnVisibilityChangedListener.
 */
package com.tellevan.fusion5.ui.fragment.submit.plate

import android.content.Context
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import com.tellevan.fusion5.R

class IKeyboardView : KeyboardView {
    /**
     * Layout shown first by every constructor and selected again by key code -2.
     */
    private val provinceKeyboard = Keyboard(context, R.xml.keyboard_province)
    /**
     * Layout selected by key code -1 through changeKeyboard(true).
     */
    private var abcKeyboard = Keyboard(context, R.xml.keyboard_abc)
    /**
     * Field that keys write into; while it is null, the clear and clearFocus calls are skipped by
     * the safe calls.
     */
    private var editText: EditText? = null
    /**
     * Receives only visibility changes of this view itself, from onVisibilityChanged.
     */
    private var visibilityChangedListener: ((Int) -> Unit)? = null

    // 设置可见状态变化的回调监听器
    fun setOnVisibilityChangedListener(listener: (Int) -> Unit) {
        visibilityChangedListener = listener
    }

    /**
     * Constructor used for XML inflation; it turns off key preview popups so that presses show no
     * popup.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // 初始化键盘
        keyboard = provinceKeyboard
        isEnabled = true
        isPreviewEnabled = false
        // 设置软键盘按键的点击事件
        setOnKeyboardActionListener(object : OnKeyboardActionListener {
            override fun swipeRight() {}

            override fun swipeLeft() {}

            override fun swipeDown() {}

            override fun swipeUp() {}

            override fun onText(text: CharSequence?) {}

            override fun onRelease(primaryCode: Int) {}

            override fun onPress(primaryCode: Int) {}

            // oldEdit is read before the edit so that IEditTextSingle can compare old and new
            // text; for example, with "京" in the field, key code 65 leaves "A" and the callback
            // gets (65, "A", "京").
            override fun onKey(primaryCode: Int, keyCodes: IntArray) {
                val editable = editText?.text
                val oldEdit = editable?.toString() ?: ""
                when (primaryCode) {
                    -5 -> { // Handle delete key
                        // Empties the whole field, because each typed key replaces the text and
                        // the field holds at most one character from this keyboard.
                        editText?.text?.clear()
                    }

                    -2 -> changeKeyboard(false)
                    -1 -> changeKeyboard(true)
                    -4 -> { // Handle done key: hide the keyboard
                        editText?.clearFocus()
                        // Setting GONE runs onVisibilityChanged, which passes GONE to the
                        // registered listener.
                        visibility = GONE
                    }

                    else -> {
                        editText?.text?.clear()
                        // The text was just cleared, so inserting at 0 leaves exactly this one
                        // character; the key code becomes a char, so 65 gives "A".
                        editable!!.insert(0, Character.toString(primaryCode.toChar()))
                    }
                }
                if (editText is IEditTextSingle) {
                    // Read again after the edit so the callback gets the new content, not oldEdit.
                    val editable = editText?.text
                    (editText as IEditTextSingle).onEditKeyDown(
                        primaryCode,
                        editable?.toString() ?: "", oldEdit
                    )
                }
            }
        })
    }

    /**
     * Same setup as the first constructor; any change to onKey has to be made in all three copies.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // 初始化键盘
        keyboard = provinceKeyboard
        isEnabled = true
        isPreviewEnabled = false
        // 设置软键盘按键的点击事件
        setOnKeyboardActionListener(object : OnKeyboardActionListener {
            override fun swipeRight() {}

            override fun swipeLeft() {}

            override fun swipeDown() {}

            override fun swipeUp() {}

            override fun onText(text: CharSequence?) {}

            override fun onRelease(primaryCode: Int) {}

            override fun onPress(primaryCode: Int) {}

            override fun onKey(primaryCode: Int, keyCodes: IntArray) {
                val editable = editText?.text
                val oldEdit = editable?.toString() ?: ""
                when (primaryCode) {
                    -5 -> { // Handle delete key
                        editText?.text?.clear()
                    }

                    -2 -> changeKeyboard(false)
                    -1 -> changeKeyboard(true)
                    -4 -> { // Handle done key: hide the keyboard
                        editText?.clearFocus()
                        visibility = GONE
                    }

                    else -> {
                        editText?.text?.clear()
                        editable!!.insert(0, Character.toString(primaryCode.toChar()))
                    }
                }
                if (editText is IEditTextSingle) {
                    val editable = editText?.text
                    (editText as IEditTextSingle).onEditKeyDown(
                        primaryCode,
                        editable?.toString() ?: "", oldEdit
                    )
                }
            }
        })
    }

    /**
     * Third copy of the same setup and key handling, for callers passing a style resource.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        // 初始化键盘
        keyboard = provinceKeyboard
        isEnabled = true
        isPreviewEnabled = false
        // 设置软键盘按键的点击事件
        setOnKeyboardActionListener(object : OnKeyboardActionListener {
            override fun swipeRight() {}

            override fun swipeLeft() {}

            override fun swipeDown() {}

            override fun swipeUp() {}

            override fun onText(text: CharSequence?) {}

            override fun onRelease(primaryCode: Int) {}

            override fun onPress(primaryCode: Int) {}

            override fun onKey(primaryCode: Int, keyCodes: IntArray) {
                val editable = editText?.text
                val oldEdit = editable?.toString() ?: ""
                when (primaryCode) {
                    -5 -> { // Handle delete key
                        editText?.text?.clear()
                    }

                    -2 -> changeKeyboard(false)
                    -1 -> changeKeyboard(true)
                    -4 -> { // Handle done key: hide the keyboard
                        editText?.clearFocus()
                        visibility = GONE
                    }

                    else -> {
                        editText?.text?.clear()
                        editable!!.insert(0, Character.toString(primaryCode.toChar()))
                    }
                }
                if (editText is IEditTextSingle) {
                    val editable = editText?.text
                    (editText as IEditTextSingle).onEditKeyDown(
                        primaryCode,
                        editable?.toString() ?: "", oldEdit
                    )
                }
            }
        })
    }

    // 切换键盘 true, abc
    fun changeKeyboard(isNumber: Boolean) {
        // The layout swap leaves the field's text unchanged; only which keys are shown changes.
        if (isNumber) {
            keyboard = abcKeyboard
        } else {
            keyboard = provinceKeyboard
        }
    }

    fun setEditText(editText: EditText) {
        // Replaces any earlier target, so keys go only to the field set last.
        this.editText = editText
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // onVisibilityChanged also fires when an ancestor's visibility changes; this check
        // forwards only changes of this keyboard view.
        if (changedView == this) {
            visibilityChangedListener?.invoke(visibility)
        }
    }
}
