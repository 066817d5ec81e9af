package app.html;

/**
 * Receives the address of an image tapped inside HTML content loaded by HtmlContentLoader.
 */
public interface ImageClickListener {
    void onImageClick(String imageUrl);
}
