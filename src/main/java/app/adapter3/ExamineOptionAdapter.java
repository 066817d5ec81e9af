/*
 * Shows the answer options of one exam question, the entry at position in details, as a list
 * labelled with letters. The constructor reads that question's option beans and recorded answer,
 * then builds one click listener that every bound holder shares. In TYPE_EXAMINE and
 * TYPE_REEXAMINE a click edits the option beans' selected flags and rebinds the whole list, and
 * binding highlights rows from those flags. In TYPE_CHECK_ANSWER and TYPE_TEACHER clicks change
 * nothing, and binding highlights rows from userAnswer instead.
 */
package app.adapter3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.ExamineAnswerBean;
import com.business.bean.StartExamineBean;
import com.business.module.school.activity.ExamineType;
import com.business.module.school.activity.QuestionType;
import com.business.school.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExamineOptionAdapter extends RecyclerView.Adapter {
    /**
     * Whole question list. Only the entry at position is read, and the click listener marks that
     * entry answered.
     */
    public final List<? extends StartExamineBean.ExamineDetailBean> details;

    /**
     * Index of the question within details, not of an option. The parameter of the same name in
     * onBindViewHolder shadows it and there means the option index.
     */
    public final int position;

    public final QuestionType questionType;
    public final ExamineType examineType;


    /**
     * Same list object that the click listener edits and onBindViewHolder reads, so a click's new
     * selection shows on the next bind.
     */
    public final List<ExamineAnswerBean> options;
    /**
     * Recorded answer, captured once at construction. When checking, it is read as an ArrayList of
     * numbers, a String or a Double, and any other type highlights no row.
     */
    public final Object userAnswer;
    public final PositionClickListener optionListener;

    /**
     * Checks type and examineType for null up front, then reads the option list and stored answer
     * from the question once.
     */
    public ExamineOptionAdapter(List<? extends StartExamineBean.ExamineDetailBean> details, int position, QuestionType type, ExamineType examineType) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(examineType, "examineType");
        this.details = details;
        this.position = position;
        this.questionType = type;
        this.examineType = examineType;

        List<ExamineAnswerBean> optionsWithSelected = details.get(position).getOptionsWithSelected();

        // Throws at construction if the question has no option list.
        Intrinsics.checkNotNullExpressionValue(optionsWithSelected, "getOptionsWithSelected(...)");
        this.options = optionsWithSelected;
        this.userAnswer = details.get(position).getUser_answer();
        // Built once and handed to every holder. It ignores clicks outside the two answering
        // modes, so in checking and teacher views taps leave the flags as they are.
        this.optionListener = new PositionClickListener() {
            @Override
            public void onPositionClick(int optionIndex) {
                if (examineType == ExamineType.TYPE_EXAMINE || examineType == ExamineType.TYPE_REEXAMINE) {
                    // Marks the question answered on any click in an answering mode, before the
                    // option flags change.
                    details.get(position).setHasAnswered(true);

                    // Radio and judge questions are single-choice: every option is cleared, then
                    // only optionIndex is selected.
                    if (questionType == QuestionType.TYPE_RADIO || questionType == QuestionType.TYPE_JUDGE) {
                        Iterator<ExamineAnswerBean> it = options.iterator();
                        while (it.hasNext()) {
                            it.next().setSelected(false);
                        }
                        options.get(optionIndex).setSelected(true);

                        // Rebinding every row is needed because the row that was selected before
                        // the tap also changed.
                        notifyDataSetChanged();
                        return;
                    }
                    // Multi-choice toggles option optionIndex. getSelected must be non-null, since it is
                    // unboxed here.
                    options.get(optionIndex).setSelected(!options.get(optionIndex).getSelected());

                    // Toggling leaves the other rows' flags unchanged, so tapping B twice first
                    // selects it and then clears it again.
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every option row uses the same layout, so viewType is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_examine_radio_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new NumberItemViewHolder(view);
    }

    // A judge question always has exactly two options
    @Override
    public int getItemCount() {
        if (this.questionType == QuestionType.TYPE_JUDGE) {
            return 2;
        }
        return this.options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        NumberItemViewHolder viewHolder = (NumberItemViewHolder) holder;
        // Reads options directly by position, so the list must hold at least getItemCount()
        // entries, which means two for a judge question.
        ExamineAnswerBean data = this.options.get(position);
        PositionClickListener listener = this.optionListener;
        QuestionType questionType = this.questionType;
        ExamineType examineType = this.examineType;

        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(questionType, "type");
        Intrinsics.checkNotNullParameter(examineType, "examineType");
        // Gives the holder its option index and the shared listener for its click handling.
        viewHolder.position = position;
        viewHolder.listener = listener;
        TextView textView = viewHolder.contentView;
        if (textView != null) {
            textView.setText(data.getAnswer());
        }
        // Picks the letter whose index equals the option position, so position 2 gets C. A
        // position of 14 or more sets no letter.
        int index = 0;
        for (Object t : CollectionsKt.listOf(new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N"})) {
            int nextIndex = index + 1;
            String letter = (String) t;
            if (index == position) {
                TextView numberView = viewHolder.numView;
                if (numberView != null) {
                    numberView.setText(letter);
                }
            }
            index = nextIndex;
        }
        // Judge questions replace the option text with fixed labels: correct at position 0 and
        // wrong at position 1.
        if (questionType == QuestionType.TYPE_JUDGE) {
            if (position == 0) {
                TextView textView2 = viewHolder.contentView;
                if (textView2 != null) {
                    textView2.setText("正确");
                }
            } else if (position == 1) {
                TextView textView3 = viewHolder.contentView;
                if (textView3 != null) {
                    textView3.setText("错误");
                }
            }
        }
        View llContainer = viewHolder.llContainer;
        // Answering modes style each row from its own selected flag. Unselected rows get the grey
        // badge, dark number and grey container; selected rows get the red badge, white number and
        // selected container.
        if (examineType == ExamineType.TYPE_EXAMINE || examineType == ExamineType.TYPE_REEXAMINE) {

            // Throws if the flag is null, because it must be unboxed for the test below.
            Boolean selected = data.getSelected();
            Intrinsics.checkNotNullExpressionValue(selected, "getSelected(...)");
            if (!selected) {
                TextView numberView2 = viewHolder.numView;
                if (numberView2 != null) {
                    numberView2.setBackgroundResource(R.drawable.bg_examine_noselected_grey);
                }
                TextView numberView3 = viewHolder.numView;
                if (numberView3 != null) {
                    numberView3.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_333333));
                }
                if (llContainer != null) {
                    llContainer.setBackgroundResource(R.drawable.bg_feedback_grey_4);
                    return;
                }
                return;
            }
            TextView numberView4 = viewHolder.numView;
            if (numberView4 != null) {
                numberView4.setBackgroundResource(R.drawable.bg_examine_selected_red);
            }
            TextView numberView5 = viewHolder.numView;
            if (numberView5 != null) {
                numberView5.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.white));
            }
            if (llContainer != null) {
                llContainer.setBackgroundResource(R.drawable.bg_examine_selected_ll);
                return;
            }
            return;
        }
        // Checking modes first reset the row to the unselected style. They re-apply the selected
        // style only when userAnswer names this position. Any other examine type leaves the row's
        // colours as they were.
        if (examineType == ExamineType.TYPE_CHECK_ANSWER || examineType == ExamineType.TYPE_TEACHER) {
            TextView numberView6 = viewHolder.numView;
            if (numberView6 != null) {
                numberView6.setBackgroundResource(R.drawable.bg_examine_noselected_grey);
            }
            TextView numberView7 = viewHolder.numView;
            if (numberView7 != null) {
                numberView7.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_333333));
            }
            if (llContainer != null) {
                llContainer.setBackgroundResource(R.drawable.bg_feedback_grey_4);
            }
            // Multi-answer case: each element is cast to Number and compared with the position, so
            // [0, 2] highlights A and C.
            if (userAnswer instanceof ArrayList) {
                for (Object answerValue : (ArrayList) this.userAnswer) {
                    int answer = ((Number) answerValue).intValue();
                    if (answer == position) {
                        TextView numberView8 = viewHolder.numView;
                        if (numberView8 != null) {
                            numberView8.setBackgroundResource(R.drawable.bg_examine_selected_red);
                        }
                        TextView numberView9 = viewHolder.numView;
                        if (numberView9 != null) {
                            numberView9.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.white));
                        }
                        if (llContainer != null) {
                            llContainer.setBackgroundResource(R.drawable.bg_examine_selected_ll);
                        }
                    }
                }
                return;
            } else if (userAnswer instanceof String) {
                if (!Intrinsics.areEqual(String.valueOf(position), this.userAnswer)) {
                    return;
                }
                TextView numberView10 = viewHolder.numView;
                if (numberView10 != null) {
                    numberView10.setBackgroundResource(R.drawable.bg_examine_selected_red);
                }
                TextView numberView11 = viewHolder.numView;
                if (numberView11 != null) {
                    numberView11.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.white));
                }
                if (llContainer == null) {
                    return;
                }
            } else if ((userAnswer instanceof Double) && position == ((int) ((Number) this.userAnswer).doubleValue())) {
                TextView numberView12 = viewHolder.numView;
                if (numberView12 != null) {
                    numberView12.setBackgroundResource(R.drawable.bg_examine_selected_red);
                }
                TextView numberView13 = viewHolder.numView;
                if (numberView13 != null) {
                    numberView13.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.white));
                }
                if (llContainer == null) {
                    return;
                }
            } else {
                return;
            }
            // Reached only after a String or Double match with a non-null container, and finishes
            // the selected style for that row.
            llContainer.setBackgroundResource(R.drawable.bg_examine_selected_ll);
        }
    }
}
