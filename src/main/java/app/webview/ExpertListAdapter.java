/*
 * Binds expert list rows. Each ExpertViewHolder takes an ExpertListBean.ExpertDetail and shows its
 * name, job title, introduction and photo on a card with a drawn shadow. The public keyword colors
 * every character of the name and the job title that equals any keyword character, ignoring case.
 * A missing or empty text field hides its view as INVISIBLE, so the row keeps its layout space.
 */
package app.webview;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.ExpertListBean;
import com.business.school.R;

import androidx.core.view.ViewCompat;

import app.media.DensityUtils;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import shadow.ShadowBackground;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;


public final class ExpertListAdapter extends DataListAdapter {

    /**
     * Read on every bind; null or empty shows the name and job title as plain text.
     */
    public String keyword;
    public ExpertListAdapter(FragmentActivity fragmentHostActivity) {
        super(fragmentHostActivity);
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used; all rows share one holder type.
        return new ExpertViewHolder();
    }

    public final class ExpertViewHolder extends RecyclerAdapter<RecyclerAdapter<?>.BaseViewHolder>.    BaseViewHolder {

        public final TextView tv_name = findViewById(R.id.tv_name);//名字
        public final TextView tv_expert_title = findViewById(R.id.tv_title);//职称
        public final ImageView img_profile = findViewById(R.id.img_profile);// 头像
        public final TextView tv_resume = findViewById(R.id.tv_resume);//个人简介
        public final CardView card_view = findViewById(R.id.card_view);//卡片


        public ExpertViewHolder() {
            super(R.layout.rv_expert_item);
        }

        @Override
        public final void bindItem(int index) {

            // The item is read without a null check, so bindItem expects a non-null ExpertDetail
            // at every index.
            ExpertListBean.ExpertDetail focusDataBean = (ExpertListBean.ExpertDetail) getItem(index);


            // 卡片阴影背景
            int shadowColor = Color.parseColor("#30000000");
            int defaultType = ShadowBackground.defaultType;
            // A new palette and shadow background are built on every bind, and only the first
            // palette color is replaced before use.
            int[] colors = new ShadowBackground.Palette().colors;
            colors[0] = -1;
            ShadowBackground shaowBackgournd = new ShadowBackground(colors, 8, shadowColor, 15, 5, 3);

            // A software layer turns off hardware acceleration for this card only, before the
            // shadow background is applied.
            card_view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            ViewCompat.setBackground(card_view, shaowBackgournd);

            // Example: keyword "an" on the name "Nan" colors all three characters, since 'n' and
            // 'a' each match a keyword character.
            if (focusDataBean.getExpert_name() != null && !TextUtils.isEmpty(focusDataBean.getExpert_name())) {
                CharSequence charSequenceTmp;
                if (keyword != null && !keyword.isEmpty()) {
                    // 创建一个可变的字符序列
                    charSequenceTmp = new SpannableString(focusDataBean.getExpert_name());
                    for (int i = 0; i < focusDataBean.getExpert_name().length(); i++) {

                        for (int j = 0; j < keyword.length(); j++) {
                            if (focusDataBean.getExpert_name().toLowerCase().charAt(i) == keyword.toLowerCase().charAt(j)) {
                            }else {
                                continue;
                            }
                            ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#A22030"));
                            ( (SpannableString) charSequenceTmp).setSpan(blueSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    }


                } else {
                    charSequenceTmp = focusDataBean.getExpert_name();
                }
                tv_name.setText(charSequenceTmp);
                tv_name.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE, so the name's space stays in the row.
                tv_name.setVisibility(View.INVISIBLE);
            }

            if (focusDataBean.getIntroduce_filter() != null && !TextUtils.isEmpty(focusDataBean.getIntroduce_filter())) {
                // The introduction is shown as plain text; the keyword is not applied to it.
                tv_resume.setText(focusDataBean.getIntroduce_filter());
                tv_resume.setVisibility(View.VISIBLE);
            } else {
                tv_resume.setVisibility(View.INVISIBLE);
            }

            // The job title goes through the same per-character highlighting as the name.
            if (focusDataBean.getJob_profile() != null && !TextUtils.isEmpty(focusDataBean.getJob_profile())) {

                CharSequence charSequenceTmp;
                if (keyword != null && !keyword.isEmpty()) {
                    // 创建一个可变的字符序列
                    charSequenceTmp = new SpannableString(focusDataBean.getJob_profile());
                    for (int i = 0; i < focusDataBean.getJob_profile().length(); i++) {

                        for (int j = 0; j < keyword.length(); j++) {
                            if (focusDataBean.getJob_profile().toLowerCase().charAt(i) == keyword.toLowerCase().charAt(j)) {
                            }else {
                                continue;
                            }
                            ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#A22030"));
                            ( (SpannableString) charSequenceTmp).setSpan(blueSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    }


                } else {
                    charSequenceTmp = focusDataBean.getJob_profile();
                }
                tv_expert_title.setText(charSequenceTmp);
                tv_expert_title.setVisibility(View.VISIBLE);
            } else {
                tv_expert_title.setVisibility(View.INVISIBLE);
            }

            // Only the expert photo is loaded, and only when getCover_url is non-null; otherwise
            // img_profile keeps what the recycled row last showed. Placeholder and error share one
            // drawable, and the corner radius is 8 dp converted to pixels.
            if (focusDataBean.getCover_url() != null) {
                Glide.with(ExpertListAdapter.this.context).load(focusDataBean.getExpert_photo())
                        .placeholder(R.drawable.expert_list_profile_bg)
                        .error(R.drawable.expert_list_profile_bg)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dpToPxInt(8))))
                        .into(img_profile);

            }
        }
    }

}
