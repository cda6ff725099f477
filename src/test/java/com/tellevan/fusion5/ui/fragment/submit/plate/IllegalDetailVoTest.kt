package com.tellevan.fusion5.ui.fragment.submit.plate

import org.junit.Assert.assertEquals
import org.junit.Test

/** The labels the case dialog shows, and whose emptiness decides whether the next cascade list loads. */
class IllegalDetailVoTest {

    private fun vo(xzqhName: String?, dlName: String?, type: Int?) = IllegalDetailVo(
        id = 1, xzqh = "330100", xzqhName = xzqhName, dlCode = "D1", dlName = dlName,
        ldCode = "L1", ldName = null, detailedLocation = null, type = type,
        illegalCode = "1039", illegalDescription = null
    )

    @Test
    fun labelsJoinCodeAndNameAndStayEmptyWithoutName() {
        val named = vo("杭州", "中山路", 2)
        assertEquals("330100-杭州", named.getXzqhStr())
        assertEquals("D1-中山路", named.getDlStr())
        assertEquals("", named.getLdStr())
        assertEquals("严管路段", named.getTypeStr())

        val bare = vo(null, null, null)
        assertEquals("", bare.getXzqhStr())
        assertEquals("", bare.getDlStr())
        assertEquals("非严管路段", bare.getTypeStr())
    }
}
