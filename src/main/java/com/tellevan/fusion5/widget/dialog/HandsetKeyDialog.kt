/*
 * Shows a centered dialog that lists keyboard keys and reports the key the user picks to a
 * caller-supplied callback. The caller must call setCurrentItem before any click: it loads either
 * the "LEFT" group (keycodes 10..30) or the "RIGHT" group (keycodes 1..9), marks the combination's
 * existing key as current, and stores the position, type and combination. The click handler later
 * passes these back together with the picked key.
 */
package com.tellevan.fusion5.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tellevan.fusion5.R
import com.tellevan.fusion5.entity.keyborad.KeyBoardEnum
import com.tellevan.fusion5.entity.keyborad.KeyCombinationItem
import com.tellevan.fusion5.ui.adapter.KeyControlListAdapter

class HandsetKeyDialog(val mContext: Context): CustomDialog() {

    private var mRvKey: RecyclerView

    private lateinit var contentView: View

    private var mClickListener: (( keyPosition: Int, posType: Int, keyItem: KeyBoardEnum, currentItem:KeyCombinationItem) -> Unit)? = null

    private var currentItemKeyCombination: KeyCombinationItem? = null
    private var currentItemPosition: Int = 0
    private var currentItemType: Int = 0

    private lateinit var mAdapter: KeyControlListAdapter
    private lateinit var mKeyMap:  Map<String,List<KeyBoardEnum>>


    init {
        initView()
        // initView must run first, because it assigns the lateinit contentView that this lookup
        // reads.
        mRvKey = contentView.findViewById(R.id.rv_key)
        mKeyMap = initKeyControlItem()
        mRvKey.layoutManager = LinearLayoutManager(mContext)
        mAdapter = KeyControlListAdapter()
        mRvKey.adapter = mAdapter
        mAdapter.setOnItemClickListener{_,_,position->
            mClickListener?.let {
                // The non-null assertion means a click before setCurrentItem has stored a
                // combination throws instead of calling back.
                it(currentItemPosition,currentItemType,mAdapter.getItem(position),currentItemKeyCombination!!)
            }
        }
    }

    private fun initView() {
        val onBindView = object: OnBindView<CustomDialog>(R.layout.dialog_handset_key){
            override fun onBind(dialog: CustomDialog, v: View) {

            }
        }
        setCustomView(onBindView)
        contentView = onBindView.customView
        setAlign(CustomDialog.ALIGN.CENTER)
    }

    /**
     * The filters run once, at construction. A key whose keycode is outside both ranges, such as 0
     * or 31, appears in neither list.
     */
    private fun initKeyControlItem(): Map<String, List<KeyBoardEnum>> {
        return mapOf(
            "LEFT" to KeyBoardEnum.values().filter {
                it.keycode in 10..30
            },
            "RIGHT" to KeyBoardEnum.values().filter {
                it.keycode in 1..9
            }
        )
    }

    private fun showTabView(title: String ,keyCode: KeyBoardEnum?){
        // mKeyMap holds only "LEFT" and "RIGHT", so any other title yields null here.
        mAdapter.setNewInstance(mKeyMap[title]?.toMutableList())
        mAdapter.setCurrentItem(mAdapter.getItemPosition(keyCode))
    }



    fun setListener(clickListener:( position: Int, type: Int,  keyItem: KeyBoardEnum , currentItem:KeyCombinationItem,
    ) -> Unit) {
        mClickListener = clickListener
    }

    fun setCurrentItem(clickPosition: Int, clickType: Int, keyCombinationItem: KeyCombinationItem){

        // Type 1 shows the RIGHT group with keycode2 marked. Any other type, such as 0, shows the
        // LEFT group with keycode1 marked.
        if(clickType == 1){
            showTabView("RIGHT", keyCombinationItem.keycode2)
        } else {
            showTabView("LEFT", keyCombinationItem.keycode1)
        }
        this.currentItemKeyCombination = keyCombinationItem
        this.currentItemPosition = clickPosition
        this.currentItemType = clickType
    }

    fun showAtParent(parent: View,alignGravity: Int ){
        // CENTER_HORIZONTAL is OR-ed onto the caller's gravity. For example, Gravity.TOP becomes
        // top edge, centered horizontally on parent.
        setAlignBaseViewGravity(parent,alignGravity or Gravity.CENTER_HORIZONTAL)
        show()
    }
}
