/*
 * Callback for a tap on a chat member row, which receives that member's uid.
 */
package com.business.module.conference;

/**
 * 聊天成员行点击事件回调接口。
 */
public interface OnChatClickListener {
    void onItemClick(String uid);
}
