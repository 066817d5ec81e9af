package download;

/**
 * One cached download as DownloadCache stores it: what it is, where it comes from and how far it got.
 */
public final class DownloadItem implements java.io.Serializable {
    /** Id of the record on the server; deleting records sends these ids. */
    public int id;
    /** The course id (couId) and the class uid (classUid), as DownloadCache stores them. */
    public int taskId;
    public int sourceType;
    public int mediaType;
    public String title;
    public String imagePath;
    public String fileUrl;
    public String videoTime;
    public boolean isPaid;
    public boolean isHidden;
    public int quality;
    /** Part of a collection, with the collection's title, cover and size. */
    public boolean isCollection;
    public String collectionTitle;
    public String collectionImg;
    public int collectionSize;
    /** The downloader's id: OkDownload's task id, or DownloadManager's when useSystemDownloader is false. */
    public long downloadId;
    public boolean useSystemDownloader;
    public String localPath;
    public int totalSize;
    /** 0 downloading, 1 finished, 3 stopped. */
    public int status;
    /** Marked in the download list's select mode; cleared on every load. */
    public boolean selected;
    /** Progress shown as text in the download list while status is 2. */
    public int progress;
    /** Shows the class tag on the item. */
    public boolean showClassTag;
    /** Id of the course the collection belongs to. */
    public int courseId;
    /** Class of a class-course download; 0 when it belongs to no class. */
    public int classId;

    public int getCouId() {
        return taskId;
    }

    public int getClassUid() {
        return sourceType;
    }
}
