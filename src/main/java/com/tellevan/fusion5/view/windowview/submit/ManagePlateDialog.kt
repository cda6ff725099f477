/*
 * Shows one record from a longer list by index in a dialog, lets the user view or edit its
 * violation and plate details, and submits or saves it through ManagePlateModel. showAtCenter
 * stores the list size and index, then freshData asks mItemListener for the record id and has the
 * view model load it. The itemLiveData observer fills the fields and rebuilds the cascading
 * road-section options through requestPopList, which fills mPopList and mCurrentList using
 * mTrafficListener. editModeLiveData holds -1 for a record already uploaded (read-only, tips
 * shown), 0 for viewing and 1 for editing, and its observer switches buttons and enables inputs to
 * match.
 */
package com.tellevan.fusion5.view.windowview.submit

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.GridLayoutManager
import com.tellevan.fusion5.R
import com.tellevan.fusion5.databinding.DialogManagePlateInfoBinding
import com.tellevan.fusion5.ui.fragment.submit.dialog.AlbumDialog
import com.tellevan.fusion5.ui.fragment.submit.plate.IEditTextSingle
import com.tellevan.fusion5.ui.fragment.submit.plate.TrafficInfoVo
import com.tellevan.fusion5.util.ToastUtil
import com.tellevan.fusion5.view.windowview.dialog.BaseViewModelDialog
import com.tellevan.fusion5.widget.loading.IosLoadingDialog
import dji.v5.ux.core.extension.hide
import dji.v5.ux.core.extension.isShow
import dji.v5.ux.core.extension.show

class ManagePlateDialog(context: Context) :
    BaseViewModelDialog<ManagePlateModel, DialogManagePlateInfoBinding>(context) {
        /**
         * Created on first use and shown or hidden only by the view model's loadingChange
         * observers in initData.
         */
        private val loadingDialog by lazy{
            IosLoadingDialog(context).apply {
                setCancelable(true)
                setCanceledOnTouchOutside(false)
                setLoadingText("")
            }
        }


    /**
     * The Lazy is kept separately from the delegate so dismiss can check isInitialized() without
     * building an AlbumDialog just to close it.
     */
    private val albumLazy = lazy { AlbumDialog(context) }
    private val albumDialog by albumLazy
    /**
     * Assigned in initView; clearStrData and the itemLiveData observer call it, so initView must
     * have run before showAtCenter.
     */
    private lateinit var mAdapter: PlateImageAdapter

    /**
     * 数据总数
     */
    var dataSize = 0

    /**
     * 数据索引
     */
    var mItemIndex = 0

    /**
     * 根据索引获取数据id
     */
    var mItemListener:((Int)-> Long?)? = null

    /**
     * 违法详细地址二级联动
     */
    var mTrafficListener:((List<String>)->List<Any?>?)? = null
    /**
     * 违法行为代码集合
     */
    var trafficCodeList:List<String>?=null

    /**
     * 各级下拉选项集合
     */
    var mPopList = ArrayMap<Int,List<String>>()
    /**
     * 当前匹配的路段信息集合
     */
    var mCurrentList:List<TrafficInfoVo>?=null

    override fun getActivityLayoutID() = R.layout.dialog_manage_plate_info


    override fun initView(context: Context) {
        super.initView(context)
        setThisOrderIndex(0)
        setCancelable(true)
        setOnBackPressedListener { false }
        mDataBind.rvPhoto.layoutManager = GridLayoutManager(context,2)
        mAdapter = PlateImageAdapter()
        // Opens the photo viewer with the tapped item's URL; an item that is not a String passes
        // an empty string.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            albumDialog.showAtParent((adapter.getItem(position) as? String) ?: "")
        }
        mDataBind.rvPhoto.adapter = mAdapter
        mDataBind.ivBack.setOnClickListener {
            this.dismiss()
        }

        // The violation-code menu draws from trafficCodeList and, unlike the road-section menus,
        // starts no cascade.
        mDataBind.stPlateCode.setOnClickListener {
            showPopmenu(mDataBind.stPlateCode,trafficCodeList)
        }

        // The numbers are cascade levels: 0 area, 1 road type, 2 road section, 3 violation type, 4
        // detailed address taken from mCurrentList.
        mDataBind.stAreaCode.setOnClickListener {
            showPopmenu(mDataBind.stAreaCode,0)
        }

        mDataBind.stWFDL.setOnClickListener {
            showPopmenu(mDataBind.stWFDL,1)
        }
        mDataBind.stWFLD.setOnClickListener {
            showPopmenu(mDataBind.stWFLD,2)
        }
        mDataBind.stWFLX.setOnClickListener {
            showPopmenu(mDataBind.stWFLX,3)
        }

        mDataBind.stAddress.setOnClickListener {
            showPopmenu(mDataBind.stAddress,4)
        }
        // Switches back to view mode before saving. If saveCache finds no road section it posts 1
        // straight after, and because postValue delivers only the latest pending value, the dialog
        // then stays in edit mode.
        mDataBind.tvOk.setOnClickListener {
            mViewModel.editModeLiveData.postValue(0)
            saveCache()
           
        }
        // Discards unsaved edits by loading the same record again from the view model.
        mDataBind.tvCancel.setOnClickListener {
            // 重新加载数据
            freshData(mItemIndex)
            mViewModel.editModeLiveData.postValue(0)
        }
        mDataBind.tvEdit.setOnClickListener {
           mViewModel.editModeLiveData.postValue(1)
        }

        // check() returns the first missing field as a message, which is shown as a failure toast
        // instead of submitting.
        mDataBind.tvSubmit.setOnClickListener {
            val errorMsg = check()
            if(errorMsg == null) {
                mViewModel.submit()
            }else{
                mViewModel.errorLiveData.postValue(errorMsg)
            }
        }
        mDataBind.tvPrev.setOnClickListener {
            preLoadData(mItemIndex - 1)
        }
        mDataBind.tvNext.setOnClickListener {
            preLoadData(mItemIndex + 1)
        }

        // The eighth plate box et7 is shown only for the green and green-yellow buttons;
        // getPlateNbr and the sixth box's focus handling both depend on its visibility.
        mDataBind.radioPlate.setOnCheckedChangeListener { radioGroup, i ->
            if(i==R.id.ra_greenyellow || i == R.id.ra_green){
                mDataBind.et7.show()
            }else{
                mDataBind.et7.hide()
            }
        }
        // 初始化车牌输入
        initPlateNbrView()
    }

    private fun showPopmenu(view: TextView,strList:List<String>?) {
        // Menus open only in edit mode 1, so in modes 0 and -1 a tap does nothing.
        if((mViewModel.editModeLiveData.value?:0)!=1)return
        var list:List<String> = strList?: arrayListOf()
        val menu = ManagePopMenu(mContext,list)
        menu.setOnMenuItemClickListener { menuItem, title, position ->
            view.text = title.toString()
            true
        }
        menu.showAtCenter(view)
    }

    private fun showPopmenu(view: TextView,type:Int) {
        // Level 4 lists the detailed locations of the matched sections, and levels 0 to 3 use the
        // options cached by requestPopList; missing data gives an empty menu.
        var list:List<String> = if(type==4) mCurrentList?.map { it.detailedLocation }?: arrayListOf()
            else mPopList.get(type) ?: arrayListOf()
        if((mViewModel.editModeLiveData.value?:0)!=1)return
        val menu = ManagePopMenu(mContext,list)
        menu.setOnMenuItemClickListener { menuItem, title, position ->
            view.text = title.toString()
            // Choosing a level clears the deeper levels and fetches options for the next one.
            requestPopList(type)
            true
        }
        menu.showAtCenter(view)
    }

    override fun initData() {
        mViewModel.loadingChange.showDialog.observe(mLifecycleCallback) {
            loadingDialog.show()
        }
        mViewModel.loadingChange.dismissDialog.observe(mLifecycleCallback) {
            loadingDialog.dismiss()
        }

        mViewModel.editModeLiveData.observe(mLifecycleCallback){
            // Mode 1 shows OK/Cancel and enables every input, mode 0 shows Submit/Edit, and mode
            // -1 shows only the tips; prev/next are hidden while editing.
            val flag = it==1
            mDataBind.tvOk.isShow(flag)

            mDataBind.tvCancel.isShow(flag)
            mDataBind.tvSubmit.isShow(it==0)
            mDataBind.tvEdit.isShow(it==0)
            mDataBind.tvTips.isShow(it==-1)
            mDataBind.ivTips.isShow(it==-1)
            if(flag){
                mDataBind.tvNext.hide()
                mDataBind.tvPrev.hide()
            }else{
                showNextBtn()
            }
            mDataBind.raBlue.isEnabled = flag
            mDataBind.raGreen.isEnabled = flag
            mDataBind.raYellow.isEnabled = flag
            mDataBind.raGreenyellow.isEnabled = flag
            mDataBind.stPlateCode.isEnabled = flag
            mDataBind.stAreaCode.isEnabled = flag
            mDataBind.stWFLD.isEnabled = flag
            mDataBind.stWFDL.isEnabled = flag
            mDataBind.stWFLX.isEnabled = flag
            mDataBind.stAddress.isEnabled = flag
            mDataBind.keyboard.isEnabled = flag
            mDataBind.etProvince.isEnabled = flag
            mDataBind.et1.isEnabled = flag
            mDataBind.et2.isEnabled = flag
            mDataBind.et3.isEnabled = flag
            mDataBind.et4.isEnabled = flag
            mDataBind.et5.isEnabled = flag
            mDataBind.et6.isEnabled = flag
            mDataBind.et7.isEnabled = flag
        }
        mViewModel.itemLiveData.observe(mLifecycleCallback){
            // Clears the option cache and loads level-0 options first. Each later level's text is
            // set before requestPopList(n) runs for the level above it, because requestPopList(n)
            // blanks every level below n, and those levels are filled again on the following
            // lines.
            requestPopList(-1)
            // A record with pilotUploadState 1 opens read-only in mode -1; any other value opens
            // in view mode 0.
            if(it.pilotUploadState==1){
                mViewModel.editModeLiveData.postValue(-1)
            }else{
                mViewModel.editModeLiveData.postValue(0)
            }
            // Stored as "code-description"; saveCache recovers the code with substringBefore("-").
            mDataBind.stPlateCode.text = if(it.illegalCode!=null) "${it.illegalCode}-${it.illegalDescription}" else ""
            mDataBind.stPlateTime.text = it.evTimeStr
            setRbCode(it.plateColor)
            setPlateNbr(it.plateNbr)
            mDataBind.stAreaCode.text = it.xzqhStr
            if(it.xzqhStr.length!=0){ requestPopList(0) }
            mDataBind.stWFDL.text = it.dlStr
            if(it.dlStr.length!=0){ requestPopList(1) }
            mDataBind.stWFLD.text = it.ldStr
            if(it.ldStr.length!=0){ requestPopList(2) }
            mDataBind.stWFLX.text = it.typeStr
            if(it.typeStr.length!=0){ requestPopList(3) }
            // The address is set last because each requestPopList call below level 4 blanks it.
            mDataBind.stAddress.text = it.detailedLocation?:""
            if(!it.detailedLocation.isNullOrEmpty()){ requestPopList(4) }
            // When fileInfo is null the photo list and count are left unchanged, so they are
            // cleared beforehand by clearStrData when moving between records.
            it.fileInfo?.run {
                mDataBind.tvPhotoCount.text = "(${size})"
                mAdapter.setList(this.map { it.url }.toMutableList())
            }
        }
        mViewModel.submitLiveData.observe(mLifecycleCallback){
            if (it) {
                // After a successful submit the same index is reloaded so the dialog shows the
                // record's updated state.
                freshData(mItemIndex)
                ToastUtil.showNormal("提交成功")
            }
        }
        mViewModel.errorLiveData.observe(mLifecycleCallback){
            ToastUtil.showFailed(it)
        }
    }
   

    /**
     * 加载上一页或下一页数据，并且重置界面数据
     */
    fun preLoadData(index:Int){
        // Out-of-range indexes are ignored; with dataSize 5, index 5 or -1 returns before clearing
        // anything.
        if(index>=dataSize)return
        if(index<0)return
        clearStrData()
        freshData(index)
    }

    fun clearStrData(){
        mDataBind.stWFDL.text = ""
        mDataBind.stWFLD.text = ""
        mDataBind.stAddress.text = ""
        mDataBind.stPlateCode.text = ""
        mDataBind.stAreaCode.text  = ""
        mDataBind.stPlateTime.text = ""
        mDataBind.stWFLX.text = ""
        mDataBind.tvPhotoCount.text = "(0)"
        setPlateNbr(null)
        setRbCode(null)
        mAdapter.setList(null)
    }

    /**
     * 按索引加载数据
     */
   
    fun freshData(index:Int){
        // The index is stored even if no id is found, so the prev/next buttons follow the
        // requested position.
        mItemIndex=index
        val id = mItemListener?.invoke(index)
        if(id==null){
            ToastUtil.showFailed("数据错误")
        }else {
            mViewModel.requestDataItem(id)
        }
        showNextBtn()
    }

    /**
     * 下一页或上一页 按钮控制
     */
    private fun showNextBtn(){
        // With dataSize 1 and index 0, both buttons are hidden.
        mDataBind.tvPrev.isShow(mItemIndex>0)
        mDataBind.tvNext.isShow(mItemIndex<dataSize-1)
    }

    /**
     * 保存变更
     */
    private fun saveCache(){
        val data = hashMapOf<String,Any>()
        val plateCode = mDataBind.stPlateCode.text.toString()
        val vo = mViewModel.itemLiveData.value
        vo?.run {
            // The code is the text before the first "-", so "1234-desc" gives "1234", and a value
            // with no "-" is sent whole.
            data["id"] = id
            //违法代码
            data["illegalCode"] =  plateCode.substringBefore("-")
            // Without matched sections nothing is saved: an error is posted and the dialog returns
            // to edit mode.
            mCurrentList?:let{
                mViewModel.errorLiveData.postValue("请选择违法路段类型")
                mViewModel.editModeLiveData.postValue(1)
                return
            }
            // 行政区划代码
            mCurrentList?.firstOrNull()?.run {
                data["xzqh"] = xzqh
                data["dlCode"] = dlCode
                data["ldCode"] = ldCode
                // 违法类型
                data["type"] = type
            }
            data["detailedLocation"] = mDataBind.stAddress.text.trim().toString()
            data["plateNbr"] = getPlateNbr()
            // 车牌类型
            data["plateCode"] = getRbCode()
            mViewModel.saveCache(data)
        }
    }

    /**
     * 初始化车牌输入
     */
    private fun initPlateNbrView(){
        // In llPlate, child 0 is the province box, children 1 to 6 the plate characters, and child
        // 7 the optional eighth box et7.
        mDataBind.etProvince.apply {
            tag = 0
            // 关联键盘控件
            setmIKeyboardView(mDataBind.keyboard)
            //当前edittext添加文本改变监听
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {

                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    // Entering a province moves focus to the first character box.
                    if (!editable.isNullOrEmpty()) {
                        //省份输入完成后，下一个输入框获得焦点
                        mDataBind.llPlate.getChildAt(1).requestFocus()
                    }
                }
            })
        }
        for (i in 1..6) {
            val eda = mDataBind.llPlate.getChildAt(i)as IEditTextSingle
            eda.tag = 1
            //关联键盘控件
            eda.setmIKeyboardView(mDataBind.keyboard)
            //EditText监听事件处理
            eda.setIEditListener { keyCode, s, sAfter ->
                //当前输入框有内容时，下一个输入框获得焦点
                if (s.isNullOrEmpty()) {
                    //-5 为键盘删除键 (Keyboard.KEYCODE_DELETE)
                    if (keyCode == -5) {
                        //当前输入框内容为空时 清空前一个输入框并切换焦点
                        if(sAfter.isNullOrEmpty()){
                            (mDataBind.llPlate.getChildAt(i-1)as IEditTextSingle).apply {
                                text?.clear()
                                requestFocus()
                            }
                        }
                    }
                }else{
                    // After the sixth character, focus goes to et7 only when it is visible;
                    // otherwise it leaves the plate boxes for cvt1.
                    if(i==6&&mDataBind.et7.visibility !=View.VISIBLE){
                        mDataBind.cvt1.requestFocus()
                    }else {
                        mDataBind.llPlate.getChildAt(i+1).requestFocus()
                    }

                }
            }
        }
        mDataBind.et7.apply {
            tag = 1
            setmIKeyboardView(mDataBind.keyboard)
            setIEditListener{ keyCode, s, sAfter ->
                //当前输入框有内容时，移走焦点
                if (!s.isNullOrEmpty()) {
                    mDataBind.cvt1.requestFocus()
                } else {
                    if (keyCode == -5) {
                        //-5 为键盘删除键 (Keyboard.KEYCODE_DELETE)
                        //当前输入框内容为空时 清空前一个输入框并切换焦点
                        if(sAfter.isNullOrEmpty()) {
                            mDataBind.et6.apply {
                                text?.clear()
                                requestFocus()
                            }
                        }
                    }
                }
            }
        }

        // 键盘显示时隐藏顶部和底部区域
        mDataBind.keyboard.setOnVisibilityChangedListener { visibility ->
            val show = visibility ==View.VISIBLE
            // Top and bottom areas are hidden while the plate keyboard is visible so the keyboard
            // has room.
            mDataBind.clTop.isShow(!show)
            mDataBind.clBottom.isShow(!show)
        }

        // Tapping the background moves focus off the plate boxes.
        mDataBind.rootView.setOnClickListener{ mDataBind.cvt1.requestFocus() }

    }

    private fun setPlateNbr(nbr:String?){
        if(nbr.isNullOrEmpty())
        {
            clearPlateNbr()
        }else{
            clearPlateNbr()
            // Characters go into boxes by position, so a six-character value fills children 0 to 5
            // and leaves the rest empty after clearPlateNbr.
            for((pos,it) in nbr.withIndex()){
                (mDataBind.llPlate.getChildAt(pos)as IEditTextSingle).setText(it.toString())
            }
        }
    }


    private fun clearPlateNbr(){
        // Clears children 0 to 7, including the province in child 0.
        for (i in 0..7) {
            (mDataBind.llPlate.getChildAt(i)as IEditTextSingle).setText("")
        }
    }

    private fun getPlateNbr():String{
        val code = StringBuffer()
        // Children 0 to 6 are always read and trimmed; et7 adds its character only when visible,
        // so a hidden eighth box is never sent.
        for (i in 0..6) {
            code.append((mDataBind.llPlate.getChildAt(i)as IEditTextSingle).text.toString().trim())
        }
        if(mDataBind.et7.visibility ==View.VISIBLE){
            code.append(mDataBind.et7.text.toString().trim())
        }
        return code.toString()
    }

    /**
     * Maps the checked button to the numeric plate type sent by saveCache; with no button checked
     * the result is 1, the same as yellow.
     */
    fun getRbCode() = when(mDataBind.radioPlate.checkedRadioButtonId){
        R.id.ra_blue   -> 2
        R.id.ra_yellow -> 1
        R.id.ra_green  -> 3
        R.id.ra_greenyellow -> 4
        else           -> 1
    }

    private fun setRbCode(code:String?){
        // Null or any unknown plate-colour text selects blue.
        val id:Int = when(code){
            "蓝牌" -> R.id.ra_blue
            "黄牌" -> R.id.ra_yellow
            "绿牌" -> R.id.ra_green
            "黄绿牌" -> R.id.ra_greenyellow
            else -> R.id.ra_blue
        }
        mDataBind.radioPlate.check(id)
    }

    /**
     * The size and index are set and the old content cleared before showing, and the record is
     * requested only after that, so stale data is never shown.
     */
    fun showAtCenter(position:Int, size: Int) {
        this.dataSize = size
        mItemIndex = position
        clearStrData()
        super.showAtCenter()
        freshData(position)
    }

    override fun dismiss() {
        // The photo viewer is closed together with this dialog (one that was never opened needs no closing).
        if(albumLazy.isInitialized() && albumDialog.isShow())albumDialog.dismiss()
        super.dismiss()

    }

    private fun requestPopList(type:Int){
        // Every level below 4, including -1, blanks the address. For example, type 1 also blanks
        // the violation type and road section, sends [area, road type] and stores the reply as
        // mPopList[2].
        if(type<4) mDataBind.stAddress.text = ""
        // Only -1 to 3 fetch anything; for type 4 the call changes nothing.
        if(type <= 3&&type>=-1){
            if(type>=0){
                if(type<3) mDataBind.stWFLX.text = ""
                if(type<2) mDataBind.stWFLD.text = ""
                if(type<1) mDataBind.stWFDL.text = ""
            }
            val list  = listOf(mDataBind.stAreaCode.text.toString(),
                mDataBind.stWFDL.text.toString(),
                mDataBind.stWFLD.text.toString(),
                mDataBind.stWFLX.text.toString(),
                mDataBind.stAddress.text.toString())
                .take(type+1)
            val result = mTrafficListener?.invoke(list)

            if(type==-1)mPopList.clear()
            // Levels -1 to 2 return option strings for the next level and reset mCurrentList;
            // level 3 returns the matched TrafficInfoVo sections.
            if(type <3) {
                mPopList[type+1] = (result as? List<String>) ?: emptyList()
                mCurrentList = null
            }else{
                mCurrentList = result as? List<TrafficInfoVo>
            }
        }
    }

    private fun check():String?{
        // Checks run in order of violation code, road section and plate number, and only the first
        // failing message is returned.
        val plateCode = mDataBind.stPlateCode.text.toString()
        if(plateCode.isEmpty())return "请选择违法行为代码"
        if(mCurrentList.isNullOrEmpty())return "请选择违法路段类型"
        val plateNumber = getPlateNbr()
        if(plateNumber.isNullOrEmpty())return "请填写车牌号码"
        return null
    }
}
