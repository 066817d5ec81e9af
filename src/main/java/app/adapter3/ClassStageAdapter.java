/*
 * Renders a three-level expandable list of stages, their chapters and their courses, with one item
 * provider per level, chosen by the type that getItemType returns for each node. Stage rows work
 * out a schedule state from their start and end times. They write that state into every nested
 * course as a can-jump flag, which course clicks read when the pay model is not 2. Stage and
 * course rows also use the pay, open-pay and class-start flags to choose between a state text, a
 * lock, a buy button and a try button. Clicking a row toggles its expansion with a payload that
 * the payload binders use to rotate the arrow and refresh a few views without a full rebind.
 * Course clicks are routed to the item, try-play or course listener, which callers assign through
 * the public fields.
 */
package app.adapter3;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.business.bean.ClassStageBean;
import com.business.module.school.activity.OnBuyStageCourseClickListener;
import com.business.module.school.activity.OnCourseItemClickListener;
import com.business.module.school.activity.OnItemClickListener;
import com.business.module.school.activity.OnTryPlayClickListener;
import com.business.school.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.Toaster;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Adapter for a three-level list: stages (type 0), chapters (type 1) and courses (type 2). Each
 * provider's getItemType() must match the value getItemType() returns for its bean class.
 */
public final class ClassStageAdapter extends BaseNodeAdapter {

    // 刷新箭头旋转的 payload
    private static final int PAYLOAD_CHANGE_ARROW = 110;

    /**
     * Callers assign this after construction. It opens a course for study, and while it is null,
     * clicks that would reach it do nothing.
     */
    public OnCourseItemClickListener courseClickListener;

    /**
     * Receives taps on courses that are locked but allow a trial. While it is null, those taps do
     * nothing.
     */
    public OnTryPlayClickListener tryPlayClickListener;

    /**
     * Public and mutable like the two listeners above, so callers set it after construction.
     */
    public OnBuyStageCourseClickListener buyStageClickListener ;

    /**
     * When true, stage rows hide their type and start-time labels, and course rows swap their
     * detail row for a plain divider.
     */
    public final boolean hideTimeInfo;

    /**
     * Told about every course click before any routing by pay state. It may be null.
     */
    public final OnItemClickListener itemClickListener;

     public ClassStageAdapter(OnItemClickListener itemClickListener, boolean hideTimeInfo){

        // Registered for item types 0, 1 and 2, matching the values getItemType returns for stage,
        // chapter and course beans.
        addItemProvider(new StageProvider());
        addItemProvider(new ChapterProvider());
        addItemProvider(new CourseProvider());

         // Registers tv_detail as a child-click view, so taps on it are reported to the adapter's
         // child-click listener rather than only as row clicks.
         addChildClickViewIds(R.id.tv_detail);


         this.itemClickListener = itemClickListener;
         this.hideTimeInfo = hideTimeInfo;
    }

    /**
     * Binds stage rows (type 0): the title, the type and progress label, the start date, the
     * schedule state, the can-jump flags of nested courses, the arrow and the pay widgets.
     */
    public final class StageProvider extends BaseItemProvider {

        // StageClickTask reads the buy listener through this.
        public final ClassStageAdapter adapter = ClassStageAdapter.this;

        @Override
        public int getLayoutId() {
             return R.layout.item_node_dept_first;
        }

        @Override
        public int getItemType() {
             return 0;
        }
        @SuppressLint("SimpleDateFormat")
        @Override
        public void convert(final BaseViewHolder helper, Object data) {

             // The node adapter gives this provider only items typed 0, which getItemType assigns
             // only to ClassStageBean, so the cast holds.
             final ClassStageBean entity = (ClassStageBean) data;

            helper.setText(R.id.tv_title, entity.getStage_name());

            // The label is the stage kind, then 课, then completed/total. For example, type 3 with
            // 2 of 5 courses done gives 直播课 2/5.
            String item_count = entity.getStage_course_num() + "";
            String complete_count = entity.getStage_complete_course_num() + "";
            String stateType = "";
            // Types 1 to 4 map to fixed names. Any other value, 0 included, falls to the default
            // name.
            switch (entity.getStage_type()) {
                case 1:
                    stateType = "录播";
                    break;
                case 2:
                    stateType = "自学";
                    break;
                case 3:
                    stateType = "直播";
                    break;
                case 4:
                    stateType = "线下";
                    break;
                default:
                    stateType = "训战培训";
                    break;
            }

            String typeStr = stateType + "课 " + complete_count + "/" + item_count;
            helper.setText(R.id.tv_type, typeStr);


            /**
             * 格式化日期
             */
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The start time must follow yyyy-MM-dd HH:mm:ss, and only its date part is shown. A
            // null or unparseable value leaves tv_start_time as it was.
            SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd");
            Date startTime;
            if (entity.getStart_time() != null) {
                try {
                    startTime = sdf.parse(entity.getStart_time());
                    String format = sdFormatter.format(startTime);
                    helper.setText(R.id.tv_start_time, "开始时间：" + format);
                } catch (ParseException e) {
                }
            }
            // Stays empty when either time is null. Because an empty state differs from 待解锁, it
            // later counts as started.
            String stage_time_str = "";

            String start_time = entity.getStart_time();
            String end_time = entity.getEnd_time();
            long diff1 = 0;
            long diff2 = 0;
            if (start_time != null && end_time != null) {
                try {
                    Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(start_time);
                    // Both differences are in milliseconds from now: diff1 > 0 means the start is
                    // still ahead, and diff2 < 0 means the end has passed. A time that fails to
                    // parse leaves its difference at 0.
                    diff1 = date.getTime() - System.currentTimeMillis();
                    Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(end_time);
                    diff2 = date1.getTime() - System.currentTimeMillis();
                } catch (ParseException e) {
                }


                //stage_time为1是开启开始时间和结束时间逻辑
                if (entity.getStage_time() == 1) {
                    //先判断开始时间进行中还是未解锁,再判断结束时间进行中还是已结束
                    if (diff1 > 0) {
                        // Worked case: a start two hours ahead gives diff1 = 7,200,000, so the
                        // stage waits to unlock whatever its end time is.
                        stage_time_str = "待解锁";
                    } else {
                        // Once the stage has started, an end one minute past gives diff2 = -60,000
                        // and 已结束. An end still ahead, or one left at 0, gives 进行中.
                        if (diff2 < 0) {
                            stage_time_str = "已结束";
                        } else {
                            stage_time_str = "进行中";
                        }
                    }
                } else {
                    // Any stage_time other than 1 marks the stage closed, whatever the times are.
                    stage_time_str = "阶段关闭";
                }
            }


            helper.setText(R.id.tv_detail, stage_time_str);

            // A closed stage blanks both the start date and the state text set just above.
            if (TextUtils.equals("阶段关闭", stage_time_str)) {
                helper.setText(R.id.tv_start_time, "");
                helper.setText(R.id.tv_detail, "");
            }

            // Every state except 待解锁, the empty one included, lets nested courses jump to study.
            boolean classStart = !TextUtils.equals("待解锁", stage_time_str);

            // cs_item每个课程是否可以跳转到学习页面
            if (entity.getCourse() != null) {
                // Writes the flag into every course of every chapter under this stage, and
                // rewrites it each time the stage row is bound. CourseProvider.onClick reads the
                // flag when pay_model is not 2.
                for (ClassStageBean.ItemBean itemBean : entity.getCourse()) {
                    if (itemBean.getCourse() != null) {
                        for (ClassStageBean.ItemBean.CourseInfoBean courseInfoBean : itemBean.getCourse()) {
                            courseInfoBean.setCanJump(classStart);
                        }
                    }
                }
            }

            TextView tv_type = helper.findView(R.id.tv_type);
            TextView tv_start_time = helper.findView(R.id.tv_start_time);

            // The same toggle is repeated in convertPayloads, so payload-only refreshes keep it.
            if (hideTimeInfo) {
                tv_type.setVisibility(View.GONE);
                tv_start_time.setVisibility(View.GONE);
            } else {
                tv_type.setVisibility(View.VISIBLE);
                tv_start_time.setVisibility(View.VISIBLE);
            }

            // Snaps the arrow, without animation, to match the current expansion state.
            rotateArrow(helper, entity, false);

            // getClassStart() below is the bean's own flag, not the local classStart computed from
            // the times.
            try {
                // A null pay model is handled the same as pay model 2.
                if (entity.getPay_model() == null || entity.getPay_model() == 2) {
                    if (entity.getIs_open_pay() == 1 && entity.getClassStart()) {
                        // With open pay, started and not paid, only the buy button shows. Its
                        // click task gets this provider and the stage.
                        if (entity.getIs_pay() != 1) {
                            helper.setVisible(R.id.buy_state, true);
                            helper.setGone(R.id.lock_icon, true);
                            helper.setGone(R.id.tv_detail, true);
                            helper.getView(R.id.buy_state).setOnClickListener(new StageClickTask(this, entity));
                        } else {
                            // A paid stage shows only its state text.
                            helper.setVisible(R.id.tv_detail, true);
                            helper.setGone(R.id.buy_state, true);
                            helper.setGone(R.id.lock_icon, true);
                        }
                    } else {
                        // Without open pay and once started, the state text shows. Every other
                        // case in this branch shows the lock instead, and the buy button is hidden
                        // in all of them.
                        if (entity.getIs_open_pay() == 0 && entity.getClassStart()) {
                            helper.setVisible(R.id.tv_detail, true);
                            helper.setGone(R.id.buy_state, true);
                            helper.setGone(R.id.lock_icon, true);
                        } else if (entity.getIs_open_pay() == 0 && !entity.getClassStart()) {
                            helper.setVisible(R.id.lock_icon, true);
                            helper.setGone(R.id.tv_detail, true);
                        } else {
                            helper.setVisible(R.id.lock_icon, true);
                            helper.setGone(R.id.tv_detail, true);
                        }
                        helper.setGone(R.id.buy_state, true);
                    }
                } else {
                    // Pay models other than 2 skip the gating and show just the state text.
                    helper.setVisible(R.id.tv_detail, true);
                    helper.setGone(R.id.lock_icon, true);
                    helper.setGone(R.id.buy_state, true);
                }
            } catch (Exception e) {
                // Any exception while reading the pay flags falls back to the same text-only
                // layout.
                helper.setVisible(R.id.tv_detail, true);
                helper.setGone(R.id.lock_icon, true);
                helper.setGone(R.id.buy_state, true);
            }


        }


        /**
         * Payload refresh after expandOrCollapse. Only stages with child nodes react: the arrow
         * rotates with animation for each matching payload, and the hideTimeInfo visibility is
         * applied again. Every other view keeps what convert last set.
         */
        @Override
        public void convertPayloads(BaseViewHolder helper, Object item, List payloads) {

             final ClassStageBean entity = (ClassStageBean) item;

            if (entity.getChildNode() != null && entity.getChildNode().size() != 0) {
                for (Object payload : payloads) {
                    if (payload instanceof Integer && (int) payload == PAYLOAD_CHANGE_ARROW) {
                        rotateArrow(helper, (BaseNode) item, true);

                    }

                }

                TextView tv_type = helper.findView(R.id.tv_type);
                TextView tv_start_time = helper.findView(R.id.tv_start_time);

                if (hideTimeInfo) {
                    tv_type.setVisibility(View.GONE);
                    tv_start_time.setVisibility(View.GONE);
                } else {
                    tv_type.setVisibility(View.VISIBLE);
                    tv_start_time.setVisibility(View.VISIBLE);
                }
            }

        }

        @Override
        public void onClick(BaseViewHolder helper, View view, Object data, int position) {
            // Toggles this stage open or closed and passes PAYLOAD_CHANGE_ARROW, the value
            // convertPayloads looks for before animating the arrow.
            getAdapter().expandOrCollapse(position, false, PAYLOAD_CHANGE_ARROW);
        }

        /**
         * Points the arrow at 0° only when the stage is expanded and has at least one course, and
         * at -180° otherwise. With animate set, it turns over 200 ms with deceleration; without
         * it, it snaps.
         */
        public void rotateArrow(BaseViewHolder helper, BaseNode item, boolean animate) {

             final ClassStageBean entity = (ClassStageBean) item;

            ImageView arrowsImg = helper.getView(R.id.img_arrow);
             if (entity.isExpanded()&&entity.getCourse()!= null && !entity.getCourse().isEmpty()) {
                 if (animate) {
                     ViewCompat.animate(arrowsImg).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0f).start();
                 } else {
                     arrowsImg.setRotation(0f);
                 }
            } else {
                 if (animate) {
                     ViewCompat.animate(arrowsImg).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(-180f).start();
                 } else {
                     arrowsImg.setRotation(-180f);
                 }
            }
        }
    }

    /**
     * Binds chapter rows (type 1): the chapter name, and an arrow that follows the same
     * expanded-with-courses rule as stages.
     */
    public final class ChapterProvider extends BaseItemProvider {

        @Override
        public int getLayoutId() {
             return R.layout.item_node_dept_second;
        }

        @Override
        public int getItemType() {
             return 1;
        }

        @Override
        public void convert(final BaseViewHolder helper, final Object data) {
             final ClassStageBean.ItemBean entity = (ClassStageBean.ItemBean) data;
            helper.setText(R.id.tv_title, entity.getCha_name());

            rotateArrow(helper, (BaseNode) data, false);


        }

        /**
         * Animates the arrow for each PAYLOAD_CHANGE_ARROW payload, but only when the chapter has
         * child nodes.
         */
        @Override
        public void convertPayloads(BaseViewHolder helper, Object item, List payloads) {

             ClassStageBean.ItemBean entity = (ClassStageBean.ItemBean) item;

            if (entity.getChildNode() != null && entity.getChildNode().size() != 0) {
                for (Object payload : payloads) {
                    if (payload instanceof Integer && (int) payload == PAYLOAD_CHANGE_ARROW) {
                        rotateArrow(helper, (BaseNode) item, true);

                    }

                }
            }


        }

        @Override
        public void onClick(BaseViewHolder helper, View view, Object data, int position) {
            // Toggles the chapter and passes the arrow payload that convertPayloads reacts to.
            getAdapter().expandOrCollapse(position, false, PAYLOAD_CHANGE_ARROW);
        }

        /**
         * Same rule as the stage arrow: 0° when expanded with at least one course, -180°
         * otherwise.
         */
        public void rotateArrow(BaseViewHolder helper, BaseNode item, boolean animate) {

             ClassStageBean.ItemBean entity = (ClassStageBean.ItemBean) item;

            ImageView arrowsImg = helper.getView(R.id.img_arrow);
             if (entity.isExpanded()&&entity.getCourse()!= null && !entity.getCourse().isEmpty()) {
                 if (animate) {
                     ViewCompat.animate(arrowsImg).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0f).start();
                 } else {
                     arrowsImg.setRotation(0f);
                 }
            } else {
                 if (animate) {
                     ViewCompat.animate(arrowsImg).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(-180f).start();
                 } else {
                     arrowsImg.setRotation(-180f);
                 }
            }
        }

    }

    /**
     * Binds course rows (type 2): the title and selection mark, a detail line with progress,
     * duration and credit hours, the rating, and the lock or try button. Clicks are routed by pay
     * state.
     */
    public final class CourseProvider extends BaseItemProvider {

        @Override
        public int getLayoutId() {
             return R.layout.item_node_dept_third;
        }

        @Override
        public int getItemType() {
             return 2;
        }

        @Override
        public void convert(final BaseViewHolder helper, Object data) {


             final ClassStageBean.ItemBean.CourseInfoBean entity = (ClassStageBean.ItemBean.CourseInfoBean) data;

            helper.setText(R.id.tv_title, "" + entity.getCou_title());
            TextView tv_title = helper.findView(R.id.tv_title);
            LinearLayout ll_detail = helper.findView(R.id.ll_detail);
            View view_divide = helper.findView(R.id.view_divide);

            // A selected course gets a deep red title with a mark drawn to its right. Other
            // courses get the default colour and no drawable, which also clears a mark left from
            // an earlier binding of the view.
            if (entity.getSelected()) {
                helper.setTextColor(R.id.tv_title, getContext().getResources().getColor(R.color.color_deep_red));
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.select_red);
                tv_title.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);//画在右边
            } else {
                helper.setTextColor(R.id.tv_title, getContext().getResources().getColor(R.color.color_333333));
                tv_title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }


            // Hiding the detail row shows a divider in its place, and the reverse.
            if (hideTimeInfo) {
                ll_detail.setVisibility(View.GONE);
                view_divide.setVisibility(View.VISIBLE);
            } else {
                ll_detail.setVisibility(View.VISIBLE);
                view_divide.setVisibility(View.GONE);
            }

            TextView tv_course_progress = helper.findView(R.id.tv_course_progress);

            // Progress shows with the 已学 prefix only when it is non-empty. Null or empty hides the
            // label.
            if (TextUtils.isEmpty(entity.getProgress())) {
                tv_course_progress.setVisibility(View.GONE);
            } else {
                tv_course_progress.setVisibility(View.VISIBLE);
                tv_course_progress.setText("已学" + entity.getProgress());
            }



            /*
            为处理时长一栏的显示
             */

            TextView tv_course_time = helper.findView(R.id.tv_course_time);
            TextView tv_course_hours = helper.findView(R.id.tv_course_hours);
            // A null cou_type leaves the time label as it was. Types 1 and 2 show the duration
            // with a clock icon, but only when a duration is present.
            if (entity.getCou_type() != null) {
                switch (entity.getCou_type()) {
                    case 1:
                    case 2:
                        if (entity.getDuration() != null) {
                            tv_course_time.setText(entity.getDuration());
                            //设置文字前面的小图标

                            Drawable drawable = getContext().getResources().getDrawable(R.drawable.school_class_time);
                            tv_course_time.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        }
                        break;
                    // Types 5 and 6, and every other value, show a fixed word with no icon.
                    case 5:
                        //文档课件
                        tv_course_time.setText("文档");
                        tv_course_time.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        break;
                    case 6:
                        //自学
                        tv_course_time.setText("自学");
                        tv_course_time.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        break;
                    default:
                        tv_course_time.setText("图文");
                        tv_course_time.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        break;

                }

            }
            // Null or zero credit hours clear the label. A whole value such as 2.0 prints as 2学时
            // through intValue, while 1.5 stays 1.5学时.
            if (entity.getCredit_hour() != null && entity.getCredit_hour() != 0) {
                if (entity.getCredit_hour() % 1 == 0) {
                    tv_course_hours.setText(entity.getCredit_hour().intValue() + "学时");
                } else {
                    tv_course_hours.setText(entity.getCredit_hour() + "学时");
                }
            } else {
                tv_course_hours.setText("");
            }


            /*
            显示评分
             */
            RatingBar ratingBar = helper.findView(R.id.rating_bar);
            TextView tv_score = helper.findView(R.id.tv_score);

            // A null is_comment leaves the rating views untouched. A value of 1 shows them, and
            // any other value hides them.
            if (entity.getIs_comment() != null) {
                if (entity.getIs_comment() == 1) {
                    //开启评分时

                    ratingBar.setVisibility(View.VISIBLE);
                    tv_score.setVisibility(View.VISIBLE);

                    // Indicator mode makes the bar display-only, so the user cannot change the
                    // rating by touch.
                    ratingBar.setIsIndicator(true);

                    //评分为0 显示去评分 否则显示分数
                    String comment_score = entity.getComment_score();
                    // Integer.parseInt throws on null or non-numeric text, so comment_score must
                    // be a plain integer string.
                    int int_score = Integer.parseInt(comment_score);
                    // A score of 0 prompts for a rating and clears the bar's rating.
                    if (int_score == 0) {
                        tv_score.setText("去评分");
                        ratingBar.setRating(0);
                    } else {
                        tv_score.setText(int_score + "分");
                        ratingBar.setRating(int_score);
                    }

                    //根据分数判断是否可评分
                    ScoreClickAction action = new ScoreClickAction(int_score, entity);
                    tv_score.setOnClickListener(action);
                    ratingBar.setOnClickListener(action);

                } else {
                    //未开启评分
                    ratingBar.setVisibility(View.GONE);
                    tv_score.setVisibility(View.GONE);
                }
            }


            // A try button appears only for unselected courses that have try_it_out 1 and are
            // locked: either not started, or started and unpaid with open pay on. Those paths
            // return early so the last line does not hide the button. Worked case: open pay 1,
            // started, is_pay 0, try_it_out 1 gives the try button and no lock.
            if (!entity.getSelected()) {
                if (entity.getIs_open_pay() == 0) {
                    if (entity.getClassStart()) {
                        helper.setGone(R.id.lock_icon, true);
                    } else {
                        if (entity.getTry_it_out() == 1) {
                            helper.setVisible(R.id.try_btn, true);
                            helper.setGone(R.id.lock_icon, true);
                            return;
                        } else {
                            // Not started and no trial means locked.
                            helper.setVisible(R.id.lock_icon, true);
                        }

                    }
                } else {
                    if (!entity.getClassStart()) {
                        if (entity.getTry_it_out() == 1) {
                            helper.setVisible(R.id.try_btn, true);
                            helper.setGone(R.id.lock_icon, true);
                            return;
                        } else {
                            helper.setVisible(R.id.lock_icon, true);
                        }
                    } else {
                        if (entity.getIs_pay() == 1) {
                            helper.setGone(R.id.lock_icon, true);
                        } else {
                            if (entity.getTry_it_out() == 1) {
                                helper.setVisible(R.id.try_btn, true);
                                helper.setGone(R.id.lock_icon, true);
                                return;
                            } else {
                                helper.setVisible(R.id.lock_icon, true);
                            }

                        }

                    }

                }
            } else {
                // A selected course never shows the lock.
                helper.setGone(R.id.lock_icon, true);
            }
            // Reached by every path that did not show the try button.
            helper.setGone(R.id.try_btn, true);
        }

        /**
         * Only courses with child nodes react. The arrow animates to 0° when expanded and to -180°
         * when collapsed, with no check on a course list. The lock and try-button state is then
         * recomputed with the same rules as the end of convert, so the two must change together.
         */
        @Override
        public void convertPayloads(BaseViewHolder helper, Object item, List payloads) {

            ClassStageBean.ItemBean.CourseInfoBean entity = (ClassStageBean.ItemBean.CourseInfoBean) item;
            if (entity.getChildNode() != null && entity.getChildNode().size() != 0) {
                for (Object payload : payloads) {
                    if (payload instanceof Integer && (int) payload == PAYLOAD_CHANGE_ARROW) {
                        ImageView arrowsImg = helper.getView(R.id.img_arrow);
                        boolean endPayViewsAnim = entity.isExpanded();
                        int rotate = endPayViewsAnim ? 0 : -180;
                        ViewCompat.animate(arrowsImg).setDuration(200)
                                .setInterpolator(endPayViewsAnim ? new DecelerateInterpolator() : new DecelerateInterpolator())
                                .rotation(rotate)
                                .start();
                    }

                }

                if (!entity.getSelected()) {
                    if (entity.getIs_open_pay() == 0) {
                        if (entity.getClassStart()) {
                            helper.setGone(R.id.lock_icon, true);
                        } else {
                            if (entity.getTry_it_out() == 1) {
                                helper.setVisible(R.id.try_btn, true);
                                helper.setGone(R.id.lock_icon, true);
                                return;
                            } else {
                                helper.setVisible(R.id.lock_icon, true);
                            }

                        }
                    } else {
                        if (!entity.getClassStart()) {
                            if (entity.getTry_it_out() == 1) {
                                helper.setVisible(R.id.try_btn, true);
                                helper.setGone(R.id.lock_icon, true);
                                return;
                            } else {
                                helper.setVisible(R.id.lock_icon, true);
                            }
                        } else {
                            if (entity.getIs_pay() == 1) {
                                helper.setGone(R.id.lock_icon, true);
                            } else {
                                if (entity.getTry_it_out() == 1) {
                                    helper.setVisible(R.id.try_btn, true);
                                    helper.setGone(R.id.lock_icon, true);
                                    return;
                                } else {
                                    helper.setVisible(R.id.lock_icon, true);
                                }

                            }

                        }

                    }
                } else {
                    helper.setGone(R.id.lock_icon, true);
                }
                helper.setGone(R.id.try_btn, true);


            }
        }


        /**
         * Every course click first toggles expansion and notifies itemClickListener, then routes
         * the click by pay state.
         */
        @Override
        public void onClick(BaseViewHolder helper, View view, Object data, int position) {
            ClassStageBean.ItemBean.CourseInfoBean entity = (ClassStageBean.ItemBean.CourseInfoBean) data;
            getAdapter().expandOrCollapse(position, false, PAYLOAD_CHANGE_ARROW);

            if (itemClickListener != null) {
                itemClickListener.onItemClick(entity);
            }

            // Under pay model 2, selected courses stop here. A started course with no open pay, or
            // a paid one, opens through the course listener. A locked course with a trial goes to
            // the try-play listener. An open-pay, started, unpaid course without a trial shows a
            // buy-first toast. Locked courses without a trial do nothing further.
            if (entity.getPay_model() == 2) {
                if (entity.getSelected()) {
                    return;
                }
                if (entity.getIs_open_pay() == 0) {
                    if (!entity.getClassStart()) {
                        if (entity.getTry_it_out() == 1) {
                            if (tryPlayClickListener == null) {
                                return;
                            }
                            tryPlayClickListener.onItemClick(entity);
                        } else {
                            return;
                        }
                    } else {
                        if (courseClickListener == null) {
                            return;
                        }
                        courseClickListener.onItemClick(entity);

                    }
                } else {
                    if (!entity.getClassStart()) {
                        if (entity.getTry_it_out() == 1) {
                            if (tryPlayClickListener == null) {
                                return;
                            }
                            tryPlayClickListener.onItemClick(entity);
                        } else {
                            return;
                        }
                    } else {
                        if (entity.getIs_pay() == 1) {
                            if (courseClickListener == null) {
                                return;
                            }
                            courseClickListener.onItemClick(entity);
                        } else {
                            if (entity.getTry_it_out() == 1) {
                                if (tryPlayClickListener == null) {
                                    return;
                                }
                                tryPlayClickListener.onItemClick(entity);
                            } else {
                                Toaster.show("请购买后参与学习");
                                return;
                            }
                        }
                    }
                }
            } else {
                // Other pay models depend only on the canJump flag that StageProvider.convert
                // writes from the stage schedule.
                if (entity.isCanJump()) {
                    if (courseClickListener == null) {
                        return;
                    }
                    courseClickListener.onItemClick(entity);

                } else {
                    return;
                }
            }
        }
    }

    /**
     * Return values must match the providers' getItemType(). Any other entity class yields -1.
     */
    @Override
    public int getItemType(int i, List<? extends BaseNode> list) {
         BaseNode entity = list.get(i);
        if (entity instanceof ClassStageBean) {
            return 0;
        }else if(entity instanceof ClassStageBean.ItemBean){
            return 1;
        }else if(entity instanceof ClassStageBean.ItemBean.CourseInfoBean){
            return 2;
        }
        return -1;
    }

}
