/*
 * Shows a centered popup for picking a key function, with the functions grouped into tabs by type,
 * and reports whether a pick was made. The constructor builds the type-to-functions map, adds one
 * tab per type and loads the first tab. Each tab selection reloads the list from the map.
 * showAtParent is called for every showing: it stores the key, sets the header and the highlighted
 * function, adds a psdk tab when thrower info is cached, and arms a dismiss callback. A tap passes
 * the function and key to mChecklistener. Any other close calls mCancellistener.
 */
package com.tellevan.fusion5.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.tellevan.fusion5.R
import com.tellevan.fusion5.entity.keyborad.KeyBoardEntity
import com.tellevan.fusion5.entity.keyborad.KeyFunctionEnum
import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.ui.adapter.KeyFuncListAdapter

class HandsetFunctionDialog(val mContext: Context) : CustomDialog() {
    var mChecklistener: ((KeyFunctionEnum?, KeyBoardEntity?) -> Unit)? = null
    var mCancellistener: (() -> Unit)? = null
    /**
     * This is true only after a row tap in the current showing. showAtParent resets it, and the
     * dismiss callback reads it to choose between the two listeners.
     */
    private var isPicked = false

    private lateinit var contentView: View
    private lateinit var mTabBar: TabLayout
    private lateinit var mRvKey: RecyclerView
    private lateinit var mTvKeyTitle: TextView
    private lateinit var mAdapter: KeyFuncListAdapter
    /**
     * Maps each tab title to the functions of that type. The tab order follows this map's
     * insertion order.
     */
    private lateinit var mKeyMap: MutableMap<String, MutableList<KeyFunctionEnum>>
    var currentKeyBoardItem: KeyBoardEntity? = null

    init {
        initView()
    }

    private fun initView() {
        val onBindView = object : OnBindView<CustomDialog>(R.layout.dialog_handset_func) {
            override fun onBind(dialog: CustomDialog, v: View) {
                // nothing to bind; views are looked up from customView
            }
        }
        setCustomView(onBindView)
            .apply {
                contentView = onBindView.customView
                setAlign(ALIGN.CENTER)

                mTabBar = contentView.findViewById(R.id.key_tabs)
                mRvKey = contentView.findViewById(R.id.rv_key)
                mTvKeyTitle = contentView.findViewById(R.id.tv_key_title)

                mKeyMap = initKeyControlItem()

                mRvKey.layoutManager = LinearLayoutManager(mContext)
                mAdapter = KeyFuncListAdapter()
                mRvKey.adapter = mAdapter

                for (key in mKeyMap.keys) {
                    mTabBar.addTab(mTabBar.newTab().setText(key))
                }

                // The listener is attached after the tabs are added, so the initial selection of
                // the first tab never reaches it. initData handles that first load instead.
                mTabBar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        showtTabView(tab.position, tab.text.toString())
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {}
                    override fun onTabUnselected(tab: TabLayout.Tab) {}
                })

                mAdapter.setOnItemClickListener { _, _, position ->
                    mAdapter.setCurrentItem(position)

                    baseView.apply {
                        (this as TextView).text = mAdapter.getItem(position).title
                    }

                    mChecklistener?.invoke(mAdapter.getItem(position), currentKeyBoardItem)
                    // This is set before dismiss so the dismiss callback sees the pick and skips
                    // the cancel listener.
                    isPicked = true
                    dismiss()
                }

                initData()
            }
    }

    fun initData() {
        // Throws if the map is empty once "c4", "undefined" and "psdk" are removed.
        val currentTab = mTabBar.getTabAt(0)!!
        showtTabView(currentTab.position, currentTab.text.toString())
    }

    fun initKeyControlItem(): MutableMap<String, MutableList<KeyFunctionEnum>> {
        val stuList = KeyFunctionEnum.values

        val stuMap1: MutableMap<String, MutableList<KeyFunctionEnum>> =
            stuList.groupByTo(LinkedHashMap(), KeyFunctionEnum::type)

        val mutableMap: MutableMap<String, MutableList<KeyFunctionEnum>> = stuMap1.toMutableMap()
        mutableMap.remove("c4")
        mutableMap.remove("undefined")
        mutableMap.remove("psdk")
        return mutableMap
    }

    private fun showtTabView(index: Int, title: String) {
        var dataList = mKeyMap[title]
        // The copy leaves the map's list unchanged, so reselecting a tab still shows UNDEFINED
        // only once, at the end.
        dataList = dataList?.toMutableList()
        dataList?.add(KeyFunctionEnum.UNDEFINED)

        mAdapter.setNewInstance(dataList)
    }

    fun setChecklistener(checklistener: (KeyFunctionEnum?, KeyBoardEntity?) -> Unit) {
        mChecklistener = checklistener
    }

    fun setCancellistener(cancellistener: () -> Unit) {
        mCancellistener = cancellistener
    }

    fun showAtParent(parent: View, functionTitle: String, key: KeyBoardEntity?, alignGravity: Int) {
        currentKeyBoardItem = key

        mTvKeyTitle.text = functionTitle
        mAdapter.setCurrentFunction(KeyFunctionEnum.fromTitle(functionTitle))
        setAlignBaseViewGravity(parent, alignGravity or Gravity.CENTER_HORIZONTAL)

        if (AircraftCacheHelper.instance.throwerComponentInfo != null) {
            // The containsKey check stops a second psdk tab on later showings. The tab is appended
            // after the other types.
            if (!mKeyMap.containsKey("psdk")) {
                mTabBar.addTab(mTabBar.newTab().setText("psdk"))
                mKeyMap["psdk"] = KeyFunctionEnum.getTypeMap("psdk").toMutableList()
            }
        }

        // Closing without a pick tells the caller through the cancel listener.
        isPicked = false
        // This replaces the callback set by any earlier showing, so the isPicked check applies to
        // the current showing.
        setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
            override fun onDismiss(dialog: CustomDialog) {
                if (!isPicked) mCancellistener?.invoke()
            }
        })
        show()
    }
}
