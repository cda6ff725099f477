/*
 * Lists assignable key functions, each with a numeric code, a group name, a display title and an
 * availability flag. The companion looks entries up by code or title among available ones only,
 * falling back to UNDEFINED. Grouping by type draws on the full set instead.
 */
package com.tellevan.fusion5.entity.keyborad

enum class KeyFunctionEnum(val value: Int, val type: String, val title: String, val available: Boolean) {
    ZOOM_IN(1, "相机", "放大", true),
    ZOOM_OUT(2, "相机", "缩小", true),
    EV_ADD(3, "相机", "增加ev值", true),
    EV_REDUCE(4, "相机", "减少ev值", true),
    FOCUS_TARGET(5, "相机", "中央点对焦", true),
    PIP(6, "相机", "切换红外显示模式", true),
    WIDE(7, "相机", "广角/变焦画面切换", true),
    THERMAL(8, "相机", "红外/可见光画面切换", true),
    GIMBAL_RECENTER(9, "云台", "云台回中", true),
    GIMBAL_DOWN(10, "云台", "云台向下", false),
    GIMBAL_ONLY_PITCH(11, "云台", "云台俯仰回中", true),
    GIMBAL_PITCH_DOWN(12, "云台", "云台俯仰向下", false),
    GIMBAL_ONLY_YAW(13, "云台", "云台偏航角回中", true),
    NAVIGATION_LED(14, "飞控", "夜航灯开启/关闭", true),
    ALL_LED(15, "飞控", "隐蔽模式开启/关闭", true),
    HOME_AIRCRAFT(16, "飞控", "更新HOME点（当前飞行器位置）", true),
    HOME_HANDSET(17, "飞控", "更新HOME点（当前遥控器位置）", true),
    CAMERA_SWAP_SECONDARY(18, "APP", "辅画面视频源切换", true),
    CAMERA_SWAP_MAP(19, "APP", "地图/图传画面切换", true),
    CAMERA_SCROLL_ZOOM(20, "c4", "变焦", true),
    CAMERA_SCROLL_EV(21, "c4", "EV调节", true),
    THROWER_LOCK(22, "psdk", "解锁/锁定", true),
    THROWER_THROW(23, "psdk", "抛投", true),
    THROWER_THROW_ALL(24, "psdk", "一键全抛", true),
    UNDEFINED(0, "undefined", "未定义", true);

    /**
     * True when every bit of value is also set in excludeItems: with excludeItems 7, values 1
     * through 7 match and 8 does not, and UNDEFINED (0) always matches.
     */
    fun isItemExcluded(excludeItems: Int): Boolean {
        return excludeItems and value == value
    }

    companion object {
        /**
         * GIMBAL_DOWN and GIMBAL_PITCH_DOWN are dropped here, so fromCode(10) and fromCode(12)
         * return UNDEFINED.
         */
        @JvmStatic
        val values: List<KeyFunctionEnum> = values().filter { it.available }

        @JvmStatic
        fun fromCode(value: Int): KeyFunctionEnum = values.firstOrNull { it.value == value } ?: UNDEFINED

        @JvmStatic
        fun fromTitle(title: String): KeyFunctionEnum = values.firstOrNull { it.title == title } ?: UNDEFINED

        /**
         * values() here is the enum's full array rather than the filtered list, so unavailable
         * entries are included.
         */
        @JvmStatic
        fun getTypeMap(typeName: String): List<KeyFunctionEnum> = values().filter { it.type == typeName }
    }
}
