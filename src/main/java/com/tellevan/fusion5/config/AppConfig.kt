/*
 * Holds the debug flag and returns the screenshot directory path, creating the folder when it is
 * missing and using internal storage when external files are unavailable.
 */
package com.tellevan.fusion5.config

import com.tellevan.fusion5.App
import java.io.File

object AppConfig {

    //调试输出（XUpdate 日志、调试信息面板、详细错误提示）
    const val DEBUG_BODE = false

    //取证截图目录（应用外部文件目录下的 ScreenShot，不存在时创建）
    @JvmStatic
    fun getScreenShotDir(): String {
        val app = App.application
        val dir = File(app.getExternalFilesDir(null) ?: app.filesDir, "ScreenShot")
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath
    }
}
