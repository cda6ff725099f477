package com.tellevan.fusion5.entity.account

/**
 * Answer of requestEditAvatar; no caller reads it, so it carries no field.
 */
class Avatar
