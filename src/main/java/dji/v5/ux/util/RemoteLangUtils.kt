/*
 * Supplies string resources in the language pushed by RemoteServerConfigManager instead of the
 * device locale. init keeps the application context and registers a language observer, and each
 * notification runs onLanguageChanged, which caches a Resources built for that locale. getString
 * reads that cache and falls back to the application resources. Before init it returns an empty
 * string.
 */
package dji.v5.ux.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import dji.open.pilot.base.manager.RemoteLanguage
import dji.open.pilot.client.manager.RemoteServerConfigManager
import dji.v5.utils.common.LogUtils
import java.util.Locale

/**
 * 远程语言工具类，根据 RemoteServerConfigManager 下发的语言设置，提供指定语言的字符串资源。
 *
 * 初始化：
 * 调用 [init] 传入上下文即可自动订阅语言变更。
 */
object RemoteLangUtils {

    private const val TAG = "RemoteLangUtils"

    /** Application 级别的上下文，避免内存泄漏 */
    private var appContext: Context? = null

    /** 当前生效的语言配置，为 null 时表示跟随系统默认语言 */
    private var currentLanguage: RemoteLanguage? = null

    /** 根据当前语言构建的 Resources 缓存 */
    private var langResources: Resources? = null

    /** 语言变更监听 ID */
    private var languageListenerId: Int = -1

    /**
     * 初始化远程语言工具类。
     *
     * @param context 任意上下文，内部会取 applicationContext
     */
    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
        // 若已初始化过，先移除旧监听
        if (languageListenerId != -1) {
            RemoteServerConfigManager.getInstance().removeLanguageObserver(languageListenerId)
        }
        // The returned ID is kept so that a repeated init removes this observer instead of
        // stacking a second one.
        languageListenerId = RemoteServerConfigManager.getInstance().addLanguageObserver { newLang ->
            onLanguageChanged(newLang)
        }
        LogUtils.i(TAG, "RemoteLangUtils initialized")
    }

    /**
     * 获取当前语言的字符串资源。
     *
     * @param resId 字符串资源 ID
     * @return 当前语言下的字符串，若无配置则返回系统默认语言的字符串，找不到时返回空字符串
     */
    @JvmStatic
    fun getString(resId: Int): String {
        // Lookup order is the cached language resources, then the application resources, then an
        // empty string before init, with no lookup at all.
        val req = langResources ?: appContext?.resources ?: return ""
        return try {
            req.getString(resId).also{
                LogUtils.d(TAG, "getString: $resId success:  $it")
            }
        } catch (e: Resources.NotFoundException) {
            LogUtils.e(TAG, "getString: resId not found: $resId, ${e.message}")
            ""
        }
    }

    /**
     * 获取当前生效的语言配置。
     */
    @JvmStatic
    fun getCurrentLanguage(): RemoteLanguage? = currentLanguage

    private fun onLanguageChanged(language: RemoteLanguage?) {
        LogUtils.i(TAG, "onLanguageChanged: ${language?.tag ?: "null(fallback to default resources)"}")
        // A null language clears the applied language so strings come from the default resources.
        if (language == null) {
            currentLanguage = null
            langResources = null
            return
        }
        // This compares identity, so only the same instance skips the rebuild, while an equal but
        // distinct instance still rebuilds.
        if (currentLanguage === language)  return
        currentLanguage = language
        // A null result here makes getString use the default resources.
        langResources = buildLangResources(language.locale)
    }

    private fun buildLangResources(locale: Locale): Resources? {
        val ctx = appContext ?: run {
            LogUtils.e(TAG, "buildLangResources: appContext is null, call init() first")
            return null
        }
        return try {
            // Copying the current configuration keeps the other qualifiers, such as density, and
            // changes only the locale.
            val config = Configuration(ctx.resources.configuration)
            config.setLocale(locale)
            ctx.createConfigurationContext(config).resources
        } catch (e: Exception) {
            LogUtils.e(TAG, "buildLangResources failed for locale=$locale: ${e.message}")
            // On failure the default resources are cached, so strings stay in the system language.
            ctx.resources
        }
    }
}
