/*
 * Holds the playback details of one audio or video item: ids, title, cover and content links,
 * collection and offline state, trial-play fields, and the stream addresses held in the nested
 * AudioDTO and VideoDTO. The outer class and both nested types implement Serializable, so a
 * MediaBean can be written with Java serialization together with its audio and video parts. The
 * Gson @SerializedName keys on the nested types bind JSON keys such as MP3-128 and FHD to legal
 * Java field names. With no serialVersionUID declared, the JVM derives one from the class shape,
 * so adding or removing members changes it for previously serialized copies.
 */
package com.business.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description 音频/视频详情
 */
public class MediaBean implements Serializable {

    @Override
    public String toString() {
        // Builds the text by hand in a fixed order, and only the fields listed here appear in it,
        // so tryPlayUrl, isTryPlay, isCourse and classId stay out of the output and any new field
        // must be appended explicitly. audio and video print through their own toString, or as
        // null when unset.
        return "MediaBean{" +
                "audio=" + audio +
                ", cover_url='" + cover_url + '\'' +
                ", video=" + video +
                ", title='" + title + '\'' +
                ", couId=" + couId +
                ", class_uid=" + class_uid +
                ", isCollection=" + isCollection +
                ", collectionListBean=" + collectionListBean +
                ", totalNum=" + totalNum +
                ", isOffline=" + isOffline +
                ", content_url='" + content_url + '\'' +
                ", audioCanBack=" + audioCanBack +
                '}';
    }

    /**
     * couId 课程id
     * class_uid 班级ID
     * isCollection 是否已收藏
     * collectionListBean 收藏数据
     * totalNum  总时长
     * isOffline 是否下载
     * content_url h5 详情
     */
    //试听链接
    private String tryPlayUrl;
    /**
     * Under Gson's default field naming the JSON key is isTryPlay itself, while the accessors drop
     * the prefix and read isTryPlay() and setTryPlay().
     */
    private boolean isTryPlay;
    //是否课程
    private boolean isCourse;
    private AudioDTO audio;
    private String cover_url;
    private VideoDTO video;
    private String title;
    private int couId;
    /**
     * classId and class_uid are two separate ints with their own accessors, and setting one never
     * changes the other; both read 0 until set.
     */
    private int classId;
    private int class_uid;
    private boolean isCollection;
    private CollectionListBean collectionListBean;
    /**
     * A primitive int, so an unset total reads 0 rather than null.
     */
    private int totalNum;
    /**
     * The explicit false is the same as the default for a boolean field and only makes the
     * starting state visible.
     */
    private boolean isOffline = false;
    private String content_url;
    /**
     * Starts true. A Gson read keeps it true when the key is absent, because Gson creates the
     * object through the no-argument constructor, which runs this initializer.
     */
    private boolean audioCanBack = true;

    public String getTryPlayUrl() {
        return tryPlayUrl;
    }

    public void setTryPlayUrl(String tryPlayUrl) {
        this.tryPlayUrl = tryPlayUrl;
    }


    public boolean isTryPlay() {
        return isTryPlay;
    }

    public void setTryPlay(boolean tryPlay) {
        isTryPlay = tryPlay;
    }

    public boolean isCourse() {
        return isCourse;
    }

    public void setCourse(boolean course) {
        isCourse = course;
    }


    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public boolean isAudioCanBack() {
        return audioCanBack;
    }

    public void setAudioCanBack(boolean audioCanBack) {
        this.audioCanBack = audioCanBack;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public int getClass_uid() {
        return class_uid;
    }

    public void setClass_uid(int class_uid) {
        this.class_uid = class_uid;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    public boolean isCollection() {
        return isCollection;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    public CollectionListBean getCollectionListBean() {
        return collectionListBean;
    }

    public void setCollectionListBean(CollectionListBean collectionListBean) {
        this.collectionListBean = collectionListBean;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getCouId() {
        return couId;
    }

    public void setCouId(int couId) {
        this.couId = couId;
    }

    public AudioDTO getAudio() {
        return audio;
    }

    public void setAudio(AudioDTO audio) {
        this.audio = audio;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public VideoDTO getVideo() {
        return video;
    }

    public void setVideo(VideoDTO video) {
        this.video = video;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Holds the single audio address. It is Serializable so it can be written along with its
     * enclosing MediaBean.
     */
    public static class AudioDTO implements Serializable {

        /**
         * The JSON key MP3-128 contains a hyphen, which no Java identifier can hold, so this
         * annotation binds it to mP3128 for both Gson reads and writes.
         */
        @SerializedName("MP3-128")
        private String mP3128;

        @Override
        public String toString() {
            return "AudioDTO{" +
                    "mP3128='" + mP3128 + '\'' +
                    '}';
        }

        /**
         * The accessor names capitalize the field, giving getMP3128 and setMP3128.
         */
        public String getMP3128() {
            return mP3128;
        }

        public void setMP3128(String mP3128) {
            this.mP3128 = mP3128;
        }
    }

    /**
     * Holds up to three video addresses, one per key FHD, HD and SD. Under Gson, any key missing
     * from the JSON leaves its field null, so callers must handle each quality being absent.
     */
    public static class VideoDTO implements Serializable {

        /**
         * The annotations fix the JSON keys to the upper-case labels, so renaming these Java
         * fields leaves the wire format unchanged.
         */
        @SerializedName("FHD")
        private String fHD;
        @SerializedName("HD")
        private String hD;
        @SerializedName("SD")
        private String sD;

        public String getFHD() {
            return fHD;
        }

        public void setFHD(String fHD) {
            this.fHD = fHD;
        }

        public String getHD() {
            return hD;
        }

        public void setHD(String hD) {
            this.hD = hD;
        }

        public String getSD() {
            return sD;
        }

        public void setSD(String sD) {
            this.sD = sD;
        }

        @Override
        public String toString() {
            // Prints all three addresses in FHD, HD, SD order, and a missing one shows as null.
            return "VideoDTO{" +
                    "fHD='" + fHD + '\'' +
                    ", hD='" + hD + '\'' +
                    ", sD='" + sD + '\'' +
                    '}';
        }
    }
}
