/*
 * Item type codes that separate group title rows from content rows in media lists.
 */
package com.tellevan.fusion5.constant;

public class MediaConstant {

    /**
     * 0 标题
     * 1 内容
     */
    public static final int MEDIA_TYPE_GROUP_TITLE = 0;
    public static final int MEDIA_TYPE_GROUP_CONTENT = 1;


}
