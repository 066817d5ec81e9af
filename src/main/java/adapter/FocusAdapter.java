/*
 * Binds course rows for a focus list: an index-numbered title, a price or free label, a duration
 * or type label, a cover, play and comment counts, and a divider under the last row. Later steps
 * override earlier ones on the same view, so the order of steps in bindItem decides what shows.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.FocusDataBean;
import com.business.school.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.listener2.DataListAdapter;

/**************************************************************
 * 关注列表 --------recycleview适配器
**************************************************************/
public final class FocusAdapter extends DataListAdapter<FocusDataBean> {


    // 是否显示评价评论
    public final int commentMode = 1;

    public FocusAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FocusViewHolder();
    }

    public final class FocusViewHolder extends BaseViewHolder {
        public final TextView commentCountText, playCountText, courseTitleText, priceText, durationText;
        public final ImageView coverImage;
        public final View bottomDivider;


        public FocusViewHolder() {
            // The layout's tv_title view is hidden once per holder, right after inflation, and is
            // never shown again.
            super(R.layout.rv_dynamic_item);

            ((TextView) findViewById(R.id.tv_title)).setVisibility(View.GONE);
            courseTitleText = findViewById(R.id.tv_cou_title);
            playCountText = findViewById(R.id.tv_play_num);
            commentCountText = findViewById(R.id.tv_comment_num);
            priceText = findViewById(R.id.tv_price);
            durationText = findViewById(R.id.tv_time);
            coverImage = findViewById(R.id.img_cover);
            bottomDivider = findViewById(R.id.bottom_view);

        }

        @Override
        @SuppressLint({"ResourceType", "SetTextI18n"})
        public void bindItem(int position) {
            FocusDataBean data = getItem(position);
            if (data == null) {
                return;
            }

            // Sales method 1 hides the price and 2 shows it; any other value leaves the price's
            // visibility and text as the holder had them. An empty price or "0" shows 免费;
            // otherwise the price gets a 问点 suffix, so "30" gives "30问点".
            if (data.getSales_method() == 1) {//是否收费  1:不收费 2:收费
                priceText.setVisibility(View.GONE);
            } else if (data.getSales_method() == 2) {
                priceText.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(data.getPrice()) || TextUtils.equals(data.getPrice(), "0")) {
                    priceText.setText("免费");
                } else {
                    priceText.setText(data.getPrice() + "问点");
                }
            }

            // This duration can be replaced below: course type 3 or 4 overwrites it, and a null
            // course type clears it.
            if (data.getDuration() != null) {
                durationText.setText(data.getDuration() + "");
            } else {
                durationText.setText("");
            }

            // The radius of 20 is passed straight through as pixels, not converted from dp.
            if (data.getCou_cover_url() != null) {   //封面图
                Glide.with(context).load(data.getCou_cover_url()).placeholder(R.drawable.order_bg).error(R.drawable.order_bg).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(coverImage);
            } else {
                Glide.with(context).load("").apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(coverImage);

            }

            // Type 4 hides the price even when sales method 2 showed it. Types 1 and 2, and any
            // unknown type, keep the duration set above.
            if (data.getCou_type() != null) {     //课程类型
                switch (data.getCou_type()) {
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        //图文课程
                        durationText.setText("图文");
                        break;
                    case 4:
                        durationText.setText("合集");
                        priceText.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            } else {
                durationText.setText("");
            }

            if (data.getCou_title() != null) {  //课程标题
                String zeroPad = "";
                // The row number is one-based and zero-padded below ten. Position 0 gives "01.", 8
                // gives "09.", and 9 gives "10.".
                if (position < 9 && position >= 0) {
                    zeroPad = "0";
                }
                courseTitleText.setText(zeroPad + (position + 1) + "." + data.getCou_title());
            } else {
                courseTitleText.setText("");
            }

            // commentMode is fixed at 1, so that check always passes. The count is shown only when
            // is_comment is 1 and the count is non-null; every other case shows "0".
            if (data.getIs_comment() == 1 && commentMode == 1 && data.getComment_num() != null) {
                //当后台数据要求显示数据且界面配置为1时，显示评论评价数
                commentCountText.setText(data.getComment_num() + "");
            } else {    //其他情况下显示0
                commentCountText.setText("0");
            }

            if (data.getReading_num() != null) { //播放量
                playCountText.setText(data.getReading_num() + "");
            } else {
                playCountText.setText("");
            }

            // Only the last row shows the divider, and a null dataList hides it on every row.
            if (dataList != null && position == dataList.size() - 1) {
                bottomDivider.setVisibility(View.VISIBLE);
            } else {
                bottomDivider.setVisibility(View.GONE);
            }

        }

    }


}
