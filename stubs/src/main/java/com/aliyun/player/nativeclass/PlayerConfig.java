// Stand-in for Aliyun Player's PlayerConfig (vendor repository only): the settings the app writes.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public boolean mDisableVideo;
}
