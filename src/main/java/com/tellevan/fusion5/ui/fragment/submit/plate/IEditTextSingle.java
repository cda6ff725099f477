/*
 * A text field that keeps the system keyboard closed and works with a separate in-app
 * IKeyboardView instead. When it gains focus it hands itself to that keyboard, shows it, swaps to
 * a highlighted background and picks the keyboard layout from the view tag; when it loses focus it
 * hides the keyboard again. Key presses that the keyboard reports back through onEditKeyDown go on
 * to the IEditListener, if one is set.
 */
package com.tellevan.fusion5.ui.fragment.submit.plate;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.tellevan.fusion5.R;

public class IEditTextSingle extends AppCompatEditText {
    private IEditListener mIEditListener;
    private IKeyboardView mIKeyboardView;

    public IEditTextSingle(@NonNull Context context) {
        super(context);
        init();
    }

    public IEditTextSingle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IEditTextSingle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // TYPE_NULL stops the system soft keyboard from opening, so input arrives only through the
        // attached keyboard view.
        setInputType(InputType.TYPE_NULL);
        setOnFocusChangeListener((v, hasFocus) -> {
            // Until setmIKeyboardView has been called, focus changes leave the visibility and the
            // background untouched.
            if (mIKeyboardView == null) {
                return;
            }
            if (hasFocus) {
                // 输入框聚焦
                setSelection(0);
                mIKeyboardView.setEditText(this);
                // 输入框聚焦，则显示键盘，动态转换类型
                mIKeyboardView.setVisibility(View.VISIBLE);
                setBackgroundResource(R.drawable.shape_et_select);
                // When a tag is present it must be an Integer, or the cast throws. A tag of 1
                // passes true to changeKeyboard, any other number passes false, and no tag leaves
                // the keyboard's current layout in place.
                if (v.getTag() != null) {
                    int type = (int) v.getTag();
                    mIKeyboardView.changeKeyboard(type == 1);
                }
            } else {
                mIKeyboardView.setVisibility(View.GONE);
                setBackgroundResource(R.drawable.shape_et);
            }
        });
    }

    /**
     * 设置输入工具
     */
    public void setmIKeyboardView(IKeyboardView keyboardView) {
        this.mIKeyboardView = keyboardView;
    }

    /**
     * The keyboard view calls this; it does nothing when no listener has been set.
     */
    public void onEditKeyDown(int primaryCode, String text, String preText) {
        if (mIEditListener != null) {
            mIEditListener.onEditKeyDown(primaryCode, text, preText);
        }
    }

    /**
     * Returns this so the listener can be set in a chained call.
     */
    public IEditTextSingle setIEditListener(IEditListener iEditListener) {
        mIEditListener = iEditListener;
        return this;
    }

    @SuppressWarnings("all")
    public interface IEditListener {

        void onEditKeyDown(int primaryCode, String text, String preText);
    }
}
