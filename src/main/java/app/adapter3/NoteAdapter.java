/*
 * Binds note rows, showing the content and time of each NoteDetailBean from getItem. The "more"
 * icon hands that row's note to the NoteItemListener given at construction.
 */
package app.adapter3;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.NoteListBean;
import com.business.school.R;
import app.detail.listener.NoteItemListener;
import app.listener2.DataListAdapter;

public final class NoteAdapter extends DataListAdapter {

    /**
     * Receives the note behind a tapped "more" icon. onClick does not check it for null, so it
     * must be set whenever a row can be tapped.
     */
    public final NoteItemListener onItemClickListener;

    public NoteAdapter(Context context, NoteItemListener onItemClickListener) {
        super(context);

        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoteViewHolder();
    }

    public final class NoteViewHolder extends BaseViewHolder {
        public final TextView contentView;
        public final TextView timeView;
        public final ImageView moreButton;

        public NoteViewHolder() {
            super(R.layout.rv_note_item);

            contentView = (TextView) findViewById(R.id.tv_note);
            timeView = (TextView) findViewById(R.id.tv_time);
            moreButton = (ImageView) findViewById(R.id.img_more);
        }

        @Override
        public void bindItem(int position) {
            NoteListBean.NoteDetailBean noteDetailBean = (NoteListBean.NoteDetailBean) getItem(position);
            // A null item leaves the row untouched, including the click listener left by the
            // holder's previous binding.
            if (noteDetailBean != null) {
                // TextUtils.isEmpty treats null as empty. Empty content or time skips setText, so
                // a reused holder keeps the earlier row's text.
                if (!TextUtils.isEmpty(noteDetailBean.getContent())) {
                    contentView.setText(noteDetailBean.getContent());
                }

                if (!TextUtils.isEmpty(noteDetailBean.getCtime())) {
                    timeView.setText(noteDetailBean.getCtime());
                }

                // Each bind installs a new listener holding this row's bean, so a reused holder
                // reports the note it currently shows.
                moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onItemClick(noteDetailBean);
                    }
                });
            }
        }
    }

}
