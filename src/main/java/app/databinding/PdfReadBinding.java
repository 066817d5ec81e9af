/*
 * Exposes the PDF reading screen's views: an included title bar wrapped as its own binding, a
 * PDFView, a loading FrameLayout, and four TextViews for directory, comment, star and share.
 * inflate inflates activity_pdf_read with no parent and checks each child in that order. It keeps
 * the current id in missingId so the thrown NullPointerException names the first view not found.
 * The constructor only copies its arguments, so inflate is the path that checks every field is
 * non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.school.R;
import com.github.barteksc.pdfviewer.PDFView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_pdf_read: title bar, the PDF with its loading overlay, and the directory,
 * comment, collect and share buttons.
 */
public final class PdfReadBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final PDFView pdfView;
    public final FrameLayout loadingView;
    public final TextView directoryView;
    public final TextView commentView;
    public final TextView starView;
    public final TextView shareView;

    /**
     * The parameter names are generic, so the mapping goes by position: the four TextViews go to
     * directoryView, commentView, starView and shareView, in that order.
     */
    public PdfReadBinding(LinearLayout linearLayout, TitleBarBinding titleBarBinding, PDFView pdfView, FrameLayout frameLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootLayout = linearLayout;
        this.titleBar = titleBarBinding;
        this.pdfView = pdfView;
        this.loadingView = frameLayout;
        this.directoryView = textView;
        this.commentView = textView2;
        this.starView = textView3;
        this.shareView = textView4;
    }

    /**
     * Inflates with no parent. The first view not found is named in the exception.
     */
    public static PdfReadBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.activity_pdf_read, null, false);
        // Set before every lookup so it still holds the failing id when control falls out of the
        // nested ifs. For example, it holds R.id.tv_star when the first five children exist and
        // the star text does not.
        int missingId = R.id.title_bar_view;
        View titleBarView = ViewBindings.findChildViewById(inflate, R.id.title_bar_view);
        if (titleBarView != null) {
            // The title bar is wrapped as soon as it is found, before the remaining lookups. If a
            // later view is absent, this TitleBarBinding is simply dropped along with the rest.
            TitleBarBinding bind = TitleBarBinding.bind(titleBarView);
            missingId = R.id.pdf_view;
            PDFView pdfView = (PDFView) ViewBindings.findChildViewById(inflate, R.id.pdf_view);
            if (pdfView != null) {
                missingId = R.id.loading_view;
                FrameLayout loadingView = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.loading_view);
                if (loadingView != null) {
                    missingId = R.id.tv_directory;
                    TextView directoryView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_directory);
                    if (directoryView != null) {
                        missingId = R.id.tv_comment;
                        TextView commentView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_comment);
                        if (commentView != null) {
                            missingId = R.id.tv_star;
                            TextView starView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_star);
                            if (starView != null) {
                                missingId = R.id.tv_share;
                                TextView shareView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_share);
                                if (shareView != null) {
                                    // Every lookup has passed at this point. The cast expects the
                                    // inflated root to be a LinearLayout.
                                    return new PdfReadBinding((LinearLayout) inflate, bind, pdfView, loadingView, directoryView, commentView, starView, shareView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName converts missingId into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
