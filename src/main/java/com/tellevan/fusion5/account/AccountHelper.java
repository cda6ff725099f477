/*
 * Keeps the signed-in session both in memory and in key-value preferences through SpUtil. The
 * stored data covers the token, user info, RSA key, flight record id, the current company and
 * action selection, and SMS countdown start times. Each getter returns its in-memory field first
 * and, when that is empty, reads the stored string or Gson JSON and caches it. Each setter updates
 * the field and writes the value back, so memory and store stay in step. Logout clears the token,
 * ends voice signalling and clears the aircraft plate selection cache. setUserInfo also rewrites
 * the company selection from the user's dept.
 */
package com.tellevan.fusion5.account;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.tellevan.fusion5.App;
import com.tellevan.fusion5.entity.account.CompanyActionSp;
import com.tellevan.fusion5.entity.account.CompanySp;
import com.tellevan.fusion5.entity.account.CompanyVo;
import com.tellevan.fusion5.entity.account.DeptVo;
import com.tellevan.fusion5.entity.account.UserInfoVo;
import com.tellevan.fusion5.helper.AircraftCacheHelper;
import com.tellevan.fusion5.ui.activity.LoginActivity;
import com.tellevan.fusion5.ui.activity.SplashActivity;
import com.tellevan.fusion5.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class AccountHelper {

    private AccountHelper() {
    }

    /**
     * Holder idiom: the instance is created on the first use of getInstance() or instance, and JVM
     * class initialization makes that creation happen once.
     */
    private static class Holder {
        private static final AccountHelper instance = new AccountHelper();
    }

    /**
     * The public field and getInstance() return the same Holder instance, and the private
     * constructor keeps any other instance from being made.
     */
    public static final AccountHelper instance = Holder.instance;

    public static AccountHelper getInstance() {
        return Holder.instance;
    }

    /**
     * These are the preference keys under which the setters below store JSON or plain strings, so
     * changing one leaves earlier data under the old key unread.
     */
    private final String LOGIN_TOKEN_TAG = "token_info";
    private final String LOGIN_USER_INFO_TAG = "user_info";
    private final String LOGIN_USER_COMPANY_TAG = "user_company_info";
    private final String PREF_KEY_FLY_RECORD_ID = "user_fly_record_id";

    /**
     * These are in-memory copies of stored values; null means not loaded yet or logged out, and
     * the getters fill them lazily from preferences.
     */
    private TokenInfo tokenInfo;
    private UserInfoVo userInfoVo;
    /**
     * An empty string means not loaded, so getRsaKey reads the store again on every call while the
     * key stays empty.
     */
    private String rsaKey = "";

    public String getRsaKey() {
        if (rsaKey.length() == 0) {
            rsaKey = SpUtil.INSTANCE.getString("STRING_RSA_KEY","");
        }
        return rsaKey;
    }

    /**
     * Writes to memory and preferences, and returns this so calls can be chained.
     */
    public AccountHelper setRsaKey(String rsaKey) {
        this.rsaKey = rsaKey;
        SpUtil.INSTANCE.put("STRING_RSA_KEY",rsaKey);
        return this;
    }

    /**
     * Returns true when a token is cached or any non-empty token string is stored; the stored JSON
     * is not parsed here.
     */
    public boolean isLogin() {
        if (tokenInfo != null) {
            return true;
        }
        String str = SpUtil.INSTANCE.getString(LOGIN_TOKEN_TAG,"");
        return !StringUtils.isEmpty(str);
    }

    /**
     * 将登录成功的Token保存至本地
     */
    public void login(TokenInfo info) {
        tokenInfo = info;
        // A null info stores an empty string, so isLogin() afterwards returns false.
        SpUtil.INSTANCE.put(LOGIN_TOKEN_TAG, info == null ? "" : new Gson().toJson(tokenInfo));

    }

    /**
     * 注销：清空本地Token，断开语音连接并清空缓存
     */
    public void logout() {
        // Clearing both memory and store makes isLogin() false and getToken() return an empty
        // string.
        tokenInfo = null;
        SpUtil.INSTANCE.put(LOGIN_TOKEN_TAG, "");
        // disConnectVoiceConnect catches its own exceptions, so the cache clear below still runs.
        disConnectVoiceConnect();
        //取消连接有关信息缓存page页
        AircraftCacheHelper.Companion.getInstance().getPlateSelInfo().clear();
    }

    /**
     * 跳转登录页
     */
    public void skipLogin() {
        Intent intent = new Intent(App.getApplication(), LoginActivity.class);
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // drops the existing task so back navigation cannot return to earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        App.getApplication().startActivity(intent);
    }

    /**
     * 重新进入启动页
     */
    public void reStart() {
        Intent intent = new Intent(App.getApplication(), SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        App.getApplication().startActivity(intent);
    }

    /**
     * 注销并跳转登录页
     */
    public void logoutAndSkipLogin() {
        // Logout runs first, so the login screen opens with no token in memory or store.
        logout();
        skipLogin();
    }

    /**
     * 将用户信息保存至本地
     */
    public void setUserInfo(UserInfoVo vo) {
        // vo must be non-null; the company selection is rewritten from its dept first, and with no
        // dept both company id and name become empty strings.
        DeptVo deptVo = vo.getDept();
        if (deptVo != null) {
            setCompanyInfo(deptVo.getId(), deptVo.getName());
        } else {
            setCompanyInfo("", "");
        }
        userInfoVo = vo;
        SpUtil.INSTANCE.put(LOGIN_USER_INFO_TAG, new Gson().toJson(userInfoVo));
    }

    /**
     * 刷新token方法
     *
     * @param access_token 刷新token
     */
    public void setUserToken(String access_token) {
        // Only a token already in memory is updated; if none is cached, nothing is written and the
        // stored token stays as it was.
        if (tokenInfo == null) {
            return;
        }
        tokenInfo.setAccessToken(access_token);
        SpUtil.INSTANCE.put(LOGIN_TOKEN_TAG, tokenInfo == null ? "" : new Gson().toJson(tokenInfo));
    }

    /**
     * Returns null when nothing is stored; otherwise it parses and caches the stored JSON once.
     */
    public UserInfoVo getUserInfoVo() {
        if (userInfoVo == null) {
            String str = SpUtil.INSTANCE.getString(LOGIN_USER_INFO_TAG,"");
            if (str.isEmpty()) {
                return null;
            }
            userInfoVo = new Gson().fromJson(str, UserInfoVo.class);
        }
        return userInfoVo;
    }

    /**
     * Behaves the same as getUserInfoVo and shares the same cache.
     */
    public UserInfoVo getUser() {
        if (userInfoVo == null) {
            String str = SpUtil.INSTANCE.getString(LOGIN_USER_INFO_TAG,"");
            if (str.isEmpty()) {
                return null;
            }
            userInfoVo = new Gson().fromJson(str, UserInfoVo.class);
        }
        return userInfoVo;
    }

    @Deprecated
    public List<CompanyVo> getCompanyList() {
        return new ArrayList<>();
    }


    /**
     * Returns null when no token string is stored.
     */
    public TokenInfo getTokenInfo() {
        if (tokenInfo == null) {
            String str = SpUtil.INSTANCE.getString(LOGIN_TOKEN_TAG,"");
            if (str.isEmpty()) {
                return null;
            }
            tokenInfo = new Gson().fromJson(str, TokenInfo.class);
        }
        return tokenInfo;
    }

    /**
     * Returns an empty string rather than null when nothing is stored; otherwise it returns the
     * access token of the cached or freshly parsed TokenInfo.
     */
    public String getToken() {
        if (tokenInfo == null) {
            String str = SpUtil.INSTANCE.getString(LOGIN_TOKEN_TAG,"");
            if (str.isEmpty()) {
                return "";
            }
            tokenInfo = new Gson().fromJson(str, TokenInfo.class);
        }
        return tokenInfo.getAccessToken();
    }

    /**
     * An empty string means unset and makes getFlyRecordId read the store again.
     */
    private String flyRecordId;

    /**
     * 设置飞行记录ID
     */
    public void setFlyRecordId(String id) {
        // Null is normalized to an empty string, so this key never stores null.
        if (id == null) {
            flyRecordId = "";
        } else {
            flyRecordId = id;
        }
        SpUtil.INSTANCE.put(PREF_KEY_FLY_RECORD_ID, flyRecordId);
    }

    /**
     * 获取飞行记录ID
     */
    public String getFlyRecordId() {
        // While the cache is empty, the store is read on each call, and a null result from the
        // store becomes an empty string.
        if (TextUtils.isEmpty(flyRecordId)) {
            flyRecordId = SpUtil.INSTANCE.getString(PREF_KEY_FLY_RECORD_ID);
            if (flyRecordId == null) {
                flyRecordId = "";
            }
            return flyRecordId;
        }
        return flyRecordId;
    }

    /**
     * 断开语音连接
     */
    public void disConnectVoiceConnect() {
        // Failures are logged and swallowed, so logout never stops at the voice step.
        try {
            //退出声网信令
            App.Companion.getMAgoraSignManager().logout();
        } catch (Exception e) {
            Log.e("AccountHelper", "Voice signalling logout failed", e);
        }
    }

    /**
     * Reads the cached CompanyActionSp, changes it, and writes it back: it sets the current
     * company id, copies id and name into the current CompanySp, then persists the whole object.
     */
    public void setCompanyInfo(String companyId, String companyName) {
        CompanyActionSp companyActionSp = getCompanyActionSp();
        companyActionSp.setCurrentCompanyId(companyId);
        CompanySp companySp = companyActionSp.getCurrentCompanySp();
        companySp.setCompanyId(companyId);
        companySp.setCompanyName(companyName);
        companyActionSp.setCurrentCompanySp(companySp);
        setCompanyActionSp(companyActionSp);
    }

    /**
     * Removes the current CompanySp, clears the current company id, and persists the result.
     */
    public void exitCompany() {
        CompanyActionSp companyActionSp = getCompanyActionSp();
        companyActionSp.removeCompanySp();
        companyActionSp.setCurrentCompanyId("");
        setCompanyActionSp(companyActionSp);
    }

    /**
     * Changes only the action fields of the current CompanySp and leaves the company id untouched.
     */
    public void setActionInfo(String actionId, String actionName) {
        CompanyActionSp companyActionSp = getCompanyActionSp();
        CompanySp companySp = companyActionSp.getCurrentCompanySp();
        companySp.setActionId(actionId);
        companySp.setActionName(actionName);
        companyActionSp.setCurrentCompanySp(companySp);
        setCompanyActionSp(companyActionSp);
    }

    private CompanyActionSp companyActionSp;

    /**
     * Loads lazily, and an empty store yields a fresh default CompanyActionSp, so the getters
     * below get a non-null object here.
     */
    public CompanyActionSp getCompanyActionSp() {
        if (companyActionSp == null) {
            String str = SpUtil.INSTANCE.getString(LOGIN_USER_COMPANY_TAG,"");
            if (TextUtils.isEmpty(str)) {
                companyActionSp = new CompanyActionSp();
            } else {
                companyActionSp = new Gson().fromJson(str, CompanyActionSp.class);
            }
        }
        return companyActionSp;
    }

    /**
     * A null argument is replaced with a new object, so the cache and the stored JSON never hold
     * null.
     */
    public void setCompanyActionSp(CompanyActionSp sp) {
        if (sp == null) {
            sp = new CompanyActionSp();
        }
        companyActionSp = sp;
        SpUtil.INSTANCE.put(LOGIN_USER_COMPANY_TAG, new Gson().toJson(companyActionSp));
    }

    public String getCompanyId() {
        CompanyActionSp companyActionSp = getCompanyActionSp();
        return companyActionSp.getCurrentCompanyId();
    }

    public String getActionId() {
        CompanyActionSp companyActionSp = getCompanyActionSp();
        return companyActionSp.getCurrentCompanySp().getActionId();
    }

    public String getActionName() {
        CompanyActionSp companyActionSp = getCompanyActionSp();
        return companyActionSp.getCurrentCompanySp().getActionName();
    }

    public String getCompanyName() {
        CompanyActionSp companyActionSp = getCompanyActionSp();
        return companyActionSp.getCurrentCompanySp().getCompanyName();
    }

    /**
     * Gives each SMS type its own key so each flow keeps a separate countdown: 0 is register, 1 is
     * forgot password, 2 is change phone, and any other value shares one generic key.
     */
    private String getKeyFromSMSType(int type) {
        String key;
        switch (type) {
            case 0:
                key = "registerCountdownTime";
                break;
            case 1:
                key = "forgetPasswordCountdownTime";
                break;
            case 2:
                key = "changePhoneCountdownTime";
                break;
            default:
                key = "countdownTime";
                break;
        }
        return key;
    }

    /**
     * Stores the countdown start time in milliseconds, which getCountdownTime measures against the
     * current time.
     */
    public void setCountdownTime(long countStartTime, int type) {
        String key = getKeyFromSMSType(type);
        SpUtil.INSTANCE.put(key, countStartTime);
    }

    /**
     * Returns the milliseconds left in a 60-second countdown. For example, a start stored 20000 ms
     * ago gives 60000 - 20000 = 40000, and 60000 ms or more elapsed gives the full 60000.
     */
    public long getCountdownTime(int type) {
        String key = getKeyFromSMSType(type);
        long currentTime = System.currentTimeMillis();
        // A missing key defaults to now, and the equality check below then returns the full 60000.
        long countStartTime = SpUtil.INSTANCE.getLong(key, currentTime);
        if (currentTime == countStartTime) {
            return 60000L;
        }
        long countDaley = currentTime - countStartTime;
        if (countDaley >= 60000L) {
            return 60000L;
        }
        long leftTime;
        leftTime = 60000L - countDaley;
        return leftTime;
    }
}
