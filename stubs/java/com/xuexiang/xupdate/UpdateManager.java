// Stand-in for XUpdate's UpdateManager: one update run through the registered IUpdateHttpService (check, download), the IUpdateParser and the IUpdatePrompter.
package com.xuexiang.xupdate;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.logs.UpdateLog;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

public class UpdateManager implements IUpdateProxy {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private Context context;
    private final Map<String, Object> params;
    private final IUpdateHttpService httpService;
    private final IUpdateParser parser;
    private final IUpdatePrompter prompter;
    private final PromptEntity promptEntity;
    private UpdateEntity updateEntity;
    private OnFileDownloadListener downloadListener;

    UpdateManager(Builder builder) {
        context = builder.context;
        params = builder.params;
        httpService = builder.httpService;
        parser = builder.parser;
        prompter = builder.prompter;
        promptEntity = builder.promptEntity;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getUrl() {
        return updateEntity != null ? updateEntity.getDownloadUrl() : "";
    }

    @Override
    public void update() {
        UpdateLog.d("XUpdate.update() params:" + params);
        // Nothing here refuses a second run while one is going; XUpdate itself fails such a call
        // with its code 2003.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps == null) {
            fail(new UpdateError(UpdateError.CHECK_NO_NETWORK));
        } else if (XUpdate.get().isWifiOnly && !caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            fail(new UpdateError(UpdateError.CHECK_NO_WIFI));
        } else {
            httpService.checkVersion(params, new IUpdateHttpService.Callback() {
                @Override
                public void onSuccess(String result) {
                    MAIN.post(() -> parse(result));
                }

                @Override
                public void onError(Throwable throwable) {
                    fail(new UpdateError(UpdateError.CHECK_NET_REQUEST, throwable.getMessage()));
                }
            });
        }
    }

    private void parse(String json) {
        if (TextUtils.isEmpty(json)) {
            fail(new UpdateError(UpdateError.CHECK_JSON_EMPTY));
            return;
        }
        try {
            if (parser.isAsyncParser()) parser.parseJson(json, entity -> MAIN.post(() -> found(entity, json)));
            else found(parser.parseJson(json), json);
        } catch (Exception e) {
            fail(new UpdateError(UpdateError.CHECK_PARSE, e.getMessage()));
        }
    }

    private void found(UpdateEntity entity, String json) {
        if (entity == null) {
            fail(new UpdateError(UpdateError.CHECK_PARSE, "json:" + json));
        } else if (!entity.isHasUpdate()) {
            fail(new UpdateError(UpdateError.CHECK_NO_NEW_VERSION));
        } else if (entity.isIgnorable() && UpdateUtils.isIgnoreVersion(context, entity.getVersionName())) {
            fail(new UpdateError(UpdateError.CHECK_IGNORED_VERSION));
        } else {
            updateEntity = entity;
            if (entity.isSilent() || XUpdate.get().isAutoMode) startDownload(entity, null);
            else prompter.showPrompt(entity, this, promptEntity);
        }
    }

    /** Downloads into the cache's xupdate folder; at the end the apk is installed if the entity asks so and the listener agrees. */
    @Override
    public void startDownload(UpdateEntity entity, OnFileDownloadListener listener) {
        updateEntity = entity;
        downloadListener = listener;
        String url = entity.getDownloadUrl();
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        String name = url.substring(url.lastIndexOf('/') + 1);
        if (!name.endsWith(".apk")) name = "temp_" + System.currentTimeMillis() + ".apk";
        // The download goes straight through the http service's download call, with no download
        // service or notification, unlike XUpdate, which downloads in its own service.
        httpService.download(url, new File(base, "xupdate").getAbsolutePath(), name, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                if (downloadListener != null) downloadListener.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                if (downloadListener != null) downloadListener.onProgress(progress, total);
            }

            @Override
            public void onSuccess(File file) {
                boolean install = downloadListener == null || downloadListener.onCompleted(file);
                if (install && entity.isAutoInstall()) install(file, entity.getMd5());
            }

            @Override
            public void onError(Throwable throwable) {
                if (downloadListener != null) downloadListener.onError(throwable);
                fail(new UpdateError(UpdateError.DOWNLOAD_FAILED, throwable.getMessage()));
            }
        });
    }

    private void install(File apk, String md5) {
        try {
            if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(md5Of(apk))) {
                fail(new UpdateError(UpdateError.INSTALL_FAILED, "md5 mismatch: " + apk));
                return;
            }
            String authority = context.getPackageName() + ".updateFileProvider";
            Uri uri = context.getPackageManager().resolveContentProvider(authority, 0) != null
                    ? FileProvider.getUriForFile(context, authority, apk) : Uri.fromFile(apk);
            context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (Exception e) {
            fail(new UpdateError(UpdateError.INSTALL_FAILED, e.getMessage()));
        }
    }

    private static String md5Of(File file) throws Exception {
        MessageDigest md = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) md.update(buf, 0, n);
        }
        return String.format("%032x", new BigInteger(1, md.digest()));
    }

    /** The download goes on without the prompt's listener; the apk is still installed at the end. */
    @Override
    public void backgroundDownload() {
        downloadListener = null;
    }

    @Override
    public void cancelDownload() {
        downloadListener = null;
        httpService.cancelDownload(getUrl());
    }

    @Override
    public void onDestroy() {
        downloadListener = null;
    }

    private static void fail(UpdateError error) {
        if (Looper.myLooper() == Looper.getMainLooper()) XUpdate.onUpdateError(error);
        else MAIN.post(() -> XUpdate.onUpdateError(error));
    }

    public static class Builder {
        final Context context;
        final Map<String, Object> params = new TreeMap<>(XUpdate.get().params);
        final IUpdateHttpService httpService = XUpdate.get().updateHttpService;
        IUpdateParser parser;
        IUpdatePrompter prompter;
        final PromptEntity promptEntity = new PromptEntity();

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateParser(IUpdateParser updateParser) {
            parser = updateParser;
            return this;
        }

        public Builder updatePrompter(IUpdatePrompter updatePrompter) {
            prompter = updatePrompter;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }

        public void update() {
            build().update();
        }
    }
}
