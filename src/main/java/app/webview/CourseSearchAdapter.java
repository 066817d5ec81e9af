/*
 * Binds course search results to list rows. onCreateViewHolder makes a CourseViewHolder for each
 * row, and bindItem fills it from the FocusDataBean at that position. The public keyword drives
 * highlighting: every character of the name-and-resume line and of the course title that equals
 * any keyword character, ignoring case, gets a colored span. The course type can replace the
 * duration text and hide the price. The tag row shows at most three labels. Because holders are
 * recycled, bindItem clears the tag row and resets the cover before it fills them again.
 */
package app.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.FocusDataBean;
import com.business.school.R;
import com.google.android.flexbox.FlexboxLayout;

import app.media.DensityUtils;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;

/**
 * 课程检索页面 --适配器
 */
public final class CourseSearchAdapter extends DataListAdapter {
    /**
     * Search text used for highlighting; null or empty turns highlighting off. It is read on every
     * bind, so after a change only rows that are bound again show the new highlighting.
     */
    public String keyword;

    public CourseSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses the same holder, which passes its own layout id to
        // the base holder instead of inflating from parent here.
        CourseViewHolder courseViewHolder = new CourseViewHolder();
        return courseViewHolder;
    }

    public final class CourseViewHolder extends  RecyclerAdapter<RecyclerAdapter<?>.BaseViewHolder>.    BaseViewHolder   {

        /**
         * Field initializers run after the super constructor returns, so these lookups see the
         * view the base holder set up from the layout id.
         */
        public final TextView tv_name = findViewById(R.id.tv_cou_title);//课程名
        public final TextView tv_price = findViewById(R.id.tv_price);//课程价格
        public final TextView tv_time = findViewById(R.id.tv_time);//时长或课程类型
        public final TextView tv_name_resume = findViewById(R.id.tv_progress);//名字与简介
        public final ImageView img_cover = findViewById(R.id.img_cover);//封面
        public final FlexboxLayout flex_layout = findViewById(R.id.flex_layout);//标签容器


        public CourseViewHolder() {
            super(R.layout.rv_content_search_item);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public final void bindItem(int index) {
            // When getItem gives null the whole bind is skipped and the row keeps its previous
            // content.
            FocusDataBean focusDataBean = (FocusDataBean) getItem(index);

            if (focusDataBean != null) {
                String text;
                // Name and resume are joined with a middle dot, e.g. name "Art" and resume "Intro"
                // give "Art·Intro"; a resume without a name gives an empty line.
                if (focusDataBean.getName() != null && focusDataBean.getIndividual_resume() != null) {
                    text = focusDataBean.getName() + "·" + focusDataBean.getIndividual_resume();
                } else if (focusDataBean.getName() != null) {
                    text = focusDataBean.getName();
                } else {
                    text = "";
                }
                if (keyword != null && !keyword.isEmpty()) {
                    // 创建一个可变的字符序列
                    SpannableString spannableString = new SpannableString(text);

                    // Matching is per character, not per substring: keyword "ab" on text "bxa"
                    // colors positions 0 and 2. A repeated keyword character adds one more span on
                    // the same position for each repeat.
                    for (int i = 0; i < text.length(); i++) {

                        for (int j = 0; j < keyword.length(); j++) {
                            if (text.toLowerCase().charAt(i) == keyword.toLowerCase().charAt(j)) {
                            }else {
                                continue;
                            }
                            ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#A22030"));
                            // Each span covers exactly one character, from i to i + 1.
                            spannableString.setSpan(blueSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    }

                    tv_name_resume.setText(spannableString);
                } else {
                    tv_name_resume.setText(text);
                }

                // 价格相关
                if (focusDataBean.getSales_method() == 1) {
                    // 不显示价格
                    tv_price.setVisibility(View.GONE);
                } else if (focusDataBean.getSales_method() == 2) {
                    // 展示价格或者免费
                    tv_price.setVisibility(View.VISIBLE);
                    // Only sales_method 2 reaches here; any value other than 1 or 2 leaves
                    // tv_price's visibility and text as the recycled row last had them.
                    String priceText;
                    // An empty price or exactly "0" shows the free label; a string such as "0.00"
                    // is not treated as free and is shown with the unit, as "0.00问点".
                    if (TextUtils.isEmpty(focusDataBean.getPrice()) || TextUtils.equals(focusDataBean.getPrice(), "0")) {
                        priceText = "免费";
                    } else {
                        priceText = focusDataBean.getPrice() + "问点";
                    }
                    tv_price.setText(priceText);
                }

                // 时长
                if (focusDataBean.getDuration() != null) {
                // The duration is shown as its plain string form with no unit; course types 3 and
                // 4 below overwrite this text.
                tv_time.setText("" + focusDataBean.getDuration()) ;
                } else {
                    tv_time.setText("");
                }

                // 封面
                if (focusDataBean.getCou_cover_url() != null) {
                    Glide.with(CourseSearchAdapter.this.context).load(focusDataBean.getCou_cover_url())
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                            .placeholder(R.drawable.bg_load_picture)
                            .into(img_cover);
                } else {
                    // Clearing cancels any load still pending for this view, so an image requested
                    // for an earlier item cannot replace the placeholder set next.
                    Glide.with(CourseSearchAdapter.this.context).clear(img_cover);
                    img_cover.setImageResource(R.drawable.bg_load_picture);
                }
                // 课程类型 3图文 4合集
                if (focusDataBean.getCou_type() != null) {
                    // Types 1, 2 and any unknown value keep the duration text and price state set
                    // above; type 4 hides the price even when sales_method 2 has just shown it.
                    switch (focusDataBean.getCou_type()) {

                        case 1:
                        case 2:
                            break;
                        case 3:
                            tv_time.setText("图文");
                            break;
                        case 4:
                            tv_time.setText("合集");
                            tv_price.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                    // tv_name is written only when both the course type and the title are present;
                    // otherwise it keeps the title from the row's last binding.
                    if (focusDataBean.getCou_title() != null) {
                        CharSequence charSequenceTmp = "";
                        if (keyword != null && !keyword.isEmpty()) {
                            // 创建一个可变的字符序列
                             charSequenceTmp = new SpannableString(focusDataBean.getCou_title());
                            for (int i = 0; i < focusDataBean.getCou_title().length(); i++) {

                                for (int j = 0; j < keyword.length(); j++) {
                                    if (focusDataBean.getCou_title().toLowerCase().charAt(i) == keyword.toLowerCase().charAt(j)) {
                                    }else {
                                        continue;
                                    }
                                    ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#A22030"));
                                    ( (SpannableString) charSequenceTmp).setSpan(blueSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                }
                            }


                        }else{
                            charSequenceTmp = focusDataBean.getCou_title();
                        }
                        tv_name.setText(charSequenceTmp);
                    }
                }

                // One LayoutParams object is shared by every tag, giving each one a 12 dp right
                // margin and no other margin.
                FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(DensityUtils.dpToPx(0), 0, DensityUtils.dpToPx(12), DensityUtils.dpToPxInt(0));

                // Tags from an earlier binding are removed first; without this, a recycled row
                // would add its new tags after the old ones.
                flex_layout.removeAllViews();
                // 标签展示
                if (focusDataBean.getLabel_name() != null && focusDataBean.getLabel_name().size() > 0) {
                    // At most three tags are shown; with five labels only indices 0 to 2 are
                    // added.
                    int labelCount = Math.min(focusDataBean.getLabel_name().size(), 3);
                    for (int i = 0; i < labelCount; i++) {
                        TextView label = new TextView(CourseSearchAdapter.this.context);
                        label.setText(focusDataBean.getLabel_name().get(i).getLabel_name());
                        label.setPadding(DensityUtils.dpToPx(5), DensityUtils.dpToPx(3), DensityUtils.dpToPx(5), DensityUtils.dpToPx(3));
                        label.setBackgroundResource(R.drawable.bg_attention_grey_4);

                        // setTextSize(float) takes scaled pixels, so tags are 10 sp.
                        label.setTextSize(10);
                        label.setLayoutParams(lp);
                        flex_layout.addView(label);
                    }


                }

            }
        }
    }
}
