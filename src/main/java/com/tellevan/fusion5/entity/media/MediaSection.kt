package com.tellevan.fusion5.entity.media

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * A header holds its title String in `object`, an item its MediaFileCache.
 */
class MediaSection(override val isHeader: Boolean, val `object`: Any) : SectionEntity {
    var mediaList: MutableList<MediaFileCache>? = null
    var evidenceRecord: EvidenceRecord? = null
}
