/*
 * Binds a sectioned grid of camera media files: header rows carry a title string and an evidence
 * record, and item rows carry a MediaFileCache with its media file. A full bind shows a
 * placeholder or an already cached thumbnail. Missing thumbnails are pulled from the camera only
 * during the payload bind, which emitVisibleItems triggers for on-screen positions after scrolling
 * settles. The thumbnail view's tag holds the cache id, so late callbacks can tell whether the
 * holder still shows that file. Selection lives in each cache's isSelect plus the adapter-wide
 * selectionMode, and the removal helpers locate a section by its evidence record's startTime.
 */
package com.tellevan.fusion5.ui.adapter

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellevan.fusion5.R
import com.tellevan.fusion5.entity.db.MediaFileCacheRepository
import com.tellevan.fusion5.entity.media.MediaFileCache
import com.tellevan.fusion5.entity.media.MediaSection
import com.tellevan.fusion5.util.CommonAnimalUtil
import com.tellevan.fusion5.util.formatTimes

import dji.sdk.keyvalue.value.camera.MediaFileType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.utils.common.ContextUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaPlateListAdapter constructor(val repository: MediaFileCacheRepository) :
    BaseSectionQuickAdapter<MediaSection, BaseViewHolder>(R.layout.item_photo_select_title, null) {

    /**
     * Read only while binding items, so after changing it the list must be rebound before the
     * selection icons appear or hide.
     */
    var selectionMode: Boolean = false

    /**
     * The header layout goes to the superclass and the item layout is set here; the registered ids
     * are the child views whose taps reach the adapter's child click listener.
     */
    init {
        addChildClickViewIds(R.id.iv_group_select)
        setNormalLayout(R.layout.item_mediafile_list)
        addChildClickViewIds(R.id.iv_thumbnail)
        addChildClickViewIds(R.id.right_top_icon)
        addChildClickViewIds(R.id.cl_plateNbr)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    emitVisibleItems()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // RecyclerView reports a zero-offset scroll when the visible range is recomputed
                // without a user scroll, such as after new data is laid out; the 500 ms wait lets
                // the views settle before visible items are measured.
                if (dx == 0 && dy == 0 && data.size != 0) {
                    MainScope().launch(Dispatchers.IO) {
                        delay(500)
                        withContext(Dispatchers.Main) {
                            emitVisibleItems()
                        }
                    }

                }

            }
        })
    }

    /**
     * Refreshes only rows that are actually on screen, using a payload bind, so thumbnail pulls
     * happen for visible files only. It does nothing unless the layout manager is a
     * GridLayoutManager. On an empty grid both positions are -1, and the single iteration finds no
     * view, so nothing is notified.
     */
    fun emitVisibleItems() {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            val visibleItemRange = mutableListOf<Int>()
            for (position in firstVisibleItemPosition..lastVisibleItemPosition) {
                val itemView = layoutManager.findViewByPosition(position)
                val visibleRect = Rect()
                val visible = itemView?.getGlobalVisibleRect(visibleRect) ?: false

                // 判断当前 item 是否至少有一部分在屏幕范围内
                if (visible) {
                    visibleItemRange.add(position)
                }
            }
            visibleItemRange.forEach {
                // A non-empty payload routes the bind to the three-argument convert instead of a
                // full rebind; header positions are included but return early there.
                notifyItemChanged(it,Any())
            }
        }
    }

    /**
     * For type 2 and for a null evidence record, tvVioCode is not rewritten, so a recycled header
     * view keeps whatever text it last showed.
     */
    override fun convertHeader(holder: BaseViewHolder, item: MediaSection) {
        val header = item.`object` as String
        holder.setText(R.id.photoTitle, header)
        item.evidenceRecord?.let {
            when (it.type) {
                1 -> {
                    holder.setText(R.id.tvVioCode, it.vioDes)
                    holder.setText(R.id.tv_plateNbr, "车牌号:${it.plateNbr}")
                    holder.setGone(R.id.cl_plateNbr, false)
                }
                2 -> {
                    holder.setGone(R.id.cl_plateNbr, true)
                }
                else -> {
                    holder.setText(R.id.tvVioCode, it.vioDes)
                    holder.setGone(R.id.cl_plateNbr, true)
                }
            }
        }

        /**
         * 更新header选中状态
         */
        val selected = item.mediaList?.all { it.isSelect } ?: false
        // An empty media list makes all() true, so the header shows as selected; a null list shows
        // as unselected.
        holder.getView<ImageView>(R.id.iv_group_select).isSelected = selected

    }

    /**
     * The tag is set before anything else so that pending camera callbacks from this holder's
     * previous file fail their id check.
     */
    override fun convert(holder: BaseViewHolder, bean: MediaSection) {
        val cache = bean.`object` as MediaFileCache
        holder.getView<ImageView>(R.id.iv_thumbnail).tag = cache.id

        // The placeholder is set first so a recycled view never shows the previous file's bitmap
        // when this file has no cached thumbnail.
        holder.setImageDrawable(
            R.id.iv_thumbnail,
            ContextCompat.getDrawable(
                ContextUtil.getContext(),
                R.drawable.picture_image_placeholder
            )
        )

        // Throws if the cache has no media file.
        val mediaFile = cache.mediaFile!!
        if (cache.fileType == MediaFileType.MP4) {
            // Integer division drops the remainder, for example 61500 becomes 61 before
            // formatting; non-video files clear the label.
            holder.setText(
                R.id.tv_media_info,
                (mediaFile.getDuration() / 1000).formatTimes()
            )
        } else {
            holder.setText(R.id.tv_media_info, "")
        }

        mediaFile.thumbNail?.let {
            holder.setImageBitmap(R.id.iv_thumbnail, it)
        }

        // The badge is hidden until the file is downloaded, then shows one of two icons depending
        // on the upload flag.
        if (!cache.download) {
            holder.setVisible(R.id.left_top_icon, false)
        } else {
            holder.setVisible(R.id.left_top_icon, true)
            if (cache.upload) {
                holder.setImageResource(
                    R.id.left_top_icon,
                    R.mipmap.icon_phpto_album_upload_success
                )
            } else {
                holder.setImageResource(R.id.left_top_icon, R.mipmap.icon_phpto_album_upload_normal)
            }
        }

        updateSelection(
            holder.getView<View>(R.id.right_top_icon),
            selectionMode,
            cache.isSelect
        )
    }

    /**
     * The spring animation is started on every bind, full or payload-free, whatever the selection
     * value.
     */
    private fun updateSelection(
        rightTopIcon: View,
        selectionMode: Boolean,
        select: Boolean
    ) {
        rightTopIcon.visibility = if (selectionMode) View.VISIBLE else View.GONE
        rightTopIcon.isSelected = select
        CommonAnimalUtil.springView(rightTopIcon, DynamicAnimation.SCALE_X, 1.1f)
    }

    override fun convert(holder: BaseViewHolder, bean: MediaSection, payloads: List<Any>) {
        super.convert(holder, bean, payloads)
        // Header rows carry a String, so they get no thumbnail handling.
        if (bean.`object` !is MediaFileCache) return
        val cache = bean.`object` as MediaFileCache
        val mediaFile = cache.mediaFile!!
        if (mediaFile.thumbNail != null) {
            holder.setImageBitmap(R.id.iv_thumbnail, mediaFile.thumbNail)
        } else {
            // The callback can arrive off the main thread, so both outcomes are posted to the main
            // thread before the view is touched.
            mediaFile.pullThumbnailFromCamera(object :
                CommonCallbacks.CompletionCallbackWithParam<Bitmap> {
                override fun onSuccess(t: Bitmap) {
                    AndroidSchedulers.mainThread().scheduleDirect {
                        // the holder may have been rebound to another file meanwhile
                        if (holder.getView<ImageView>(R.id.iv_thumbnail).tag == cache.id) {
                            holder.setImageBitmap(R.id.iv_thumbnail, t)
                        }
                    }
                }

                override fun onFailure(error: IDJIError) {
                    AndroidSchedulers.mainThread().scheduleDirect {
                        // The placeholder is shown on failure only if the holder still belongs to
                        // the same file.
                        if (holder.getView<ImageView>(R.id.iv_thumbnail).tag == cache.id) {
                            holder.setImageDrawable(
                                R.id.iv_thumbnail,
                                ContextCompat.getDrawable(
                                    ContextUtil.getContext(),
                                    R.drawable.picture_image_placeholder
                                )
                            )
                        }
                    }

                }
            })
        }
    }

    /**
     * Removes the given caches from the section whose header startTime matches, and drops the
     * header if its list becomes empty. The scan does not stop at the first match, so the last
     * matching header wins. Items are matched with ==, and for each cache only the first equal row
     * after the header is removed, searching to the end of data.
     */
    fun removeMediaCacheList(
        mediaCacheList: ArrayList<MediaFileCache>,
        startTime: Long
    ) {
        var section: MediaSection? = null
        var position = -1
        data.forEachIndexed { index, mediaSection ->
            if (mediaSection.isHeader) {
                mediaSection.evidenceRecord?.run {
                    if (startTime == this.startTime) {
                        section = mediaSection
                        position = index
                    }
                }
            }
        }
        // No matching header means no change and no refresh.
        if (section == null) return

        mediaCacheList.forEach { eachCache ->
            section!!.mediaList?.remove(eachCache)

            for (i in position + 1 until data.size) {
                if (!data[i].isHeader) {
                    val temp = (data[i].`object` as MediaFileCache)
                    if (temp == eachCache) {
                        data.removeAt(i)
                        break
                    }
                }
            }
        }
        section!!.mediaList?.run {
            if (this.isEmpty()) {
                // The header index is still valid because only rows after it were removed. For
                // example, with a header at 3 and items at 4 and 5, removing both leaves the
                // header at 3 to be dropped.
                data.removeAt(position)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Removes a whole section: every row equal to one of its media entries, then the header. It
     * returns the section with its mediaList untouched, or null if no header's startTime matches.
     */
    fun removeMediaCacheList2(
        startTime: Long
    ): MediaSection? {
        var section: MediaSection? = null
        var position = -1
        data.forEachIndexed { index, mediaSection ->
            if (mediaSection.isHeader) {
                mediaSection.evidenceRecord?.run {
                    if (startTime == this.startTime) {
                        section = mediaSection
                        position = index
                    }
                }
            }
        }
        if (section == null) return null

        section?.mediaList?.forEach { eachCache ->

            for (i in position + 1 until data.size) {
                if (!data[i].isHeader) {
                    val temp = (data[i].`object` as MediaFileCache)
                    if (temp == eachCache) {
                        data.removeAt(i)
                        break
                    }
                }
            }
        }
        // The header is removed last so that its index stays correct during the item removals.
        data.removeAt(position)
        notifyDataSetChanged()
        return section
    }

    /**
     * A full refresh is used so that headers also recompute their group-select state.
     */
    fun setSelectAll(select: Boolean) {
        getMediaList().forEach {
            it.isSelect = select
        }
        notifyDataSetChanged()
    }

    /**
     * Builds a new list on each call, so selectList and isAllSelect each scan all of data every
     * time they are read.
     */
    private fun getMediaList() = data.mapNotNull {
        if (it.isHeader) {
            null
        } else {
            it.`object` as MediaFileCache
        }
    }

    val selectList get() = getMediaList().filter { it.isSelect }

    /**
     * True when there are no media rows at all.
     */
    val isAllSelect get() = getMediaList().all { it.isSelect }
}
