/*
 * Turns the update-check JSON into an XUpdate UpdateEntity by comparing the server's version code
 * with the installed app's version code. Both parseJson entry points go through getParseResult, so
 * they produce the same entity; the callback form hands it straight on. The flag given at
 * construction decides whether a no-update result also shows a toast.
 */
package com.tellevan.fusion5.update;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tellevan.fusion5.App;
import com.tellevan.fusion5.R;
import com.tellevan.fusion5.entity.update.AppVersionVo;
import com.tellevan.fusion5.manager.LoggerManager;
import com.tellevan.fusion5.util.ToastUtil;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.utils.UpdateUtils;

public class UpdateParser implements IUpdateParser {
    private static final String TAG = "UpdateParser";
    private Boolean isToast = false;

    public UpdateParser() {
        this(false);
    }

    public UpdateParser(Boolean isToast) {
        this.isToast = isToast;
    }

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        return getParseResult(json);
    }

    /**
     * Malformed JSON is logged, and the JsonSyntaxException is rethrown to the caller instead of
     * becoming a no-update result.
     */
    private UpdateEntity getParseResult(String json) {
        try {
            AppVersionVo appVersionVo = new Gson().fromJson(json, AppVersionVo.class);
            int versionCode = UpdateUtils.getVersionCode(App.getApplication());
            UpdateEntity updateEntity = new UpdateEntity();
            // An equal or older server version counts as no update: installed 42 against server 42
            // gives hasUpdate false.
            if (versionCode >= appVersionVo.getSoftwareVersionCode()) {
                if (isToast) {
                    ToastUtil.showNormal(R.string.xupdate_error_check_no_new_version);
                }
                updateEntity.setHasUpdate(false);
            } else {
                updateEntity
                        .setHasUpdate(true)
                        .setIsIgnorable(false)
                        .setForce(appVersionVo.getForcedUpdate() == 0)
                        .setVersionCode(appVersionVo.getSoftwareVersionCode())
                        .setVersionName(appVersionVo.getVersionCode())
                        .setIsAutoInstall(true)
                        .setIsSilent(false)
                        .setUpdateContent(appVersionVo.getLog())
                        .setDownloadUrl(appVersionVo.getUrl())
                        .setMd5("")
                        .setSize((long) (appVersionVo.getSize() * 1024.0));
            }
            return updateEntity;
        } catch (JsonSyntaxException e) {
            LoggerManager.e(TAG, "AppVersionVo解析有误:" + e.getMessage());
            throw e;
        }
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        callback.onParseResult(getParseResult(json));
    }

    @Override
    public boolean isAsyncParser() {
        return false;
    }
}
