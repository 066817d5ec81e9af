/*
 * Binds study-data detail entries into report rows, each with a member's name, avatar and four
 * report texts: target, plan, review and summary. Every row uses the same ReportViewHolder, which
 * looks up its views once and refills them on each bind.
 */
package app.adapter3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.StudyDataBean;
import com.business.school.R;

import com.bumptech.glide.Glide;
import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;

public final class StudyReportAdapter extends DataListAdapter {

    /**
     * Kept for loading avatars with Glide when a head URL is present.
     */
    public final Context context5;

     public StudyReportAdapter(Context context) {
        super(context);
        context5 = context;
     }

    public final class ReportViewHolder extends RecyclerAdapter<RecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder{

        /**
         * These initializers run right after the super constructor that receives the layout id, so
         * findViewById sees that layout.
         */
        public final TextView tvInfoTitle = (TextView)findViewById(R.id.tv_info_title);
        public final TextView tvName = (TextView)findViewById(R.id.tv_name);
        public final ImageView imgProfile = (ImageView)findViewById(R.id.img_profile);
        public final TextView tvTargetTitle = (TextView)findViewById(R.id.tv_target_title);
        public final TextView tvTarget = (TextView)findViewById(R.id.tv_target);
        public final TextView tvPlanTitle = (TextView)findViewById(R.id.tv_plan_title);
        public final TextView tvPlan = (TextView)findViewById(R.id.tv_plan);
        public final TextView tvReportTitle = (TextView)findViewById(R.id.tv_report_title);
        public final TextView tvReport = (TextView)findViewById(R.id.tv_report);
        public final TextView tvSumTitle = (TextView)findViewById(R.id.tv_sum_title);
        public final TextView tvSum = (TextView)findViewById(R.id.tv_sum);

        public ReportViewHolder() {
            super(R.layout.rv_submit_report_by_usr_data_item);
            ImageView imgEnter = (ImageView)findViewById(R.id.img_enter);
        }



        @Override
        public void bindItem(int i) {

            // Items must be StudyDataDetailBean, or this cast throws.
            StudyDataBean.StudyDataDetailBean studyDataDetailBean = (StudyDataBean.StudyDataDetailBean) getItem(i);
            
            // Only row 0 shows the column titles. INVISIBLE, unlike GONE, keeps their space on
            // later rows so the fields line up with the first row.
            int titleVisibility = i == 0 ? View.VISIBLE : View.INVISIBLE;
            tvInfoTitle.setVisibility(titleVisibility);
            tvTargetTitle.setVisibility(titleVisibility);
            tvPlanTitle.setVisibility(titleVisibility);
            tvSumTitle.setVisibility(titleVisibility);
            tvReportTitle.setVisibility(titleVisibility);
            
            // Cleared first because holders are reused, so a null name does not keep another row's
            // text.
            tvName.setText("");
            if (studyDataDetailBean.getName() != null){
            	tvName.setText(studyDataDetailBean.getName());
            }    
            // A remote avatar is circle-cropped, with the default photo as both placeholder and
            // error image. With no URL, the default photo itself is loaded circle-cropped.
            if (studyDataDetailBean.getHead_url() != null){
            	Glide.with(context5).load(studyDataDetailBean.getHead_url()).circleCrop().error(R.drawable.mine_profile_photo).placeholder(R.drawable.mine_profile_photo).into(imgProfile);
            }else{
            	Glide.with(context).load(Integer.valueOf(R.drawable.mine_profile_photo)).circleCrop().into(imgProfile);
            }
            
            // Cleared for the same reuse reason before each optional value is filled in.
            tvTarget.setText("");
            tvPlan.setText("");
            tvReport.setText("");
            tvSum.setText("");
            if(studyDataDetailBean.getComplete_report_target() != null){
            	// The "" + concatenation turns non-String values into text. Null values leave the
            	// cleared text in place.
            	tvTarget.setText(""+studyDataDetailBean.getComplete_report_target());
            }
            if(studyDataDetailBean.getComplete_report_plan() != null){
            	tvPlan.setText(""+studyDataDetailBean.getComplete_report_plan());
            }
            if(studyDataDetailBean.getComplete_report_review() != null){
            	tvReport.setText(""+studyDataDetailBean.getComplete_report_review());
            }
            if(studyDataDetailBean.getComplete_report_summarize() != null){
            	tvSum.setText(""+studyDataDetailBean.getComplete_report_summarize());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each call builds a new holder with its own layout, for every view type.
        return new ReportViewHolder();
    }
}
