/*
 * Shows a three-level course outline in a RecyclerView list: stage rows, chapter rows under them,
 * and lesson rows as leaves. getItemType maps each node's class to type 0, 1 or 2, and the three
 * inner providers each return one of those types and bind the matching layout. Stage and chapter
 * rows toggle expansion on click and then redraw only their arrow, using the shared arrowPayload
 * value. Lesson rows mark the row whose adapter position equals selectedPosition as playing. A
 * click on a lesson marked try_it_out 1 sends its media details to the listener.
 */
package app.outline;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.network.bean.CollegeDisplayCourseBean;
import com.business.network.bean.Course;
import com.business.network.bean.CourseX;
import com.business.school.R;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.Toaster;

import java.util.List;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;

import util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import app.eclass.MediaType;

public final class CourseOutlineAdapter extends BaseNodeAdapter {

    /**
     * 选中的课程
     */
    public int selectedPosition;

    /**
     * 展开/收起时用于局部刷新箭头的 payload
     */
    public final int arrowPayload = 110;

    /**
     * Receives lesson clicks from CourseProvider.onClick; while it is null, playable lessons still
     * pass every check but nothing is sent.
     */
    public CoursePlayListener listener;

    /**
     * Registers one provider for each item type returned by getItemType; a node whose type has no
     * provider (-1) has no layout to bind.
     */
    public CourseOutlineAdapter() {
        super(null);
        addItemProvider(new FirstStageProvider());
        addItemProvider(new SecondStageProvider());
        addItemProvider(new CourseProvider());
        // -1 matches no adapter position, so no lesson is shown as playing until a caller sets
        // this field.
        selectedPosition = -1;
    }

    /**
     * The order of the instanceof checks sets the type, for example a CourseX node gives 2, which
     * CourseProvider claims; these numbers must stay equal to the providers' getItemType values.
     */
    @Override
    public final int getItemType(int position, List data) {
        int itemType;
        BaseNode baseNode = (BaseNode) data.get(position);
        if (baseNode instanceof CollegeDisplayCourseBean) {
            itemType = 0;
        } else if (baseNode instanceof Course) {
            itemType = 1;
        } else if (baseNode instanceof CourseX) {
            itemType = 2;
        } else {
            itemType = -1;
        }
        return itemType;
    }

    /**
     * Binds top-level stage rows (type 0).
     */
    public final class FirstStageProvider extends BaseNodeProvider {

        @Override
        public final int getItemType() {
            return 0;
        }

        @Override
        public final int getLayoutId() {
            return R.layout.item_eclass_outline_course_first;
        }

        /**
         * Builds the subtitle from the stage type label plus completed/total counts, for example
         * stage type 3 with 2 of 5 done gives the live label followed by "课 2/5".
         */
        @Override
        public final void convert(BaseViewHolder holder, BaseNode data) {
            CollegeDisplayCourseBean courseBean = (CollegeDisplayCourseBean) data;
            holder.setText(com.hjq.shape.R.id.title, ((CollegeDisplayCourseBean) data).getStage_name());
            String totalCourseCount = String.valueOf(courseBean.getStage_course_num());
            String completeCourseCount = String.valueOf(courseBean.getStage_complete_course_num());
            StringBuilder item = new StringBuilder();
            // Types 1 to 4 each pick their own label; any other value, including 0, uses the
            // training label.
            switch (courseBean.getStage_type()) {
                case 1:
                    item.append("录播");
                    break;
                case 2:
                    item.append("自学");
                    break;
                case 3:
                    item.append("直播");
                    break;
                case 4:
                    item.append("线下");
                    break;
                default:
                    item.append("训战培训");
                    break;
            }
            item.append("课 ").append(completeCourseCount).append('/').append(totalCourseCount);
            holder.setText(R.id.sub_title, item.toString());
            // The arrow is at 0 degrees only when the stage is expanded and its course list is not
            // empty; collapsed, or expanded with a null or empty list, it is at 180.
            ImageView iconArrow = holder.getView(R.id.icon_arrow);
            if (courseBean.isExpanded()) {
                if ((courseBean.getCourse() == null || courseBean.getCourse().isEmpty())) {
                    iconArrow.setRotation(180f);
                } else {
                    iconArrow.setRotation(0f);
                }
            } else {
                iconArrow.setRotation(180f);
            }

        }

        /**
         * Partial rebind after expandOrCollapse: only the arrow is updated, and only when the
         * payload equals arrowPayload, so the rest of the row is not redrawn.
         */
        @Override
        public final void convertPayloads(BaseViewHolder holder, BaseNode item, List payloads) {
            CollegeDisplayCourseBean fristStageBean = (CollegeDisplayCourseBean) item;
            // A stage with no child nodes skips the payload entirely, so its arrow keeps the
            // rotation set by the last full convert.
            if (fristStageBean.getChildNode() != null
                    && fristStageBean.getChildNode().size() != 0) {
                for (Object payload : payloads) {
                    if (payload instanceof Integer) {
                        if (Intrinsics.areEqual(payload, arrowPayload)) {
                            ImageView iconArrow = holder.getView(R.id.icon_arrow);

                            if (fristStageBean.isExpanded()) {
                                if ((fristStageBean.getCourse() == null || fristStageBean.getCourse().isEmpty())) {
                                    iconArrow.setRotation(180f);
                                } else {
                                    iconArrow.setRotation(0f);
                                }
                            } else {
                                iconArrow.setRotation(180f);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Clicking anywhere on the row toggles it and passes arrowPayload, which brings
         * convertPayloads back for this row instead of a full convert.
         */
        @Override
        public final void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            super.onClick(helper, view, data, position);
            BaseNodeAdapter adapter = getAdapter();
            if (adapter != null)
                adapter.expandOrCollapse(position, true, arrowPayload);

        }
    }

    /**
     * Binds chapter rows (type 1), which sit under a stage and hold the lessons.
     */
    public final class SecondStageProvider extends BaseNodeProvider {

        @Override
        public final int getItemType() {
            return 1;
        }

        @Override
        public final int getLayoutId() {
            return R.layout.item_eclass_outline_course_second;
        }

        @Override
        public final void convert(BaseViewHolder holder, BaseNode data) {
            Course item = (Course) data;
            holder.setText(com.hjq.shape.R.id.title, item.getCha_name());
            // Same rule as the stage arrow: 0 degrees only when expanded with a non-empty course
            // list, otherwise 180.
            ImageView iconArrow = holder.getView(R.id.icon_arrow);
            if (item.isExpanded()) {
                if ((item.getCourse() == null || item.getCourse().isEmpty())) {
                    iconArrow.setRotation(180f);
                } else {
                    iconArrow.setRotation(0f);
                }
            } else {
                iconArrow.setRotation(180f);
            }
            // The empty_view spacer is shown only on the last row of the flat data list while that
            // chapter is collapsed, for example row 9 of 10 data items; on every other row it is
            // gone.
            if (holder.getLayoutPosition() == CourseOutlineAdapter.this.getData().size() - 1 && !item.isExpanded()) {
                holder.setVisible(R.id.empty_view, true);
            } else {
                holder.setGone(R.id.empty_view, true);
            }
        }

        /**
         * Matches the stage provider's payload handling; the empty_view spacer is not updated
         * here, so it changes only on a full convert.
         */
        @Override
        public final void convertPayloads(BaseViewHolder holder, BaseNode item, List payloads) {
            Course secondStageBean = (Course) item;

            if (secondStageBean.getChildNode() != null
                    && secondStageBean.getChildNode().size() != 0) {

                for (Object payload : payloads) {

                    if (payload instanceof Integer) {

                        if (Intrinsics.areEqual(payload, arrowPayload)) {

                            ImageView iconArrow = holder.getView(R.id.icon_arrow);

                            if (secondStageBean.isExpanded()) {
                                if ((secondStageBean.getCourse() == null || secondStageBean.getCourse().isEmpty())) {
                                    iconArrow.setRotation(180f);
                                } else {
                                    iconArrow.setRotation(0f);
                                }
                            } else {
                                iconArrow.setRotation(180f);
                            }


                        }


                    }

                }
            }

        }

        /**
         * Toggles this chapter and sends arrowPayload so only its arrow is redrawn.
         */
        @Override
        public final void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            super.onClick(helper, view, data, position);
            BaseNodeAdapter adapter = getAdapter();
            if (adapter != null)
                adapter.expandOrCollapse(position, true, arrowPayload);
        }
    }

    /**
     * Binds lesson rows (type 2) and handles selecting a lesson for playback.
     */
    public final class CourseProvider extends BaseNodeProvider {

        @Override
        public final int getItemType() {
            return 2;
        }

        @Override
        public final int getLayoutId() {
            return R.layout.item_eclass_outline_course_third;
        }

        @Override
        public final void convert(BaseViewHolder holder, BaseNode data) {
            CourseX courseNode = (CourseX) data;
            holder.setText(com.hjq.shape.R.id.title, courseNode.getCou_title());
            // Types 1 and 2 show their duration text with a timer icon on the left; with no
            // duration the text and icon are both cleared so a recycled view keeps nothing from an
            // earlier row.
            if (((CourseX) data).getCou_type() == 1 || ((CourseX) data).getCou_type() == 2) {
                if (!StringUtils.isEmpty(courseNode.getDuration())) {
                    holder.setText(R.id.course_length, courseNode.getDuration());
                    TextView courseLength = holder.getView(R.id.course_length);
                    Drawable timerDrawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.school_class_time, null);
                    courseLength.setCompoundDrawablesWithIntrinsicBounds(timerDrawable, null, null, null);
                } else {
                    holder.setText(R.id.course_length, "");
                    TextView courseLength = holder.getView(R.id.course_length);
                    courseLength.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            } else {
                // Types other than 1 and 2 show a label instead of a duration: 5 and 6 have their
                // own labels, any other value gets the image-text label.
                String type;
                if (((CourseX) data).getCou_type() == 5) {
                    type = "文档";
                } else if (((CourseX) data).getCou_type() == 6) {
                    type = "自学";
                } else {
                    type = "图文";
                }
                holder.setText(R.id.course_length, type);
                TextView courseLength = (TextView) holder.getView(R.id.course_length);
                courseLength.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            // A credit hour of exactly 0 leaves the count blank.
            if (courseNode.getCredit_hour() == 0f) {
                //不显示学时
                holder.setText(R.id.course_hour_count, "");
            } else {
                // isFloat is true when the value has no fractional part, for example 2.0 % 1 is 0,
                // so "2学时" is shown; 1.5 % 1 is 0.5, so the float branch gives "1.5学时".
                boolean isFloat = (courseNode.getCredit_hour() % 1) == 0f;
                StringBuilder item = new StringBuilder();
                if (isFloat) {
                    int credit = (int) courseNode.getCredit_hour();
                    item.append(credit);
                } else {
                    float credit = courseNode.getCredit_hour();
                    item.append(credit);
                }
                item.append("学时");
                holder.setText(R.id.course_hour_count, item.toString());
            }

            // Highlights the lesson whose adapter position equals selectedPosition: red title,
            // animated GIF, and both the try button and the lock hidden.
            if (selectedPosition == holder.getAdapterPosition()) {//正在播放的课程
                holder.setTextColorRes(com.hjq.shape.R.id.title, R.color.color_deep_red);
                holder.setVisible(R.id.img_play, true);
                holder.setGone(R.id.try_btn, true);
                holder.setGone(R.id.lock_icon, true);
                Context context = getContext();
                Glide.with(context)
                        .asGif()
                        .load(R.drawable.frame_play_course_video)
                        .into((ImageView) holder.getView(R.id.img_play));
            } else {//正在未播放的课程
                holder.setTextColorRes(com.hjq.shape.R.id.title, R.color.color_333333);
                holder.setGone(R.id.img_play, true);
                // Non-selected rows hide the play image and also give Glide a new load into it, so
                // a recycled view does not keep running the GIF from a row that was selected
                // before.
                Context context = getContext();
                Glide.with(context)
                        .load("")
                        .into((ImageView) holder.getView(R.id.img_play));
                // try_it_out 1 shows the try button; any other value shows the lock icon instead.
                if (courseNode.getTry_it_out() == 1) {
                    holder.setVisible(R.id.try_btn, true);
                    holder.setGone(R.id.lock_icon, true);
                } else {
                    holder.setGone(R.id.try_btn, true);
                    holder.setVisible(R.id.lock_icon, true);
                }
            }
        }

        /**
         * On a payload rebind only the selection state is refreshed, with the same branches as the
         * end of convert; title, length and credit hours are not touched.
         */
        @Override
        public final void convertPayloads(BaseViewHolder holder, BaseNode item,
                                          List payloads) {
            super.convertPayloads(holder, item, payloads);
            CourseX courseNode = (CourseX) item;
            if (selectedPosition == holder.getAdapterPosition()) {//正在播放的课程
                holder.setTextColorRes(com.hjq.shape.R.id.title, R.color.color_deep_red);
                holder.setVisible(R.id.img_play, true);
                holder.setGone(R.id.try_btn, true);
                holder.setGone(R.id.lock_icon, true);
                Context context = getContext();
                Glide.with(context)
                        .asGif()
                        .load(R.drawable.frame_play_course_video)
                        .into((ImageView) holder.getView(R.id.img_play));
            } else {//正在未播放的课程
                holder.setTextColorRes(com.hjq.shape.R.id.title, R.color.color_333333);
                holder.setGone(R.id.img_play, true);
                Context context = getContext();
                Glide.with(context)
                        .load("")
                        .into((ImageView) holder.getView(R.id.img_play));
                if (courseNode.getTry_it_out() == 1) {
                    holder.setVisible(R.id.try_btn, true);
                    holder.setGone(R.id.lock_icon, true);
                } else {
                    holder.setGone(R.id.try_btn, true);
                    holder.setVisible(R.id.lock_icon, true);
                }
            }
        }

        @Override
        public final void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            super.onClick(helper, view, data, position);
            // Clicking the lesson that is already selected does nothing, so playback is not
            // started again.
            if (selectedPosition == position)
                return;
            CourseX item = (CourseX) data;
            // expandOrCollapse is called for the leaf before the purchase check, so it runs even
            // for locked lessons.
            BaseNodeAdapter adapter = getAdapter();
            if (adapter != null)
                adapter.expandOrCollapse(position, true, arrowPayload);

            // Lessons without try_it_out 1 only show the purchase toast and never reach the
            // listener.
            if (item.getTry_it_out() != 1) {
                Toaster.show("请购买后观看");
                return;
            }
            // Only type 1 counts as video; every other type, including 2, is passed as audio.
            MediaType mediaType = item.getCou_type() == 1 ? MediaType.Video : MediaType.Audio;
            // showProgress is false only when video_type is 1.
            boolean showProgress = item.getVideo_type() != 1;
            // This method does not change selectedPosition, so the playing highlight moves only
            // when a caller updates the field and rebinds.
            if (listener != null)
                listener.onCourseSelected(position, mediaType, item.getFile_url(), item.getCou_id(),
                        item.getCou_cover_url(), showProgress);

        }

    }

}
