/*
 * Binds notices into rows with a title, time, content preview and an unread dot. The preview comes
 * from the notice's HTML-like content: paragraph tags are removed and the text is cut at the first
 * image tag. A fixed image placeholder is shown when no text comes before that tag. The holder
 * passes its layout id to the base holder and reads each item through the inherited getItem.
 */
package app.adapter3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.NoticeListBean;
import com.business.school.R;

import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;

public final class NoticeAdapter extends DataListAdapter {

    public NoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeViewHolder();
    }

    public final class NoticeViewHolder extends RecyclerAdapter<RecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {

        public final TextView titleView;
        public final TextView timeView;
        public final TextView contentView;
        public final TextView redDotView;

        public NoticeViewHolder() {
            super(R.layout.rv_system_message_item);
            titleView = (TextView) findViewById(R.id.tv_title);
            timeView = (TextView) findViewById(R.id.tv_time);
            contentView = (TextView) findViewById(R.id.tv_content);
            redDotView = (TextView) findViewById(R.id.tv_red_dot);
        }

        @Override
        public void bindItem(int position) {
            NoticeListBean.NoticeBean item = (NoticeListBean.NoticeBean) NoticeAdapter.this.getItem(position);
            if (item != null) {

                // Null title and time become empty strings, so a recycled row never shows old
                // text.
                if (item.getNotice_title() != null) {
                    titleView.setText(item.getNotice_title());
                } else {
                    titleView.setText("");
                }

                if (item.getCtime() != null) {
                    timeView.setText(item.getCtime());
                } else {
                    timeView.setText("");
                }

                item.getNotice_content();

                if (item.getNotice_content() != null) {
                    String notice_content = item.getNotice_content();

                    // Strip paragraph tags; with an image, show only the text before it or an image placeholder
                    String extractedText;
                    // Content with an image keeps the text before it only when a <p> tag is also
                    // present. Image content without one always shows the 【图片】 placeholder.
                    if (notice_content.contains("<img")) {
                        if (notice_content.contains("<p>")) {
                            // replaceAll takes a regex, but these tags contain no special
                            // characters, so they are removed literally.
                            notice_content = notice_content.replaceAll("<p>", "");
                            notice_content = notice_content.replaceAll("</p>", "");

                            // The text before the first image tag becomes the preview.
                            // <p>Hi</p><img …> yields Hi, while <p><img …></p> leaves an empty
                            // prefix and shows the placeholder.
                            int imgPosition = notice_content.indexOf("<img");

                            extractedText = notice_content.substring(0, imgPosition);

                            if (!extractedText.isEmpty()) {
                                contentView.setText(extractedText);
                            } else {
                                contentView.setText("【图片】");

                            }

                        } else {
                            contentView.setText("【图片】");
                        }
                    } else {
                        // Only <p> and </p> are removed here, so any other tags remain in the
                        // shown text.
                        extractedText = notice_content.replaceAll("<p>", "");
                        extractedText = extractedText.replaceAll("</p>", "");
                        contentView.setText(extractedText);
                    }
                } else {
                    contentView.setText("");
                }

                // A null flag leaves the dot's visibility as it was. Any value other than 0 hides
                // the dot.
                if (item.getIs_read() != null) {
                    // 0未读，1已读
                    if (item.getIs_read() == 0) {
                        redDotView.setVisibility(View.VISIBLE);
                    } else {
                        redDotView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
