// Stand-in for XUpdate's UpdateError: a failed step of the update, with XUpdate's codes.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {
    public static final int CHECK_NET_REQUEST = 2000;
    public static final int CHECK_NO_WIFI = 2001;
    public static final int CHECK_NO_NETWORK = 2002;
    /**
     * Code 2003, which XUpdate uses when an update is already running, has no constant here.
     */
    public static final int CHECK_NO_NEW_VERSION = 2004;
    public static final int CHECK_JSON_EMPTY = 2005;
    public static final int CHECK_PARSE = 2006;
    public static final int CHECK_IGNORED_VERSION = 2007;
    public static final int PROMPT_UNKNOWN = 3000;
    public static final int DOWNLOAD_FAILED = 4000;
    public static final int INSTALL_FAILED = 5000;
    private final int code;

    public UpdateError(int code) {
        this(code, null);
    }

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getDetailMsg() {
        String name;
        switch (code) {
            case CHECK_NET_REQUEST: name = "查询更新失败"; break;
            case CHECK_NO_WIFI: name = "没有wifi"; break;
            case CHECK_NO_NETWORK: name = "没有网络"; break;
            case CHECK_NO_NEW_VERSION: name = "已经是最新版本"; break;
            case CHECK_JSON_EMPTY: name = "json为空"; break;
            case CHECK_PARSE: name = "json解析失败"; break;
            case CHECK_IGNORED_VERSION: name = "已忽略此版本"; break;
            case PROMPT_UNKNOWN: name = "未知的提示器错误"; break;
            case DOWNLOAD_FAILED: name = "新应用安装包下载失败"; break;
            case INSTALL_FAILED: name = "apk安装失败"; break;
            default: name = "未知错误";
        }
        return getMessage() == null || getMessage().isEmpty() ? name : name + ":" + getMessage();
    }

    @Override
    public String toString() {
        return "Code:" + code + ", msg:" + getDetailMsg();
    }
}
