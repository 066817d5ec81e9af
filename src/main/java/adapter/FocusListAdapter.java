/*
 * Lists courses from followed authors, mixing real rows with empty-state rows chosen by each
 * FocusDataBean's getIsData value. getItemViewType returns that value, and onCreateViewHolder maps
 * 1 and 2 to EmptyStateViewHolder and anything else to FocusItemViewHolder. Each holder binds by
 * reading the item at its position back from the adapter. Empty-state rows can post an
 * EmptyActionEvent on the default EventBus. Course rows build an author line, a price label, and
 * cover and profile images, and open PersonActivity when the author area is tapped.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;
import org.greenrobot.eventbus.EventBus;
import com.business.bean.FocusDataBean;
import com.business.module.mine.activity.PersonActivity;
import com.business.school.R;
import app.click.AppHolder;
import event.EmptyActionEvent;
import com.bumptech.glide.Glide;

public final class FocusListAdapter extends DataListAdapter {
    /**
     * Read only when a FocusItemViewHolder is constructed, to show or hide its collection count,
     * so changing it later affects only holders created afterwards.
     */
    public boolean showActionButton;

    public FocusListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's getIsData value doubles as the view type, so one number decides both the
        // holder class and, for empty rows, whether the action button shows.
        return ((FocusDataBean) getItem(position)).getIsData();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 share one holder class, which tells them apart at bind time.
        switch (viewType) {
            case 1:
                return new EmptyStateViewHolder();
            case 2:
                return new EmptyStateViewHolder();
            default:
                return new FocusItemViewHolder();
        }
    }

    public final class EmptyStateViewHolder extends BaseFocusViewHolder {
        public final TextView actionButton = (TextView) findViewById(R.id.tv_exception_action);

        public EmptyStateViewHolder() {
            super(R.layout.rv_focus_empty_item);
        }

        @Override // app.listener2.RecyclerAdapter.BaseViewHolder
        public void bindItem(int position) {
            int isData = ((FocusDataBean) FocusListAdapter.this.getItem(position)).getIsData();
            TextView textView = this.actionButton;
            // Only type 1 shows the action button.
            if (isData == 1) {
                textView.setVisibility(View.VISIBLE);
                // A new listener is set on each bind; it carries no item, so every press posts the
                // same kind of EmptyActionEvent.
                textView.setOnClickListener(new EmptyActionClickListener());
                return;
            }
            textView.setVisibility(View.GONE);
        }

        /**
         * Posts on the default EventBus, so any subscriber registered for EmptyActionEvent handles
         * the press.
         */
        public final class EmptyActionClickListener implements View.OnClickListener {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                EventBus.getDefault().post(new EmptyActionEvent());
            }
        }
    }

    public final class FocusItemViewHolder extends BaseFocusViewHolder {
        public final TextView authorText;
        public final ImageView coverImage;
        public final TextView collectionText = (TextView) findViewById(R.id.tv_collection);
        public final TextView titleText = (TextView) findViewById(R.id.tv_title);
        public final ImageView profileImage = (ImageView) findViewById(R.id.img_profile);
        public final TextView priceText = (TextView) findViewById(R.id.tv_price);
        public final TextView timeText = (TextView) findViewById(R.id.tv_time);
        public final LinearLayout personLayout = (LinearLayout) findViewById(R.id.ll_person);

        public FocusItemViewHolder() {
            super(R.layout.rv_contribute_item);
            this.coverImage = (ImageView) findViewById(R.id.img_bg);
            this.authorText = (TextView) findViewById(R.id.tv_author);
            this.collectionText.setVisibility(FocusListAdapter.this.showActionButton ? View.VISIBLE : View.GONE);
        }

        @Override
        // app.listener2.RecyclerAdapter.BaseViewHolder
        public void bindItem(final int position) {
            FocusListAdapter focusListAdapter = FocusListAdapter.this;
            final FocusDataBean focusDataBean = (FocusDataBean) focusListAdapter.getItem(position);
            // Each non-empty part is appended followed by a middle dot. With name A and resume B
            // the builder holds A·B·, which the trim below turns into A·B.
            StringBuilder sb = new StringBuilder();
            if (focusDataBean.getName() != null && !focusDataBean.getName().isEmpty()) {
                sb.append(focusDataBean.getName() + "·");
            }
            if (focusDataBean.getIndividual_resume() != null && !focusDataBean.getIndividual_resume().isEmpty()) {
                sb.append(focusDataBean.getIndividual_resume() + "·");
            }
            // drop the trailing separator
            if (sb.toString().length() > 0) {
                // Runs only when something was appended. If both parts are empty, authorText is
                // cleared below.
                this.authorText.setText(sb.toString().subSequence(0, sb.toString().length() - 1));
            } else {
                this.authorText.setText("");
            }
            TextView textView = this.priceText;
            // The price view is made visible on every bind because a previous bind for a
            // collection may have hidden it.
            textView.setVisibility(View.VISIBLE);
            String price = focusDataBean.getPrice();
            if (!TextUtils.isEmpty(price)) {
                // only a non-zero price outside sales method 1 is shown as paid
                boolean isPaid = false;
                // For price 10 with sales method 2 the label reads 10问点. The same price with sales
                // method 1, or price 0 with any method, shows 免费.
                if (focusDataBean.getSales_method().intValue() != 1) {
                    if (!TextUtils.equals(focusDataBean.getPrice(), "0")) {
                        isPaid = true;
                    }
                }
                textView.setText(isPaid ? focusDataBean.getPrice() + "问点" : "免费");
            } else {
                textView.setText("");
            }
            // A null duration leaves the time text as the previous bind set it; course types 3 and
            // 4 below overwrite it in any case.
            if (focusDataBean.getDuration() != null) {
                TextView timeView = this.timeText;
                timeView.setText("" + focusDataBean.getDuration());
            }
            Context context = focusListAdapter.context;
            // Each image is cleared before loading, so a load still running for a recycled row
            // cannot land in it. Empty urls load the default drawable through Glide, which keeps
            // the circle crop on the profile image.
            Glide.with(context).clear(this.profileImage);
            if (focusDataBean.getHead_url() != null && !focusDataBean.getHead_url().isEmpty()) {
                Glide.with(context).load(focusDataBean.getHead_url()).circleCrop().error(R.drawable.mine_profile_photo).placeholder(R.drawable.mine_profile_photo).into(this.profileImage);
            } else {
                Glide.with(context).load(Integer.valueOf(R.drawable.mine_profile_photo)).circleCrop().into(this.profileImage);
            }
            Glide.with(context).clear(this.coverImage);
            if (focusDataBean.getCou_cover_url() != null && !focusDataBean.getCou_cover_url().isEmpty()) {
                Glide.with(context).load(focusDataBean.getCou_cover_url()).placeholder(R.drawable.bg_load_picture).error(R.drawable.bg_load_picture).into(this.coverImage);
            } else {
                Glide.with(context).load(Integer.valueOf(R.drawable.bg_load_picture)).into(this.coverImage);
            }
            // Course types 1 and 2 keep the duration text, while 3 and 4 replace it with a fixed
            // label, and 4 also hides the price. The title is set only when a course type is
            // present.
            if (focusDataBean.getCou_type() != null) {
                int intValue = focusDataBean.getCou_type().intValue();
                if (intValue != 1) {
                    if (intValue != 2) {
                        if (intValue == 3) {
                            this.timeText.setText("图文");
                        } else if (intValue == 4) {
                            this.timeText.setText("合集");
                            textView.setVisibility(View.GONE);
                        }
                    }
                }
                this.titleText.setText(focusDataBean.getCou_title());
            }
            if (focusDataBean.getContent_num() != null) {
                TextView collectionView = this.collectionText;
                // With 7 contents this shows 共7个内容; the view is visible only if showActionButton
                // was true when this holder was built.
                collectionView.setText("共" + focusDataBean.getContent_num() + "个内容");
            }
            // Builds the intent with the adapter's context but starts it through the activity held
            // by AppHolder, passing the item's uid as the uid extra.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    Intent intent = new Intent(FocusListAdapter.this.context, PersonActivity.class);
                    intent.putExtra("uid", focusDataBean.getUid());
                    AppHolder.getInstance().activity.startActivity(intent);
                }
            };
            this.personLayout.setOnClickListener(onClickListener);
        }
    }

    /**
     * Common base that gives both holder kinds the layout-id constructor of RecyclerAdapter's
     * BaseViewHolder.
     */
    public abstract class BaseFocusViewHolder extends RecyclerAdapter<RecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        public BaseFocusViewHolder(int layoutId) {
            super(layoutId);
        }
    }
}
