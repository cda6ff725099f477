/*
 * Maps key codes to keys, with C1–C4 on multiples of ten and the four directions on 1–4. Any
 * unknown code resolves to UNDEFINED. The companion also builds every pairing of a C key with a
 * direction key for setting up combinations.
 */
package com.tellevan.fusion5.entity.keyborad

enum class KeyBoardEnum(val keycode: Int, val title: String) {
    C1(10, "C1"),
    C2(20, "C2"),
    C3(30, "C3"),
    C4(40, "C4"),
    FIVE_UP(1, "上"),
    FIVE_DOWN(2, "下"),
    FIVE_LEFT(3, "左"),
    FIVE_RIGHT(4, "右"),
    UNDEFINED(-1, "undefined");

    fun toKeyBoardItem(): KeyBoardEntity {
        return KeyBoardEntity(this.keycode, this.title)
    }

    companion object {
        @JvmStatic
        val values: Array<KeyBoardEnum> = values()

        @JvmStatic
        fun fromCode(value: Int): KeyBoardEnum =
            values.firstOrNull { it.keycode == value } ?: UNDEFINED

        @JvmStatic
        fun getKeyBoardCombinationList(): List<Pair<KeyBoardEnum, KeyBoardEnum>> {
            // The range 10..30 picks C1, C2 and C3 but not C4 (40), and 1..9 picks the four
            // directions, so the result holds 3 × 4 = 12 pairs ordered by C key, then direction.
            val keys1 = values.filter { it.keycode in 10..30 }
            val keys2 = values.filter { it.keycode in 1..9 }
            val keyboatdList = mutableListOf<Pair<KeyBoardEnum, KeyBoardEnum>>()
            keys1.forEach { keyboatdkey1 ->
                keys2.forEach { keyboatdkey2 ->
                    keyboatdList.add(Pair(keyboatdkey1, keyboatdkey2))
                }
            }
            return keyboatdList
        }
    }
}
