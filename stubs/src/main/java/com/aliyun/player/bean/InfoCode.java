// Stand-in for Aliyun Player's InfoCode (vendor repository only): the codes the app reads.
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition,
    BufferedPosition
}
