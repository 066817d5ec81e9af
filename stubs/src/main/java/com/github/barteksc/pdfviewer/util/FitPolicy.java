// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer) util.FitPolicy.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
