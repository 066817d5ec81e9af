package com.business.module.conference;

/**
 * position indexes the list handed to the adapter. isBanned true requests closing and false
 * requests opening.
 */
public interface OnChatSingleItemClickListener {

    /**
     * 视频禁止按钮被点击回调
     * @param position 点击的RV位置
     * @param isBanned 禁止视频请求 true 表示禁止，false表示打开
     */
    void onVideoClick(int position, boolean isBanned);

    /**
     * 音频禁止按钮被点击回调
     * @param position 点击的RV位置
     * @param isBanned 禁止音频请求 true 表示禁止，false表示打开
     */
    void onAudioCLick(int position, boolean isBanned);
}
