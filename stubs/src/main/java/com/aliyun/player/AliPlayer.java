// Stand-in for Aliyun Player's AliPlayer (vendor repository only): a player without a native decoder.
package com.aliyun.player;

public interface AliPlayer extends IPlayer {
}
