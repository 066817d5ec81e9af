/*
 * Serializable holder for a monthly tally of consumed content by kind: articles, videos and audio.
 * The counts are primitive ints, so a key missing from the reply reads as 0 rather than null.
 */
package com.business.bean;

import java.io.Serializable;

/**
 * 成就-月累计
 */
public class AchieveMounthBean implements Serializable{


    /**
     * article_count : 3
     * video_count : 1
     * audio_count : 2
     */

    private int article_count;
    private int video_count;
    private int audio_count;

    public int getArticle_count() {
        return article_count;
    }

    public int getVideo_count() {
        return video_count;
    }

    public int getAudio_count() {
        return audio_count;
    }

    public void setArticle_count(int article_count) {
        this.article_count = article_count;
    }

    public void setVideo_count(int video_count) {
        this.video_count = video_count;
    }

    public void setAudio_count(int audio_count) {
        this.audio_count = audio_count;
    }
}
