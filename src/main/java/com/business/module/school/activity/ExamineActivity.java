/*
 * Runs one exam paper, one question per screen, in the mode given by examineType: answering,
 * redoing, viewing the analysis, or teacher marking. initView reads the extras and sets which
 * title-bar parts show. initData loads the questions from the API that matches the mode, and
 * setQuestions builds each question's option rows and shows the first one. Moving between
 * questions first stores the typed answer or teacher score through saveCurrent. submit sends
 * everything and then opens the result screen or closes. In the start branch, a Handler loop ticks
 * remainingMills down each second and hands the paper in at zero.
 */
package com.business.module.school.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.PostedAction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.business.api.school.CheckExamineAnswerApi;
import com.business.api.school.ExamReDoApi;
import com.business.api.school.ExamReviewSubmitApi;
import com.business.api.school.ExamSubmitApi;
import com.business.api.school.StartExamineApi;
import com.business.api.school.TeacherCheckExamineAnswerApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.base.net.HttpData;
import com.business.bean.ClassBean;
import com.business.bean.ExamTeacherCheckBean;
import com.business.bean.ExamineAnswerBean;
import com.business.bean.ExamineListBean;
import com.business.bean.StartExamineBean;
import com.business.school.R;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

import app.adapter3.ExamineOptionAdapter;
import app.callback.ChoiceCallback;
import app.databinding.ExamineBinding;
import app.dialog.CommonDialogs;
import app.setting.listener.MultiActionClickListener;

/**
 * 答题页：一题一屏，按 examineType 作答、重做、查看解析或由老师批改。
 */
public final class ExamineActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {

    /**
     * Single shared instance behind the static actionStart.
     */
    public static final Companion Companion = new Companion();

    /**
     * Created in initLayout; every view in this screen is reached through it.
     */
    public ExamineBinding binding;
    public ExamineListBean.ExamineInfo examineInfo;
    public ClassBean.ClassInfo classInfo;
    /**
     * Picks the load API in initData, which views are editable in showQuestion, and the submit API
     * in submit.
     */
    public ExamineType examineType;
    /**
     * Starts as the extra, or 0 when the extra is absent, and is replaced by the server's id when
     * the start call returns one. Check, mark and submit calls all send it.
     */
    public int examUserRecordId;
    /** The questions as loaded; answers and teacher scores are kept on them. */
    public List<StartExamineBean.ExamineDetailBean> questions = new ArrayList<>();
    /**
     * Index into questions. setQuestions resets it to 0, and showQuestion and saveCurrent read
     * questions.get(currentIndex) without a bounds check.
     */
    public int currentIndex;
    /** Time left to answer in milliseconds; counts down only while answering. */
    public long remainingMills;
    /**
     * The same Runnable instance is posted and removed each time, so removeCallbacks(timerTask)
     * cancels any pending tick; runDelayed is the one-second step documented for the countdown.
     */
    public final Runnable timerTask = new PostedAction(10, this);
    /**
     * Set just before a submit request and cleared in both callbacks, so a button tap and a timer
     * hand-in can't send the paper twice.
     */
    public boolean submitting;

    /**
     * Static entry point that delegates to Companion.actionStart.
     */
    public static void actionStart(Activity activity, ExamineListBean.ExamineInfo info, ClassBean.ClassInfo classInfo, ExamineType examineType, Integer examUserRecordId) {
        Companion.actionStart(activity, info, classInfo, examineType, examUserRecordId);
    }

    /** Handler of the clicks that MultiActionClickListener (action 8) forwards. */
    public static void onClick(ExamineActivity activity, View view) {
        // The back button, submit text and navigation buttons share one listener, so the branch is
        // chosen by view id.
        int id = view.getId();
        if (id == R.id.fl_back) {
            activity.finish();
        } else if (id == R.id.tv_previous) {
            // The answer is saved before the index changes; saving afterwards would write the
            // typed text onto the wrong question.
            if (activity.currentIndex > 0) {
                activity.saveCurrent();
                activity.currentIndex--;
                activity.showQuestion();
            }
        } else if (id == R.id.tv_next) {
            // On the last question, tv_next closes the screen in analysis mode and submits in
            // every other mode, teacher marking included. This matches the "完成"/"提交" label set in
            // showQuestion.
            if (activity.currentIndex < activity.questions.size() - 1) {
                activity.saveCurrent();
                activity.currentIndex++;
                activity.showQuestion();
            } else if (activity.examineType == ExamineType.TYPE_CHECK_ANSWER) {
                activity.finish();
            } else {
                activity.submit();
            }
        } else if (id == R.id.tv_submit) {
            activity.submit();
        } else if (id == R.id.tv_card) {
            // Saving before the card opens keeps the current written answer's hasAnswered flag up
            // to date in the card.
            activity.saveCurrent();
            CommonDialogs.showQuestionCardDialog(activity, activity.examineType, activity.questions, new ChoiceCallback() {
                @Override
                public void onChoice(int choice) {
                    // The chosen value becomes the new index directly. No saveCurrent is needed
                    // here, because the current question was saved before the dialog opened.
                    activity.currentIndex = choice;
                    activity.showQuestion();
                }

                @Override
                public void onSuccess() {
                }

                @Override
                public void onFaile() {
                }
            });
        }
    }

    /** One second of the answer timer; at zero the paper is handed in. */
    public static void runDelayed(ExamineActivity activity) {
        // Stops a tick that lands after finish() from submitting again.
        if (activity.isFinishing()) {
            return;
        }
        // Example: with 1500 ms left, one tick leaves 500, which shows as 00:00 and reposts. The
        // next tick reaches -500, which is clamped to 0 and the paper is handed in.
        activity.remainingMills -= 1000;
        if (activity.remainingMills <= 0) {
            activity.remainingMills = 0;
            activity.showTime();
            Toaster.show("考试时间到，已自动交卷");
            // The return skips the repost, so the countdown ends with this hand-in.
            activity.submit();
            return;
        }
        activity.showTime();
        // Each tick posts the next one, which keeps the loop going one second at a time.
        activity.getHandler().postDelayed(activity.timerTask, 1000);
    }

    @Override
    public BasePresenter createPresenter(Context context) {
        return new BasePresenter(context);
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because the content view comes from the binding in initLayout, not from a
        // layout id.
        return 0;
    }

    @Override
    public void initLayout() {
        // The binding has to exist before initView, since every view is reached through it.
        binding = ExamineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.initLayout();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        examineInfo = (ExamineListBean.ExamineInfo) intent.getSerializableExtra("examineInfo");
        classInfo = (ClassBean.ClassInfo) intent.getSerializableExtra("classInfo");
        examineType = (ExamineType) intent.getSerializableExtra("examineType");
        examUserRecordId = intent.getIntExtra("examUserRecordId", 0);

        // examineInfo is dereferenced without a check, so the "examineInfo" extra is required.
        binding.titleBar.titleText.setText(examineInfo.getPaper_title());
        binding.rvOptions.setLayoutManager(new LinearLayoutManager(this));
        // The submit text shows in the answering, redo and teacher modes; the clock shows only
        // while answering or redoing.
        boolean answering = examineType == ExamineType.TYPE_EXAMINE || examineType == ExamineType.TYPE_REEXAMINE;
        binding.titleBar.submitText.setVisibility(answering || examineType == ExamineType.TYPE_TEACHER ? View.VISIBLE : View.GONE);
        binding.titleBar.timeText.setVisibility(answering ? View.VISIBLE : View.GONE);

        MultiActionClickListener clickListener = new MultiActionClickListener(8, this);
        binding.titleBar.backButton.setOnClickListener(clickListener);
        binding.titleBar.submitText.setOnClickListener(clickListener);
        binding.tvPrevious.setOnClickListener(clickListener);
        binding.tvNext.setOnClickListener(clickListener);
        binding.tvCard.setOnClickListener(clickListener);
    }

    @Override
    public void initData() {
        // intOf turns a null id into 0, so a missing id is sent as 0 and does not throw.
        int paperId = intOf(examineInfo.getPaper_id());
        int modelId = intOf(examineInfo.getModel_id());
        int classId = intOf(examineInfo.getClass_id());
        // Analysis mode loads this attempt's recorded answers by examUserRecordId.
        if (examineType == ExamineType.TYPE_CHECK_ANSWER) {
            EasyHttp.post(this).api(new CheckExamineAnswerApi().setPaper_id(paperId).setExam_user_record_id(examUserRecordId).setModel_id(modelId))
                    .request(new OnHttpListener<HttpData<StartExamineBean>>() {
                        @Override
                        public void onHttpSuccess(HttpData<StartExamineBean> result) {
                            onQuestions(result.getData());
                        }

                        @Override
                        public void onHttpFail(Exception e) {
                            Toaster.show(e.getMessage());
                        }
                    });
        } else if (examineType == ExamineType.TYPE_TEACHER) {
            // Teacher mode loads the student's record, and replaces the paper title with the
            // returned name when one is given.
            EasyHttp.post(this).api(new TeacherCheckExamineAnswerApi().setExam_user_record_id(examUserRecordId).setClass_id(classId).setModel_id(modelId).setPaper_id(paperId))
                    .request(new OnHttpListener<HttpData<ExamTeacherCheckBean>>() {
                        @Override
                        public void onHttpSuccess(HttpData<ExamTeacherCheckBean> result) {
                            ExamTeacherCheckBean data = result.getData();
                            if (data == null) {
                                return;
                            }
                            if (data.getName() != null) {
                                binding.titleBar.titleText.setText(data.getName());
                            }
                            setQuestions(data.getList());
                        }

                        @Override
                        public void onHttpFail(Exception e) {
                            Toaster.show(e.getMessage());
                        }
                    });
        } else {
            // Start branch: used for answering and redoing, and for any mode not matched above.
            int examType = intOf(examineInfo.getExam_type());
            EasyHttp.post(this).api(new StartExamineApi().setModel_id(modelId).setPaper_id(paperId).setClass_id(classId).setExam_type(examType))
                    .request(new OnHttpListener<HttpData<StartExamineBean>>() {
                        @Override
                        public void onHttpSuccess(HttpData<StartExamineBean> result) {
                            StartExamineBean data = result.getData();
                            if (data == null) {
                                return;
                            }
                            // Taking the server's record id makes submit refer to the attempt that
                            // was just started.
                            if (data.getExam_user_record_id() != null) {
                                examUserRecordId = data.getExam_user_record_id();
                            }
                            // The server's remaining time wins. Otherwise exa_time is read as
                            // minutes: for example, 30 gives 30 × 60000 = 1,800,000 ms, shown as
                            // "30:00". The L suffix keeps the product in long.
                            if (data.getTimeMills() != null) {
                                remainingMills = data.getTimeMills();
                            } else {
                                remainingMills = intOf(examineInfo.getExa_time()) * 60000L;
                            }
                            onQuestions(data);
                            // The questions are shown first, so the first tick finds the question
                            // views filled.
                            startTimer();
                        }

                        @Override
                        public void onHttpFail(Exception e) {
                            Toaster.show(e.getMessage());
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        // Removing the pending tick means runDelayed won't fire on a destroyed screen.
        getHandler().removeCallbacks(timerTask);
        super.onDestroy();
    }

    /**
     * A null response leaves the screen empty.
     */
    public void onQuestions(StartExamineBean data) {
        if (data != null) {
            setQuestions(data.getQuestions());
        }
    }

    /** Builds each question's selectable options from its option texts, then shows the first. */
    public void setQuestions(List<StartExamineBean.ExamineDetailBean> list) {
        // A null list becomes empty; showQuestion then returns early and no question is drawn.
        questions = list != null ? list : new ArrayList<>();
        for (StartExamineBean.ExamineDetailBean question : questions) {
            List<ExamineAnswerBean> options = new ArrayList<>();
            if (question.getOptions() != null) {
                for (String text : question.getOptions()) {
                    ExamineAnswerBean option = new ExamineAnswerBean();
                    option.setAnswer(text);
                    options.add(option);
                }
            }
            // A judge question always shows two rows, whatever its option texts.
            while (questionType(question) == QuestionType.TYPE_JUDGE && options.size() < 2) {
                options.add(new ExamineAnswerBean());
            }
            // collectAnswers later reads the selected flags from these same option objects.
            question.setOptionsWithSelected(options);
            if (question.getUser_score() == null) {
                // -1 means "not scored yet". showQuestion hides the score for negative values and
                // leaves the score box empty.
                question.setUser_score(-1);
            }
        }
        currentIndex = 0;
        showQuestion();
    }

    public void showQuestion() {
        if (questions.isEmpty()) {
            return;
        }
        // Exactly one question, the current one, ends up with the answering flag set.
        for (int i = 0; i < questions.size(); i++) {
            questions.get(i).setAnswering(i == currentIndex);
        }
        StartExamineBean.ExamineDetailBean question = questions.get(currentIndex);
        QuestionType type = questionType(question);
        boolean answering = examineType == ExamineType.TYPE_EXAMINE || examineType == ExamineType.TYPE_REEXAMINE;

        binding.tvQuestionType.setText(typeName(type));
        // Example: index 0, title "X" and score 5 give "1.X（5分）"; a null score shows as 0分.
        binding.tvQuestionTitle.setText((currentIndex + 1) + "." + question.getQue_title() + "（" + intOf(question.getScore()) + "分）");
        // INVISIBLE, not GONE, keeps the button's space so the row layout doesn't shift on the
        // first question.
        binding.tvPrevious.setVisibility(currentIndex > 0 ? View.VISIBLE : View.INVISIBLE);
        boolean last = currentIndex == questions.size() - 1;
        binding.tvNext.setText(!last ? "下一题" : examineType == ExamineType.TYPE_CHECK_ANSWER ? "完成" : "提交");

        // A written answer uses the text box, which is editable only while answering or redoing;
        // other types use the option list.
        if (type == QuestionType.TYPE_TEXTURE) {
            binding.rvOptions.setVisibility(View.GONE);
            binding.etAnswer.setVisibility(View.VISIBLE);
            binding.etAnswer.setEnabled(answering);
            Object userAnswer = question.getUser_answer();
            binding.etAnswer.setText(userAnswer == null ? "" : userAnswer.toString());
        } else {
            binding.etAnswer.setVisibility(View.GONE);
            binding.rvOptions.setVisibility(View.VISIBLE);
            // A fresh adapter is built on every display for the current index.
            binding.rvOptions.setAdapter(new ExamineOptionAdapter(questions, currentIndex, type, examineType));
        }

        // While answering, neither the correct answer nor any score is revealed.
        if (answering) {
            binding.tvRightAnswer.setVisibility(View.GONE);
            binding.etScore.setVisibility(View.GONE);
            return;
        }
        binding.tvRightAnswer.setVisibility(View.VISIBLE);
        // Written questions show the stored text answer; others turn the answer indexes into
        // letters.
        String rightAnswer = type == QuestionType.TYPE_TEXTURE ? question.getQue_texture_answer() : optionLetters(question.getAnswer());
        int userScore = intOf(question.getUser_score());
        binding.tvRightAnswer.setText("正确答案：" + (rightAnswer == null ? "" : rightAnswer)
                + (userScore >= 0 ? "    得分：" + userScore + "分" : ""));
        // The score box appears only when a teacher is marking a written question.
        if (examineType == ExamineType.TYPE_TEACHER && type == QuestionType.TYPE_TEXTURE) {
            binding.etScore.setVisibility(View.VISIBLE);
            binding.etScore.setText(userScore >= 0 ? String.valueOf(userScore) : "");
        } else {
            binding.etScore.setVisibility(View.GONE);
        }
    }

    /** Keeps the typed answer or the teacher's score on the current question. */
    public void saveCurrent() {
        if (questions.isEmpty()) {
            return;
        }
        StartExamineBean.ExamineDetailBean question = questions.get(currentIndex);
        // Only written answers are saved here. Choice selections already live on the option
        // objects.
        if (questionType(question) != QuestionType.TYPE_TEXTURE) {
            return;
        }
        if (examineType == ExamineType.TYPE_EXAMINE || examineType == ExamineType.TYPE_REEXAMINE) {
            String text = binding.etAnswer.getText().toString();
            question.setUser_answer(text);
            // The text is not trimmed, so an answer of only spaces still counts as answered.
            question.setHasAnswered(!TextUtils.isEmpty(text));
        } else if (examineType == ExamineType.TYPE_TEACHER) {
            // An empty score box leaves the earlier score, or -1, in place.
            String score = binding.etScore.getText().toString().trim();
            if (!TextUtils.isEmpty(score)) {
                // Integer.parseInt throws NumberFormatException for text that is not a whole
                // number, such as "4.5".
                int value = Integer.parseInt(score);
                // Caps the score at the question's full marks: 12 on a 10-point question becomes
                // 10.
                question.setUser_score(Math.min(value, intOf(question.getScore())));
            }
        }
    }

    public void submit() {
        // Does nothing while a request is in flight or when there are no questions.
        if (submitting || questions.isEmpty()) {
            return;
        }
        // Saving first makes sure the question on screen is included in what is sent.
        saveCurrent();
        int paperId = intOf(examineInfo.getPaper_id());
        int modelId = intOf(examineInfo.getModel_id());
        int classId = intOf(examineInfo.getClass_id());
        OnHttpListener<HttpData<Object>> listener = new OnHttpListener<HttpData<Object>>() {
            @Override
            public void onHttpSuccess(HttpData<Object> result) {
                submitting = false;
                // Stops the countdown once the paper is accepted, so no later tick submits again.
                getHandler().removeCallbacks(timerTask);
                if (examineType == ExamineType.TYPE_TEACHER) {
                    Toaster.show("批改完成");
                } else {
                    // A redo is reported as TYPE_REDO; every other non-teacher mode as
                    // TYPE_EXAMINE.
                    ExamineResultActivity.actionStart(ExamineActivity.this, examineInfo,
                            examineType == ExamineType.TYPE_REEXAMINE ? ResultType.TYPE_REDO : ResultType.TYPE_EXAMINE, classInfo);
                }
                finish();
            }

            @Override
            public void onHttpFail(Exception e) {
                // Clearing the flag on failure lets the user tap submit again.
                submitting = false;
                Toaster.show(e.getMessage());
            }
        };
        submitting = true;
        if (examineType == ExamineType.TYPE_TEACHER) {
            // Parallel arrays indexed by question position. Unscored questions are sent as -1,
            // from setQuestions.
            Object[] userAnswer = new Object[questions.size()];
            Integer[] userScore = new Integer[questions.size()];
            for (int i = 0; i < questions.size(); i++) {
                userAnswer[i] = questions.get(i).getUser_answer();
                userScore[i] = questions.get(i).getUser_score();
            }
            EasyHttp.post(this).api(new ExamReviewSubmitApi().setPaper_id(paperId).setUser_answer(userAnswer).setModel_id(modelId)
                    .setUser_score(userScore).setExam_user_record_id(examUserRecordId).setClass_id(classId)).request(listener);
        } else if (examineType == ExamineType.TYPE_REEXAMINE) {
            // The redo call also carries exam_type, which the plain submit does not.
            EasyHttp.post(this).api(new ExamReDoApi().setPaper_id(paperId).setAnswer(collectAnswers()).setModel_id(modelId)
                    .setExam_type(intOf(examineInfo.getExam_type())).setExam_user_record_id(examUserRecordId).setClass_id(classId)).request(listener);
        } else {
            EasyHttp.post(this).api(new ExamSubmitApi().setPaper_id(paperId).setAnswer(collectAnswers()).setModel_id(modelId)
                    .setExam_user_record_id(examUserRecordId).setClass_id(classId)).request(listener);
        }
    }

    /**
     * One entry per question: the chosen index for radio and judge, the list of chosen indexes for
     * multiple choice, the text for a written answer; "" when nothing was chosen.
     */
    public Object[] collectAnswers() {
        // Example: a radio question with option 1 chosen gives 1, and a multiple-choice question
        // with options 0 and 2 chosen gives [0, 2]. With nothing chosen, radio and judge give ""
        // while multiple choice gives an empty list.
        Object[] answers = new Object[questions.size()];
        for (int i = 0; i < questions.size(); i++) {
            StartExamineBean.ExamineDetailBean question = questions.get(i);
            QuestionType type = questionType(question);
            if (type == QuestionType.TYPE_TEXTURE) {
                answers[i] = question.getUser_answer() == null ? "" : question.getUser_answer().toString();
                continue;
            }
            ArrayList<Integer> chosen = new ArrayList<>();
            // Never null here, because setQuestions gives every question an option list.
            List<ExamineAnswerBean> options = question.getOptionsWithSelected();
            for (int j = 0; j < options.size(); j++) {
                if (Boolean.TRUE.equals(options.get(j).getSelected())) {
                    chosen.add(j);
                }
            }
            if (type == QuestionType.TYPE_CHECKBOX) {
                answers[i] = chosen;
            } else {
                // For radio and judge questions, only the first selected index is sent.
                answers[i] = chosen.isEmpty() ? "" : chosen.get(0);
            }
        }
        return answers;
    }

    public void startTimer() {
        showTime();
        // Removing before posting keeps at most one tick pending, even if startTimer runs twice.
        getHandler().removeCallbacks(timerTask);
        getHandler().postDelayed(timerTask, 1000);
    }

    public void showTime() {
        // Example: 125000 ms is 125 s, shown as "02:05". Minutes are not capped at 59, so 3700 s
        // shows as "61:40".
        long seconds = remainingMills / 1000;
        binding.titleBar.timeText.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
    }

    /** que_type 1 radio, 2 multiple choice, 3 judge, 4 written answer. */
    public static QuestionType questionType(StartExamineBean.ExamineDetailBean question) {
        // A null or unknown que_type falls back to a radio question.
        switch (intOf(question.getQue_type())) {
            case 2:
                return QuestionType.TYPE_CHECKBOX;
            case 3:
                return QuestionType.TYPE_JUDGE;
            case 4:
                return QuestionType.TYPE_TEXTURE;
            default:
                return QuestionType.TYPE_RADIO;
        }
    }

    public static String typeName(QuestionType type) {
        switch (type) {
            case TYPE_CHECKBOX:
                return "多选题";
            case TYPE_JUDGE:
                return "判断题";
            case TYPE_TEXTURE:
                return "简答题";
            default:
                return "单选题";
        }
    }

    /** Option indexes as letters: 0 gives "A", [0, 2] gives "AC". */
    public static String optionLetters(Object answer) {
        StringBuilder letters = new StringBuilder();
        // Lists are converted item by item, so [0, 2] gives "AC".
        if (answer instanceof List) {
            for (Object item : (List<?>) answer) {
                letters.append(optionLetters(item));
            }
        } else if (answer instanceof Number) {
            // Adds the index to 'A': 0 gives A and 3 gives D.
            letters.append((char) ('A' + ((Number) answer).intValue()));
        } else if (answer != null && TextUtils.isDigitsOnly(answer.toString()) && answer.toString().length() > 0) {
            letters.append((char) ('A' + Integer.parseInt(answer.toString())));
        } else if (answer != null) {
            // Any other non-null value, such as "B", is added as its text; null adds nothing and
            // gives "".
            letters.append(answer);
        }
        return letters.toString();
    }

    /**
     * Maps null to 0 so that optional numbers from the server can be used as plain ints.
     */
    public static int intOf(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * Opens the exam; nothing starts when activity is null.
     */
    public static final class Companion {
        /**
         * Private, so the static Companion field is the only instance.
         */
        private Companion() {
        }

        public void actionStart(Activity activity, ExamineListBean.ExamineInfo info, ClassBean.ClassInfo classInfo, ExamineType examineType, Integer examUserRecordId) {
            if (activity == null) {
                return;
            }
            Intent intent = new Intent(activity, ExamineActivity.class);
            intent.putExtra("examineInfo", info);
            intent.putExtra("classInfo", classInfo);
            intent.putExtra("examineType", examineType);
            // A null record id is stored as 0, the same default initView uses with getIntExtra.
            intent.putExtra("examUserRecordId", examUserRecordId == null ? 0 : examUserRecordId.intValue());
            activity.startActivity(intent);
        }
    }
}
