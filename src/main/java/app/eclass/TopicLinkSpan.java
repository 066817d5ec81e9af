/*
 * A clickable text span that opens the dynamic detail screen for a link and draws without an
 * underline.
 */
package app.eclass;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.business.fragment.EClassDetailFragment;
import com.business.module.expert.activity.DynamicDetailActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TopicLinkSpan extends ClickableSpan {
    public final EClassDetailFragment fragment;
    /**
     * The link is held as a Ref.ObjectRef, so it is read when the span is clicked, not when it is
     * built. A later change to element is seen by the click.
     */
    public final Ref.ObjectRef<String> link;

    public TopicLinkSpan(EClassDetailFragment eClassDetailFragment, Ref.ObjectRef<String> link) {
        this.fragment = eClassDetailFragment;
        this.link = link;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "");
        // requireActivity throws if the fragment has been detached when the span is clicked.
        DynamicDetailActivity.DynamicDetailLauncher.start(this.fragment.requireActivity(), "", this.link.element);
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "");
        // super applies the default link colour and underline, and the underline is then turned
        // off.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
