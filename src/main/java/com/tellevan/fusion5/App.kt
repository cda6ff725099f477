/*
 * Sets up process-wide services when the application starts. attachBaseContext installs MultiDex
 * and Helper before anything else. onCreate then publishes the instance and a shared AppViewModel
 * through the companion, registers the LoadSir page states and runs init. init configures toasts,
 * MMKV, logging, update checks, crash handling and the download client in a fixed order, and
 * leaves sound, vibration, DJI preferences, DialogX and Glide setup until the main looper first
 * goes idle. The companion fields are lateinit, so reading them before onCreate assigns them
 * throws.
 */
package com.tellevan.fusion5

import android.app.Application
import android.content.Context
import android.os.Looper
import android.os.MessageQueue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import com.blankj.utilcode.util.LogUtils
import com.cySdkyc.clx.Helper
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.style.IOSStyle
import com.liulishuo.filedownloader.FileDownloader
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.mmkv.MMKV
import com.tellevan.fusion5.api.NaiveSSLContext
import com.tellevan.fusion5.base.loadsir.EmptyCallback
import com.tellevan.fusion5.base.loadsir.ErrorCallback
import com.tellevan.fusion5.base.loadsir.LoadingCallback
import com.tellevan.fusion5.config.AppConfig
import com.tellevan.fusion5.crash.CaocConfig
import com.tellevan.fusion5.crash.CustomActivityOnCrash
import com.tellevan.fusion5.event.AppViewModel
import com.tellevan.fusion5.fileoss.OkHttp3Connection
import com.tellevan.fusion5.manager.AgoraSignManager
import com.tellevan.fusion5.manager.GlideManager
import com.tellevan.fusion5.manager.ProductManager
import com.tellevan.fusion5.ui.activity.SplashActivity
import com.tellevan.fusion5.update.UpdateHttpService
import com.tellevan.fusion5.util.GlobalClickCallbacks
import com.tellevan.fusion5.util.SpUtil
import com.tellevan.fusion5.util.ToastUtil
import com.tellevan.fusion5.util.VibratorPlayer
import com.tellevan.fusion5.util.sound.SoundPoolUtil
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.utils.UpdateUtils
import dji.v5.ux.core.communication.DefaultGlobalPreferences
import dji.v5.ux.core.communication.GlobalPreferencesManager
import dji.v5.ux.core.util.UxSharedPreferencesUtil
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import javax.net.ssl.HttpsURLConnection
import okhttp3.OkHttpClient

class App : Application(), ViewModelStoreOwner {

    /**
     * Java callers reach application through a static getter because of JvmStatic. The setters for
     * the manager and application are private to this class, but appViewModelInstance can be set
     * from anywhere.
     */
    companion object {
        lateinit var mAgoraSignManager: AgoraSignManager
            private set
        lateinit var appViewModelInstance: AppViewModel
        @JvmStatic
        lateinit var application: App
            private set
    }

    /**
     * Runs while the object is constructed, before attachBaseContext and onCreate. Any
     * SmartRefreshLayout inflated later without its own header or footer therefore gets the
     * Classics ones.
     */
    init {
        // 全局设置默认的 Classics 系列 Header 和 Footer
        // Global default Classics header and footer
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            ClassicsHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
            ClassicsFooter(context)
        }
    }

    override fun attachBaseContext(paramContext: Context) {
        super.attachBaseContext(paramContext)
        // This runs in attachBaseContext, not in onCreate, so the extra dex files are loaded
        // before any class inside them is touched.
        MultiDex.install(this)
        Helper.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that code later in onCreate that reads App.application finds it
        // already set.
        application = this
        // The ViewModel is kept in the companion so that the lazy appViewModel in AppKt can return
        // this same instance.
        appViewModelInstance = ViewModelProvider(this, getAppFactory()).get(AppViewModel::class.java)
        // Without a global handler, RxJava rethrows errors it cannot deliver, for example from a
        // disposed stream, and the app crashes. Here they are only printed.
        RxJavaPlugins.setErrorHandler(Consumer { throwable: Throwable ->
            throwable.printStackTrace()
        })
        // Registers the loading, error and empty page states once. Wrappers created afterwards
        // start in the success state.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
        init()
    }

    private fun init() {
        ToastUtil.init(this);
        MMKV.initialize(this)
        GlobalClickCallbacks.init(this)
        // Creates AgoraSignManager near the start of init, so mAgoraSignManager is set before the
        // later steps run.
        this.initIMConfig()
        FileDownloader.setup(this)
        // Logs go to logcat without header or border decoration. The directory only takes effect
        // if setLog2FileSwitch is turned on.
        LogUtils.getConfig().apply {
            setLogHeadSwitch(false).setBorderSwitch(false)
            setLogSwitch(true).setLog2FileSwitch(false)
            setDir(defaultDir + System.getProperty("file.separator") + "AppLog")
        }
        // A missing value reads as 0 and is replaced by 1. Any non-zero value already stored is
        // kept.
        if (SpUtil.getInt("LOG_MODE", 0) == 0) {
            SpUtil.put("LOG_MODE", 1)//未设置日志模式时写入 1
        }
        // Runs once the main thread's queue has nothing to process, which keeps this work off the
        // launch path.
        Looper.myQueue().addIdleHandler(MessageQueue.IdleHandler {
            SoundPoolUtil.getInstance().init(this@App)
            VibratorPlayer.getInstance()//震动
                .init(this)
            // DJI提供的方法
            UxSharedPreferencesUtil.initialize(this)
            // DJI提供的方法
            GlobalPreferencesManager.initialize(DefaultGlobalPreferences(this))
            DialogX.init(this)//初始化DialogX
            DialogX.useHaptic = false//默认情况下，在点击按钮时，DialogX将有触觉反馈，这个设置可以关闭触觉反馈
            DialogX.globalStyle = IOSStyle.style() //全局样式设置为 iOS 样式
            DialogX.DEBUGMODE = false
            GlideManager.setCommonPlaceholder(R.mipmap.icon_loading)//提前设置好图片加载时的占位符
            // Returning false tells the queue to drop this handler, so the block runs only once.
            false
        })
        // Update, crash and network setup run right away: after the idle handler is queued, but
        // before it fires.
        this.initXUpdate()
        this.initCrash()
        handleSSLHandshake()
        ProductManager.startSDKRegistration()
    }

    /**
     * Builds one TLS context and shares its socket factory between the HttpsURLConnection defaults
     * and an OkHttp builder. FileDownloader then opens its connections through that OkHttp client,
     * which replaces the plain FileDownloader.setup made earlier in init. If any step throws, the
     * exception is logged and the steps after it are skipped.
     */
    private fun handleSSLHandshake() {
        try {
            val sc = NaiveSSLContext.getInstance("TLS")
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.socketFactory)
            HttpsURLConnection.setDefaultHostnameVerifier { _, _ -> true }
            val builder = OkHttpClient.Builder()
            val trustManager = NaiveSSLContext.getTrustManager()
            builder.sslSocketFactory(sc.socketFactory, trustManager)
            builder.hostnameVerifier { _, _ -> true }
            // FileDownloader 使用上面配置的 OkHttp 连接
            FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(OkHttp3Connection.Creator(builder)).commit()
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    /**
     * 初始化异常捕获类
     */
    private fun initCrash() {
        // After a crash, an error screen shows the details and a restart button that relaunches
        // SplashActivity. Activity tracking is on, and the crashes are spaced by a 2000 ms
        // minimum.
        CaocConfig.Builder.create()
            .apply {
                backgroundMode(0)
                enabled(true)
                showErrorDetails(true)
                showRestartButton(true)
                trackActivities(true)
                minTimeBetweenCrashesMs(2000)
                restartActivity(SplashActivity::class.java)
            }.apply();
        CustomActivityOnCrash.install(this);
    }

    private fun initXUpdate() {
        XUpdate.get()
            .debug(AppConfig.DEBUG_BODE)//是否打印日志
            .isWifiOnly(false)//是否开启wifi优先模式
            .isGet(true)//使用Get请求方式
            .isAutoMode(false)//是否自动模式
            .param("softwareVersionCode", UpdateUtils.getVersionCode(this))//设置默认请求参数
            .setOnUpdateFailureListener { error ->
                if ((error.code) > 2007) {
                    ToastUtil.showNormal(error.toString())
                }
            }
            .supportSilentInstall(false)//是否支持静默安装
            .setIUpdateHttpService(UpdateHttpService())//实现网络请求功能
            .init(this);
    }

    private fun initIMConfig() {
        mAgoraSignManager = AgoraSignManager(this)
        mAgoraSignManager.init()
    }

    override fun getViewModelStore(): ViewModelStore {
        return ViewModelStore()
    }

    private var mFactory: ViewModelProvider.Factory? = null
    /**
     * The factory is created on the first call and cached in mFactory. Later calls return the same
     * object.
     */
    private fun getAppFactory(): ViewModelProvider.Factory {
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        return mFactory!!
    }
}
