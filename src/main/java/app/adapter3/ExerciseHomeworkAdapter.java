/*
 * Renders one RecyclerView row per ExamineListBean.ExamineInfo item, with homeworkType, fixed at
 * construction, choosing which status, score, time and tag views the row shows. onCreateViewHolder
 * always builds an ExerciseHolder. Its bindItem first hides a common set of views, then a switch
 * on homeworkType shows and fills the views that list type needs. Rows with a deadline call the
 * static formatRemainTime, which parses end_time and returns the remaining-time label. As a side
 * effect it writes remainMillis and expiringSoon on the adapter, and the caller reads those two
 * fields right after the call, so that call must come first. Several branches also write back into
 * the item, marking it expired or storing a time hint or a report type label.
 */
package app.adapter3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.ExamineListBean;
import com.business.school.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;

/**
 * Holds the list type and the two deadline fields shared by every holder; because those fields
 * live on the adapter and not on a holder, their values belong to whichever row last called
 * formatRemainTime.
 */
public final class ExerciseHomeworkAdapter extends DataListAdapter {
    /**
     * 列表类型
     */
    public int homeworkType = 0;
    /**
     * Kept alongside the context handed to the base class and used for every color and drawable
     * lookup made while binding rows, including inside formatRemainTime.
     */
    public final Context context6;

    //距截止时间的剩余毫秒数
    public long remainMillis = 0;
    /**
     * Reset to false at the start of every formatRemainTime call and set true when the whole-day
     * count is 3 or less. The day count truncates toward zero, so an end time a few hours in the
     * past also gives day 0 and sets this flag; callers therefore test remainMillis < 0 before
     * looking at it.
     */
    public boolean expiringSoon = false;//是否即将到期（三天内）

    /**
     * The int picks the bind branch. Handled values are 0 to 5, 7, 11, 12, 13 and 15; any other
     * value leaves the row with only the reset at the top of bindItem applied.
     */
    public ExerciseHomeworkAdapter(Context context, int homeworkType) {
        super(context);

        this.homeworkType = homeworkType;
        this.context6 = context;
    }

    /**
     * viewType is ignored, so every row, whatever its list type, uses the same holder and the same
     * item layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExerciseHolder();
    }

    /**
     * Inner rather than static, so bindItem can read homeworkType, context6 and the shared
     * deadline fields of the enclosing adapter instance.
     */
    public final class ExerciseHolder extends RecyclerAdapter<RecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder{
        /**
         * Field initializers run after the base constructor returns, so the base holder must
         * already have set up the layout passed in super(...) when these lookups run.
         */
        public final TextView remainTimeView = (TextView) findViewById(R.id.tv_remain_time);
        public final TextView hintView = (TextView) findViewById(R.id.tv_hint);
        public final TextView timeView = (TextView) findViewById(R.id.tv_time);
        public final TextView titleView = (TextView) findViewById(R.id.tv_title);
        public final TextView titleSubView = (TextView) findViewById(R.id.tv_title_sub);
        public final TextView scoreView = (TextView) findViewById(R.id.tv_score);
        public final TextView statusView = (TextView) findViewById(R.id.tv_status);
        public final TextView submitView = (TextView) findViewById(R.id.tv_submit);
        public final ImageView arrowView = (ImageView) findViewById(R.id.img_arrow);
        public final TextView examNameView = (TextView) findViewById(R.id.tv_exam_name);
        public final LinearLayout submitByExamLayout = (LinearLayout) findViewById(R.id.ll_exam_submit_by_exam);
        public final TextView submitNumView = (TextView) findViewById(R.id.tv_submit_num);
        public final TextView uncheckNumView = (TextView) findViewById(R.id.tv_uncheck_num);
        public final TextView avgScoreView = (TextView) findViewById(R.id.tv_avg_score);
        public final TextView maxScoreView = (TextView) findViewById(R.id.tv_max_score);
        public final LinearLayout reportSubmitLayout = (LinearLayout) findViewById(R.id.ll_report_submit_by_task);
        public final TextView submitNumReportView = (TextView) findViewById(R.id.tv_submit_num_report);
        public final TextView uncheckNumReportView = (TextView) findViewById(R.id.tv_uncheck_num_report);
        public final TextView uncheckTitleView = (TextView)findViewById(R.id.tv_uncheck_title);


        /**
         * Passes the row layout id to the base holder; the view fields declared above are resolved
         * right after this call completes.
         */
        public ExerciseHolder() {
            super(R.layout.rv_exercise_homework_item);
        }

        /**
         * Works in two stages: a fixed group of views is hidden first, then one switch case fills
         * its own views. Most cases return early when a field they need is null, which leaves the
         * remaining views in the reset state.
         */
        @Override
        public final void bindItem(int position) {
            // getItem returns an untyped element, so the cast assumes the list holds only
            // ExamineInfo objects; a null element is handled separately in each case.
            ExamineListBean.ExamineInfo item = (ExamineListBean.ExamineInfo) getItem(position);

            remainTimeView.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
            scoreView.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);
            submitView.setVisibility(View.GONE);
            titleSubView.setVisibility(View.GONE);
            submitByExamLayout.setVisibility(View.GONE);
            reportSubmitLayout.setVisibility(View.GONE);

            // The same fields, such as is_submit, end_time and exam_status, are read with
            // different meanings and even different runtime types depending on the list type.
            switch (homeworkType) {
                case 0:
                    // Homework list. A null item keeps the reset state and leaves titleView with
                    // its previous text.
                    if (item == null) return;

                    //标题
                    if (item.getWork_name() != null) {
                        titleView.setText(item.getWork_name());
                    }
                    //日期，是否作答
                    if (item.getIs_submit() == null || item.getEnd_time() == null) {
                        return;
                    }

                    // is_submit is read as a number here, and any non-zero value counts as
                    // submitted; a value that is not a Number would throw ClassCastException.
                    if (((Number) item.getIs_submit()).intValue() != 0) {//已作答
                        if (item.getSubmit_array() == null) {
                            return;
                        }

                        // check_exam values 1 and 3 both count as checked. Any other value, 2
                        // included, shows the pending label with no score, and no time line is
                        // shown for submitted items.
                        if (item.getSubmit_array().getCheck_exam() == 1 || item.getSubmit_array().getCheck_exam() == 3) {//已批改，显示得分
                            statusView.setVisibility(View.VISIBLE);
                            statusView.setText("得分");
                            if (item.getSubmit_array().getUser_score() != null) {
                                String s = item.getSubmit_array().getUser_score() + "分";
                                scoreView.setText(s);
                                scoreView.setVisibility(View.VISIBLE);
                            }
                        } else {//未批改显示待批改
                            statusView.setVisibility(View.VISIBLE);
                            statusView.setText("待批改");
                        }
                    } else {//未作答
                        // Must run before the remainMillis test that follows, because this call is
                        // what sets remainMillis and expiringSoon for this item.
                        String remainTime = formatRemainTime(ExerciseHomeworkAdapter.this, item.getEnd_time(), remainTimeView);
                        if (remainMillis < 0) {//过了截止时间，检测是否过了补交时间
                            // Adds amends days of grace to the overdue time. Example: an end time
                            // one day past gives remainMillis = -86,400,000, and with amends 2 the
                            // sum is -86,400,000 + 172,800,000 > 0, so the item stays not expired
                            // and shows the ended tag. With amends 0 the sum stays negative and
                            // the item is marked expired.
                            if (remainMillis + item.getAmends() * 24 * 60 * 60 * 1000L > 0) {
                                item.setExpire(false);
                                hintView.setText("已结束");
                            } else {
                                item.setExpire(true);
                                hintView.setText("已过期");
                            }
                            hintView.setVisibility(View.VISIBLE);
                            hintView.setBackgroundResource(R.drawable.bg_school_grey_2);
                            hintView.setTextColor(context6.getResources().getColor(R.color.color_999999));
                        } else {//未过截止时间，是否即将到期
                            remainTimeView.setVisibility(View.VISIBLE);
                            remainTimeView.setText(remainTime);
                            // In this branch remainMillis is not negative, so expiringSoon here
                            // means 0 to 3 whole days remain.
                            if (expiringSoon) {
                                hintView.setVisibility(View.VISIBLE);
                                hintView.setText("即将结束");
                                hintView.setBackgroundResource(R.drawable.bg_class_statue_red_2);
                                hintView.setTextColor(context6.getResources().getColor(R.color.color_red));
                            }
                            //显示查看
                            submitView.setVisibility(View.VISIBLE);
                            arrowView.setVisibility(View.GONE);
                        }

                        // The deadline line is shown for both overdue and open items; end_time was
                        // already checked non-null before this branch.
                        timeView.setVisibility(View.VISIBLE);
                        if (item.getEnd_time() == null) return;
                        // end_time is parsed with the seconds pattern and shown again with the
                        // minutes pattern, so the seconds field is dropped from the displayed
                        // deadline.
                        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        try {
                            timeView.setText("截止时间：" + format2.format(format1.parse(item.getEnd_time())));
                        } catch (ParseException e) {
                            // A malformed end_time is rethrown unchecked, so it fails the bind
                            // instead of leaving the time line blank.
                            throw new RuntimeException(e);
                        }
                    }
                    break;
                // Exam list: exam_type chooses the name tag, and exam_status drives the status,
                // score, tag and time views.
                case 1:
                    if (item == null) return;

                    // examNameView is not part of the common reset, so it is cleared here. A
                    // non-null exam_type other than 1 or 2 leaves the tag visible but empty.
                    examNameView.setVisibility(View.GONE);
                    examNameView.setText("");
                    if (item.getExam_type() != null) {
                        examNameView.setVisibility(View.VISIBLE);
                        if (item.getExam_type() == 1) {
                            examNameView.setText("测验");
                        } else if (item.getExam_type() == 2) {
                            examNameView.setText("考试");
                        }
                    }

                    if (item.getPaper_title() != null) {
                        titleView.setText(item.getPaper_title());
                    }

                    if (item.getExam_status() == null) return;

                    if (item.getExam_status() == 3) {//待批改，显示待批改
                        statusView.setVisibility(View.VISIBLE);
                        statusView.setText("待批改");
                    } else if (item.getExam_status() == 4) {//已批改，显示得分
                        statusView.setVisibility(View.VISIBLE);
                        statusView.setText("得分");
                        if (item.getExam_score() != null) {
                            scoreView.setText(item.getExam_score() + "分");
                            scoreView.setVisibility(View.VISIBLE);
                            // A pass mark of 0 skips the coloring and leaves the current text
                            // color. Example: score 75 with pass 60 gets color_19CF83, and score
                            // 50 with pass 60 gets color_red.
                            if (item.getPass() != 0) {
                                if (item.getExam_score() >= item.getPass()) {
                                    scoreView.setTextColor(context6.getResources().getColor(R.color.color_19CF83));
                                } else {
                                    scoreView.setTextColor(context6.getResources().getColor(R.color.color_red));
                                }
                            }
                        }

                        //重考标签
                        if (item.getExam_total() > 1 && (item.getExam_type() == null || item.getExam_type() != 1)) {
                            // Reached only when more than one attempt exists and exam_type is null
                            // or not 1, so exam_type 1 never gets the retake tag.
                            hintView.setVisibility(View.VISIBLE);
                            hintView.setText("重考");
                            hintView.setBackgroundResource(R.drawable.bg_school_orange_2);
                            hintView.setTextColor(context6.getResources().getColor(R.color.color_FF7900));
                        }
                    } else if (item.getExam_status() == 1 || item.getExam_status() == 2) {
                        if (item.getStart_type() != null && item.getStart_type().equals("已结束")) {
                            hintView.setVisibility(View.VISIBLE);
                            hintView.setText("已过期");
                            hintView.setBackgroundResource(R.drawable.bg_school_grey_2);
                            hintView.setTextColor(context6.getResources().getColor(R.color.color_999999));
                        } else {
                            //显示查看
                            submitView.setVisibility(View.VISIBLE);
                            arrowView.setVisibility(View.GONE);
                        }
                        timeView.setVisibility(View.VISIBLE);
                        if (item.getEnd_time() != null) {
                            // Same parse and reformat as the homework case: a malformed end_time
                            // throws and fails the bind.
                            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            try {
                                timeView.setText("截止时间：" + format2.format(format1.parse(item.getEnd_time())));
                            } catch (ParseException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                    break;
                case 2:
                    //report_type：1目标，2计划，3汇报，4总结；汇报时report_type_in：1日报，2周报，3月报
                    if (item == null) return;

                    // paper_title goes to the subtitle here, because the main title is replaced by
                    // the report type label.
                    if (item.getPaper_title() != null) {
                        titleSubView.setVisibility(View.VISIBLE);
                        titleSubView.setText(item.getPaper_title());
                    }

                    // report_type 3 first sets the generic label. When report_type_in is 1 to 3,
                    // it then overwrites that with the daily, weekly or monthly label; other
                    // report_type_in values keep the generic label.
                    if (item.getReport_type() != null) {
                        if (item.getReport_type() == 1) {
                            titleView.setText("目标");
                        } else if (item.getReport_type() == 2) {
                            titleView.setText("计划");
                        } else if (item.getReport_type() == 3) {
                            titleView.setText("汇报");

                            if (item.getReport_type_in() != null) {
                                if (item.getReport_type_in() == 1) {
                                    titleView.setText("日报");
                                } else if (item.getReport_type_in() == 2) {
                                    titleView.setText("周报");
                                } else if (item.getReport_type_in() == 3) {
                                    titleView.setText("月报");
                                }
                            }
                        } else if (item.getReport_type() == 4) {
                            titleView.setText("总结");
                        }
                    }

                    // Both is_submit and end_time must be present, even though the submitted
                    // branch only uses submit_array.
                    if (item.getIs_submit() == null) return;
                    if (item.getEnd_time() == null) {
                        return;
                    }

                    // Zero means not submitted. Unlike the homework case there is no grace window,
                    // so any negative remainMillis marks the item expired.
                    if (((Number) item.getIs_submit()).intValue() == 0) {//未提交，判断状态
                        String remainTime = formatRemainTime(ExerciseHomeworkAdapter.this, item.getEnd_time(), remainTimeView);
                        if (remainMillis < 0) {//已过期，显示已结束
                            item.setExpire(true);
                            hintView.setVisibility(View.VISIBLE);
                            hintView.setText("已结束");
                            hintView.setBackgroundResource(R.drawable.bg_school_grey_2);
                            hintView.setTextColor(context6.getResources().getColor(R.color.color_999999));
                        } else {//显示进行中和剩余时间
                            remainTimeView.setVisibility(View.VISIBLE);
                            remainTimeView.setText(remainTime);
                            hintView.setVisibility(View.VISIBLE);
                            hintView.setText("进行中");
                            hintView.setBackgroundResource(R.drawable.bg_school_green_2);
                            hintView.setTextColor(context6.getResources().getColor(R.color.color_19CF83));
                            //显示查看
                            submitView.setVisibility(View.VISIBLE);
                            arrowView.setVisibility(View.GONE);
                        }

                        timeView.setVisibility(View.VISIBLE);
                        if (item.getEnd_time() != null) {
                            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            try {
                                timeView.setText("截止时间：" + format2.format(format1.parse(item.getEnd_time())));
                            } catch (ParseException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    } else { //已提交，显示提交时间
                        // The submission time is the raw ctime string from submit_array, shown
                        // without reformatting; without it the row keeps only its title labels.
                        if (item.getSubmit_array() == null || item.getSubmit_array().getCtime() == null) {
                            return;
                        }
                        timeView.setVisibility(View.VISIBLE);
                        timeView.setText("提交时间：" + item.getSubmit_array().getCtime());
                    }
                    break;
                case 3:
                    if (item == null) return;

                    if (item.getPaper_title() != null) {
                        titleView.setText(item.getPaper_title());
                    }

                    if (item.getIs_submit() == null) return;
                    if (item.getEnd_time() == null) {
                        return;
                    }

                    // Here is_submit is read as a Boolean, unlike the numeric reads in cases 0 and
                    // 2; a numeric value in this list type would throw ClassCastException.
                    if ((Boolean) item.getIs_submit()) {//已作答
                        //显示提交时间和状态
                        if (item.getCtime() == null) return;
                        timeView.setVisibility(View.VISIBLE);
                        timeView.setText("已提交  提交时间：" + item.getCtime());
                    } else {//未作答
                        //显示截止时间和剩余时间
                        String remainTime = formatRemainTime(ExerciseHomeworkAdapter.this, item.getEnd_time(), remainTimeView);
                        // Overdue items are only flagged expired; no tag is shown, just the
                        // deadline line.
                        if (remainMillis < 0) {//已过期
                            item.setExpire(true);
                        } else {
                            //显示剩余时间和查看
                            remainTimeView.setVisibility(View.VISIBLE);
                            remainTimeView.setText(remainTime);

                            //显示查看
                            submitView.setVisibility(View.VISIBLE);
                            arrowView.setVisibility(View.GONE);
                        }

                        //显示截止时间
                        timeView.setVisibility(View.VISIBLE);
                        if (item.getEnd_time() == null) return;
                        // end_time is shown raw here, seconds included, unlike cases 0 to 2, which
                        // reformat it to minutes.
                        timeView.setText("截止时间：" + item.getEnd_time());
                    }
                    break;
                case 4:
                    // Submitted-work list: the time line is made visible even when ctime is null.
                    if (item != null) {
                        if (item.getWork_name() != null) {
                            titleView.setText(item.getWork_name());
                        }

                        //显示提交时间和状态
                        timeView.setVisibility(View.VISIBLE);
                        if (item.getCtime() != null) {
                            timeView.setText("提交时间：" + item.getCtime());
                        }

                        // Only check_exam 2 shows the pending label in submitView; with any other
                        // value submitView stays hidden by the reset.
                        if (item.getCheck_exam() != null && item.getCheck_exam() == 2) {
                            submitView.setVisibility(View.VISIBLE);
                            submitView.setText("待批改");
                            arrowView.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 5:
                    if (item != null) {
                        if (item.getWork_name() != null) {
                            titleView.setText(item.getWork_name());
                        }

                        // Without end_time the row shows only the title.
                        if (item.getEnd_time() == null) return;

                        //是否过截止时间；
                        String remainTime = formatRemainTime(ExerciseHomeworkAdapter.this, item.getEnd_time(), remainTimeView);

                        // Unlike case 0, an overdue item here is marked expired at once with an
                        // orange tag; no amends grace period is applied.
                        if (remainMillis < 0) {//已过期
                            item.setExpire(true);
                            arrowView.setVisibility(View.GONE);
                            hintView.setVisibility(View.VISIBLE);
                            hintView.setText("已过期");
                            hintView.setBackgroundResource(R.drawable.bg_school_orange_2);
                            hintView.setTextColor(context6.getResources().getColor(R.color.color_FF7900));
                        } else {//未过期，显示剩余时间，即将过期显示标签
                            remainTimeView.setVisibility(View.VISIBLE);
                            remainTimeView.setText(remainTime);

                            if (expiringSoon) {//即将过期3天内，显示即将过期标签
                                hintView.setVisibility(View.VISIBLE);
                                hintView.setText("即将结束");
                                hintView.setBackgroundResource(R.drawable.bg_class_statue_red_2);
                                hintView.setTextColor(context6.getResources().getColor(R.color.color_red));
                            }
                            // For open items in this list the arrow, not submitView, is the action
                            // cue.
                            arrowView.setVisibility(View.VISIBLE);
                        }

                        //显示截止时间
                        timeView.setVisibility(View.VISIBLE);
                        if (item.getEnd_time() == null) return;
                        timeView.setText("截止时间：" + item.getEnd_time());
                    }
                    break;

                case 11:
                    // Hidden before the null check, so the arrow stays hidden even for a null
                    // item.
                    arrowView.setVisibility(View.GONE);
                    if (item == null) return;

                    if (item.getPaper_title() != null) {
                        titleView.setText(item.getPaper_title());
                    }

                    if (item.getStart_type() == null) return;

                    // start_type is compared with three literal states. The in-progress state
                    // falls through to the shared in-exam styling after the if/else. The
                    // not-started and ended states each break out first, and any other string
                    // breaks with only the title shown.
                    if (!item.getStart_type().equals("进行中")) {
                        if (item.getStart_type().equals("未开始")) {//未开始，显示开始时间
                            timeView.setVisibility(View.VISIBLE);
                            if (item.getStart_time() != null) {
                                timeView.setText("开始时间：" + item.getStart_time());
                            }

                            submitView.setVisibility(View.VISIBLE);
                            submitView.setText("未开始");
                            submitView.setTextColor(context6.getResources().getColor(R.color.color_999999));
                            // setCompoundDrawablesWithIntrinsicBounds puts the grey arrow at the
                            // end of the text, after the label.
                            submitView.setCompoundDrawablesWithIntrinsicBounds(null, null, context6.getResources().getDrawable(R.drawable.arrow_grey), null);
                            break;
                        } else {//已结束，显示考试统计
                            if (!item.getStart_type().equals("已结束")) {
                                break;
                            }
                            //显示查看
                            submitByExamLayout.setVisibility(View.VISIBLE);
                            // The statistics layout and arrow appear only for the ended state.
                            arrowView.setVisibility(View.VISIBLE);

                            //班级人数
                            if (item.getUser_num() != null) {
                                // Each count or score is appended with its unit; a null value
                                // leaves that view's existing text in place.
                                submitNumView.setText(item.getUser_num() + "人");
                            }

                            //待批改
                            if (item.getCheck_exam_num() != null) {
                                uncheckNumView.setText(item.getCheck_exam_num() + "人");
                            }

                            //平均分
                            if (item.getAve_score() != null) {
                                avgScoreView.setText(item.getAve_score() + "分");
                            }

                            //最高分
                            if (item.getMax_score() != null) {
                                maxScoreView.setText(item.getMax_score() + "分");
                            }

                            break;
                        }
                    } else {//进行中显示截止时间
                        //显示截止时间
                        timeView.setVisibility(View.VISIBLE);
                        if (item.getEnd_time() != null) {
                            timeView.setText("截止时间：" + item.getEnd_time());
                        }
                        submitView.setVisibility(View.VISIBLE);
                    }
                    // Reached only from the in-progress branch, because both other branches break
                    // before this point.
                    submitView.setText("考试中");

                    submitView.setTextColor(context6.getResources().getColor(R.color.color_deep_red));
                    submitView.setCompoundDrawablesWithIntrinsicBounds(null, null, context6.getResources().getDrawable(R.drawable.arrow_red), null);
                    break;

                case 7:
                case 15:
                    // These three visibility changes happen before the null check, so they apply
                    // even when item is null.
                    arrowView.setVisibility(View.GONE);
                    submitView.setVisibility(View.VISIBLE);
                    timeView.setVisibility(View.VISIBLE);
                    if (item == null) return;

                    if (item.getPaper_title() != null) {
                        titleView.setText(item.getPaper_title());
                    }

                    if (item.getExam_status() == null) {
                        return;
                    }

                    // Statuses outside 1 to 4 set no new text, and submitView and timeView stay
                    // visible.
                    switch (item.getExam_status()) {
                        case 1:
                            if (item.getEnd_time() != null) {
                                timeView.setText("截止时间：" + item.getEnd_time());
                            }
                            submitView.setText("未开始");
                            submitView.setTextColor(context6.getResources().getColor(R.color.color_999999));
                            submitView.setCompoundDrawablesWithIntrinsicBounds(null, null, context6.getResources().getDrawable(R.drawable.arrow_grey), null);
                            break;

                        case 2:
                            if (item.getEnd_time() != null) {
                                timeView.setText("截止时间：" + item.getEnd_time());
                            }

                            //已结束，显示缺考
                            if (item.getStart_type() != null && item.getStart_type().equals("已结束")) {
                                // An ended exam still at status 2 is treated as missed and shows
                                // the absent tag and a red zero score. Otherwise only the deadline
                                // is set for this status.
                                hintView.setVisibility(View.VISIBLE);
                                hintView.setText("缺考");
                                hintView.setBackgroundResource(R.drawable.bg_class_statue_red_2);
                                hintView.setTextColor(context6.getResources().getColor(R.color.color_red));

                                submitView.setText("0分");
                                submitView.setTextColor(context6.getResources().getColor(R.color.color_red));
                                submitView.setCompoundDrawablesWithIntrinsicBounds(null, null, context6.getResources().getDrawable(R.drawable.arrow_grey), null);
                            }
                            break;

                        case 3:
                            // Status 3 shows the submission time, sub_time, in place of the
                            // deadline.
                            if (item.getSub_time() != null) {
                                timeView.setText("提交时间：" + item.getSub_time());
                            }
                            submitView.setText("待批改");
                            submitView.setTextColor(context6.getResources().getColor(R.color.color_deep_red));
                            submitView.setCompoundDrawablesWithIntrinsicBounds(null, null, context6.getResources().getDrawable(R.drawable.arrow_red), null);
                            break;

                        case 4:
                            //exam_score得分，pass及格线
                            if (item.getEnd_time() != null) {
                                timeView.setText("截止时间：" + item.getEnd_time());
                            }

                            if (item.getExam_score() != null) {
                                submitView.setText(item.getExam_score() + "分");
                                submitView.setCompoundDrawablesWithIntrinsicBounds(null, null, context6.getResources().getDrawable(R.drawable.arrow_grey), null);
                                // Same pass-mark rule as case 1, applied to submitView: a pass of
                                // 0 leaves the color unchanged, and a score at or above pass is
                                // colored color_19CF83.
                                if (item.getPass() != 0) {
                                    if (item.getExam_score() >= item.getPass()) {
                                        submitView.setTextColor(context6.getResources().getColor((R.color.color_19CF83)));
                                    } else {
                                        submitView.setTextColor(context6.getResources().getColor((R.color.color_red)));
                                    }
                                }
                            }
                            //重考标签
                            if (homeworkType == 7) {
                                if (item.getExam_total() > 1 && (item.getExam_type() == null || item.getExam_type() != 1)) {
                                    hintView.setVisibility(View.VISIBLE);
                                    hintView.setText("重考");
                                    hintView.setBackgroundResource(R.drawable.bg_school_green_2);
                                    hintView.setTextColor(context6.getResources().getColor(R.color.color_19CF83));
                                }
                            }
                            break;
                    }
                    break;

                case 12:
                    // Shown before the null check, so these stay visible even when item is null.
                    arrowView.setVisibility(View.VISIBLE);
                    reportSubmitLayout.setVisibility(View.VISIBLE);
                    titleSubView.setVisibility(View.VISIBLE);
                    if (item == null) return;

                    if (item.getPaper_title() != null) {
                        titleSubView.setText(item.getPaper_title());
                    }

                    if (item.getUser_num() != null) {
                        submitNumReportView.setText(item.getUser_num() + "人");
                    }

                    if (item.getNot_submit_number() != null) {
                        uncheckNumReportView.setText(item.getNot_submit_number() + "人");
                    }

                    if (item.getEnd_time() != null) {
                        // Runs only when a deadline exists; without end_time neither the remaining
                        // time nor the state tag is shown.
                        String remainTime = formatRemainTime(ExerciseHomeworkAdapter.this, item.getEnd_time(), remainTimeView);
                        if (remainMillis < 0) {//已过期，显示已结束
                            item.setExpire(true);
                            hintView.setVisibility(View.VISIBLE);
                            hintView.setText("已结束");
                            hintView.setBackgroundResource(R.drawable.bg_school_grey_2);
                            hintView.setTextColor(context6.getResources().getColor(R.color.color_999999));
                        } else {//显示进行中和剩余时间
                            // For items still open, the remaining-time label is also stored on the
                            // item through setTime_hint.
                            item.setTime_hint(remainTime);
                            remainTimeView.setVisibility(View.VISIBLE);
                            remainTimeView.setText(remainTime);
                            hintView.setVisibility(View.VISIBLE);
                            hintView.setText("进行中");
                            hintView.setBackgroundResource(R.drawable.bg_school_green_2);
                            hintView.setTextColor(context6.getResources().getColor(R.color.color_19CF83));
                        }
                    }

                    // Same report type labeling as case 2, but the label goes to the main title
                    // while paper_title sits in the subtitle.
                    if(item.getReport_type()!=null && item.getReport_type()!=null) {
                        if (item.getReport_type() == 1) {
                            titleView.setText("目标");
                        } else if (item.getReport_type() == 2) {
                            titleView.setText("计划");
                        } else if (item.getReport_type() == 3) {
                            titleView.setText("汇报");
                            if (item.getReport_type_in() != null) {
                                if (item.getReport_type_in() == 1) {
                                    titleView.setText("日报");
                                } else if (item.getReport_type_in() == 2) {
                                    titleView.setText("周报");
                                } else if (item.getReport_type_in() == 3) {
                                    titleView.setText("月报");
                                }
                            }
                        } else if (item.getReport_type() == 4) {
                            titleView.setText("总结");
                        }

                        // Copies the label now shown back into the item, so the item carries the
                        // same report type name as its row.
                        item.setReport_type_name(titleView.getText().toString());
                    }
                    break;

                case 13:
                    arrowView.setVisibility(View.VISIBLE);
                    reportSubmitLayout.setVisibility(View.VISIBLE);
                    // Sets the caption of the second counter to the not-submitted label, before
                    // the null check.
                    uncheckTitleView.setText("未提交：");

                    if (item == null) return;

                    // Unlike case 12, paper_title goes to the main title, and no deadline, state
                    // tag or report type is shown.
                    if (item.getPaper_title() != null) {
                        titleView.setText(item.getPaper_title());
                    }

                    if (item.getUser_num() != null) {
                        submitNumReportView.setText(item.getUser_num() + "人");
                    }

                    if (item.getNot_submit_number() != null) {
                        uncheckNumReportView.setText(item.getNot_submit_number() + "人");
                    }
                    break;
            }

        }
    }

    /**
     * 计算距截止时间的剩余时间文本，并记录剩余毫秒数和是否即将到期
     *
     * @param endTime        截止时间，格式 yyyy-MM-dd HH:mm:ss
     * @param remainTimeView 按剩余天数设置文字颜色
     * @return 剩余时间文本，超过10天或无法计算时返回空串
     */
    public static String formatRemainTime(ExerciseHomeworkAdapter adapter, String endTime, TextView remainTimeView) {
        // Cleared first, so a parse failure leaves expiringSoon false. remainMillis, by contrast,
        // is assigned only after a successful parse and otherwise keeps its earlier value.
        adapter.expiringSoon = false;
        // A new formatter is made on every call. If parse throws on endTime, control goes to the
        // catch and the method returns the empty string.
        SimpleDateFormat format0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Positive means the deadline is still ahead. The value is measured against the device
            // clock when the row binds, so it is recomputed on every bind.
            long dateTimeDiff = format0.parse(endTime).getTime() - System.currentTimeMillis();
            adapter.remainMillis = dateTimeDiff;
            // Splits the difference into whole days, hours, minutes and seconds with integer
            // division, which truncates toward zero. Example: 2 days 5 h 30 min ahead gives day 2,
            // hour 5, min 30, while 5 h in the past gives day 0 and hour -5.
            long day = dateTimeDiff / (24 * 60 * 60 * 1000);
            long hour = (dateTimeDiff - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
            long min = ((dateTimeDiff - day * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000)) / (60 * 1000);
            long sec = (((dateTimeDiff - day * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000)) - min * (60 * 1000)) / 1000;

            // Includes day 0 and negative day counts, so overdue items also set the flag.
            if (day <= 3) {
                adapter.expiringSoon = true;
            }

            // Example: 12 days ahead returns the empty string with the text color untouched.
            // Callers still make remainTimeView visible, now with empty text.
            if (day > 10) {//超过10天不显示剩余时间
                return "";
            }

            // 4 to 10 days left is shown grey. 3 days or less, overdue included, is shown deep
            // red.
            if (day <= 10 && day > 3) {
                remainTimeView.setTextColor(adapter.context6.getResources().getColor(R.color.color_999999));
            } else {
                remainTimeView.setTextColor(adapter.context6.getResources().getColor(R.color.color_deep_red));
            }

            // Picks the largest positive unit. 2 days 5 h gives the day label, 5 h 30 min the hour
            // label and 45 min the minute label. 30 s gives one minute because leftover seconds
            // count as a full minute. An overdue or exactly zero difference has no positive unit
            // and falls through to the empty string.
            if (day <= 10 && day >= 1) {
                return "剩余" + day + "天";
            } else if (hour > 0) {
                return "剩余" + hour + "h";
            } else {
                if (min > 0) {
                    return "剩余" + min + "分钟";
                } else if (min <= 0 && sec > 0) {
                    return "剩余" + "1" + "分钟";
                }
            }
        } catch (Exception e) {
            // Any exception, including one from a null or malformed endTime, is caught here. The
            // message is read and discarded, and the method then returns the empty string.
            e.getMessage();
        }
        return "";
    }
}
