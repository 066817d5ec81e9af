/*
 * Lists submitted reports as rows built from the rv_submit_report_by_person_item layout, with one
 * holder type for every row. Each holder finds its four text views once. bindItem then sets a type
 * label from report_type and report_type_in, the creation time, and the title and content. The
 * title and content views collapse when their value is null or empty.
 */
package app.adapter3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.ExamineListBean;
import com.business.school.R;

import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;

public final class ReportAdapter extends DataListAdapter<ExamineListBean.ExamineInfo> {

    public ReportAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used, so every row has the same holder and layout.
        return new ReportHolder();
    }

    public final class ReportHolder extends RecyclerAdapter<RecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {

        public final TextView typeView;
        public final TextView contentView;
        public final TextView timeView;
        public final TextView titleView;

        public ReportHolder() {
            super(R.layout.rv_submit_report_by_person_item);
            typeView = (TextView) findViewById(R.id.tv_report_type);
            contentView = (TextView) findViewById(R.id.tv_content);
            timeView = (TextView) findViewById(R.id.tv_time);
            titleView = (TextView) findViewById(R.id.tv_title);
        }

        @Override
        public void bindItem(int position) {
            ExamineListBean.ExamineInfo reportInfo = getItem(position);
            // The type codes map as 1 to 目标, 2 to 计划, 3 to 汇报 and 4 to 总结, and any other code
            // leaves typeView's text unchanged. For code 3, report_type_in can refine the label.
            // For example, code 3 with report_type_in 2 first writes 汇报 and then replaces it with
            // 周报. Code 3 with report_type_in 5 or null keeps 汇报.
            if(reportInfo.getReport_type() != null){
                if(reportInfo.getReport_type() != null){
                    if(reportInfo.getReport_type() == 1){
                        typeView.setText("目标");
                    }else if(reportInfo.getReport_type() == 2){
                        typeView.setText("计划");
                    }else if(reportInfo.getReport_type() == 3){
                        typeView.setText("汇报");
                        if(reportInfo.getReport_type_in() != null){
                            if(reportInfo.getReport_type_in() == 1){
                                typeView.setText("日报");
                            }else if(reportInfo.getReport_type_in() == 2){
                                typeView.setText("周报");
                            }else if(reportInfo.getReport_type_in() == 3){
                                typeView.setText("月报");
                            }
                        }
                    }else if(reportInfo.getReport_type() == 4){
                        typeView.setText("总结");
                    }
                }
            }
            // A null ctime clears the time, so a recycled holder never keeps its old time.
            if(reportInfo.getCtime() != null){
                timeView.setText(reportInfo.getCtime());
            }else{
                timeView.setText("");
            }
            // An empty title is hidden just like a null one, so the row never shows a blank title
            // line.
            if(reportInfo.getPaper_title() != null && !reportInfo.getPaper_title().isEmpty()){
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(reportInfo.getPaper_title());
            }else{
                titleView.setVisibility(View.GONE);
            }
            // Content follows the same rule: it is shown only when non-null and non-empty, and
            // otherwise set to GONE.
            if(reportInfo.getWork_content() != null && !reportInfo.getWork_content().isEmpty()){
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(reportInfo.getWork_content());
            }else{
                contentView.setVisibility(View.GONE);
            }
        }
    }
}
