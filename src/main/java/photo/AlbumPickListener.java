package photo;

/**
 * Choice made in the photo source sheet: the album, the camera, or nothing.
 */
public interface AlbumPickListener {
    void onAlbum();

    void onPhoto();

    void onCancel();
}
