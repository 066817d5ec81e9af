/*
 * Holds a public, mutable list of DownloadItem values and nothing else.
 */
package download;

import java.util.List;

public final class ListHolder {
    public List<DownloadItem> items;
}
