/*
 * Shows a comment's text with a toggle label below it that folds the text to defaultLineCounts
 * lines or unfolds it. setStatus binds a comment, sets its text, and then in a posted step reads
 * the real line count, caches it on the comment and applies the comment's isFold flag. The shared
 * FoldClickListener flips that flag on each tap by posting one of two runnables that change the
 * line limit and the label. Fold state and line count are kept on the comment, not the view, so a
 * reused view shows each comment's own state when setStatus is called again.
 */
package com.business.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.CommentBean;
import com.business.school.R;

import androidx.core.content.ContextCompat;

public class FoldTextView extends LinearLayout {

    public FoldViewHolder holder;
    public CommentBean.BaseCommentBean comment;
    public int scrollPosition = 0;
    public RecyclerView recyclerView = null;
    /**
     * Lines kept when folded; setStatus compares the cached line count against it, so a change
     * only takes effect on the next setStatus call.
     */
    public int defaultLineCounts = 10;//默认收起行数
    /**
     * Set by setStatus to 1 when a sender prefix is drawn and 0 otherwise; the folded paths hide
     * emptyView when it is 1.
     */
    public int hasSendName = 0;//判断有没有发送人,有的话,收起没有空白
    public final FoldClickListener foldClickListener = new FoldClickListener(this);

    public FoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The holder must be created after the layout is added, because it looks up views inside
        // it.
        this.addView(inflater.inflate(R.layout.layout_fold_textview, null), layoutParams);
        holder = new FoldViewHolder(this);
    }

    public void setStatus(final CommentBean.BaseCommentBean comment) {
        this.comment = comment;
        // One line above the fold limit, so text longer than the limit can lay out more lines than
        // defaultLineCounts and the posted check can tell that it needs folding.
        holder.tvFold.setMaxLines(defaultLineCounts + 1);
        // When either field is null nothing below runs, and the view keeps the text and state it
        // showed before.
        if (comment.getContents() != null && comment.getSend_name() != null) {
            if (TextUtils.isEmpty(comment.getSend_name()) || comment instanceof CommentBean.CommentDetailBean) {
                holder.tvFold.setText(comment.getContents());
                hasSendName = 0;
                holder.emptyView.setVisibility(VISIBLE);
            } else {
                //修改文本样式  评论人  评论
                hasSendName = 1;
                holder.emptyView.setVisibility(GONE);

                holder.tvFold.setHighlightColor(ContextCompat.getColor(getContext(), R.color.color_000000_0));
                float fontSize = 12;
                holder.tvFold.setTextSize(fontSize);
                holder.ivFold.setTextSize(fontSize);
                String send_name = comment.getSend_name();
                String contents = comment.getContents();
                // For sender "Ann" and contents "hi" the text is "Ann:hi"; the prefix spans cover
                // 0 to 4 ("Ann:") and the body span covers 4 to 6 ("hi").
                SpannableString spannableString = new SpannableString(send_name + ":" + contents);
                // A clickable span with no underline and no action; LinkMovementMethod is what
                // lets the TextView send taps to it.
                spannableString.setSpan(new NoUnderlineSpan(), 0, send_name.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.tvFold.setMovementMethod(LinkMovementMethod.getInstance());
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#A22030")), 0, send_name.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), send_name.length() + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.tvFold.setText(spannableString);
            }
            // Posted so it runs after the new text is laid out and getLineCount reflects it.
            holder.tvFold.post(new Runnable() {
                @Override
                public void run() {

                    // -1 marks a comment not yet measured; once cached, later binds reuse the
                    // count even when the fold limit caps the visible lines.
                    if (comment.realLineCounts == -1) {
                        comment.realLineCounts = holder.tvFold.getLineCount();//获取真正的行数
                    }
                    if (comment.realLineCounts > defaultLineCounts) {
                        if (comment.isFold) {//收起status,用户点击后要展开
                            holder.tvFold.setMaxLines(defaultLineCounts);
                            // Remeasures with the new line limit before the toggle is shown.
                            int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                            holder.tvFold.measure(spec, spec);
                            holder.ivFold.setVisibility(VISIBLE);
                            holder.ivFold.setOnClickListener(foldClickListener);
                            holder.ivFold.setText("展开");
                            // With a sender prefix this returns before the line below makes
                            // emptyView visible, so the folded text has no blank below it.
                            if (hasSendName == 1) {
                                holder.emptyView.setVisibility(GONE);
                                return;
                            }
                        } else {//展开status,用户点击后要收起
                            // The unfolded limit is defaultLineCounts plus 100, which is 110 with
                            // the default of 10.
                            holder.tvFold.setMaxLines(100 + defaultLineCounts);
                            int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                            holder.tvFold.measure(spec, spec);
                            holder.ivFold.setVisibility(VISIBLE);
                            holder.ivFold.setOnClickListener(foldClickListener);
                            holder.ivFold.setText("收起");
                        }
                        holder.emptyView.setVisibility(VISIBLE);
                    } else {
                        holder.ivFold.setVisibility(GONE);
                        // Short text is marked folded, so it starts folded if later bound with
                        // more lines.
                        comment.isFold = true;
                    }
                }
            });
        }
    }

    public int getDefaultLineCounts() {
        return defaultLineCounts;
    }

    public void setDefaultLineCounts(int defaultLineCounts) {
        this.defaultLineCounts = defaultLineCounts;
    }

    /**
     * Reads the bound comment's isFold flag to choose which runnable to post; the runnables make
     * the change.
     */
    public final class FoldClickListener implements OnClickListener {

        public final FoldTextView foldTextView;

        public FoldClickListener(FoldTextView foldTextView) {
            this.foldTextView = foldTextView;
        }


        @Override
        public final void onClick(View v) {

            FoldTextView view = this.foldTextView;
            // Comments with fewer real lines than the limit ignore taps; a count equal to the
            // limit still toggles.
            if (this.foldTextView.comment.realLineCounts < view.defaultLineCounts) {
                return;
            }

            if (view.comment.isFold) {
                view.holder.tvFold.post(new CollapseRunnable(this));
            } else {
                view.holder.tvFold.post(new ExpandRunnable(this));
            }
        }

        /**
         * Puts the view in the folded state: scrolls the list so this item is at the top, limits
         * lines to defaultLineCounts, sets the label to expand and sets isFold to true.
         */
        public final class ExpandRunnable implements Runnable {

            public final FoldClickListener listener;
            @Override
            public final void run() {

                // Requires a LinearLayoutManager, as any other manager makes the cast throw;
                // scrollPosition is the adapter position the caller stored.
                if (listener.foldTextView.recyclerView != null && listener.foldTextView.recyclerView.getLayoutManager() != null) {
                    ((LinearLayoutManager) listener.foldTextView.recyclerView.getLayoutManager()).scrollToPositionWithOffset(listener.foldTextView.scrollPosition, 0);
                }
                listener.foldTextView.holder.emptyView.setVisibility(
                        listener.foldTextView.hasSendName == 1 ?
                                GONE : VISIBLE);
                listener.foldTextView.holder.tvFold.setMaxLines(listener.foldTextView.defaultLineCounts);
                listener.foldTextView.holder.ivFold.setText("展开");
                listener.foldTextView.comment.isFold = true;
            }

            public ExpandRunnable(FoldClickListener listener) {
                this.listener = listener;
            }
        }

        /**
         * Puts the view in the unfolded state: raises the line limit, shows emptyView, sets the
         * label to collapse and sets isFold to false.
         */
        public final class CollapseRunnable implements Runnable {

            public final FoldClickListener listener;

            @Override
            public final void run() {
                // A comment that was never measured keeps its current line limit.
                if (listener.foldTextView.comment.realLineCounts != -1) {
                    listener.foldTextView.holder.tvFold.setMaxLines(100 + listener.foldTextView.defaultLineCounts);
                }
                listener.foldTextView.holder.emptyView.setVisibility(VISIBLE);
                listener.foldTextView.holder.ivFold.setText("收起");
                listener.foldTextView.comment.isFold = false;
            }

            public CollapseRunnable(FoldClickListener listener) {
                this.listener = listener;
            }
        }
    }


    public static final class FoldViewHolder {

        public final TextView tvFold;
        public final View emptyView;
        public final TextView ivFold;

        public FoldViewHolder(View view) {
            this.tvFold = view.findViewById(R.id.tvFold);
            this.emptyView = view.findViewById(R.id.empty_view);
            this.ivFold = view.findViewById(R.id.ivFold);
        }
    }

    /**
     * Drawn over the sender prefix so it has none of the underline ClickableSpan adds; tapping it
     * does nothing.
     */
    public static final class NoUnderlineSpan extends ClickableSpan {

        @Override
        public final void onClick(View widget) {

        }

        @Override
        public final void updateDrawState(TextPaint p) {
            // The parent call applies the link color and an underline; the underline is then
            // turned off.
            super.updateDrawState(p);
            p.setUnderlineText(false);
        }

    }

}
