/*
 * Collects a homework's title, description, stage, optional deadline and answer form, and posts it
 * with CreateHomeworkApi either as released or as saved. Each screen action is a static handler
 * that takes the activity. Every choice goes through a bottom dialog built by showChoiceDialog or
 * showStageDialog, and a callback field acts on the tag of the row that was tapped. The deadline
 * is picked in two steps: the day waits in deadlineDay until the time of day arrives, and only
 * then is endTime set. Publishing needs a non-blank title and a chosen stage; on success it posts
 * UpdateListMessage and closes.
 */
package com.business.module.school.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.api.school.CreateHomeworkApi;
import com.business.api.school.StageListApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.base.net.HttpData;
import com.business.bean.ClassBean;
import com.business.bean.StageListBean;
import com.business.school.R;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.callback.ChoiceCallback;
import app.dialog.PublishChoiceClickListener;
import app.dialog.PublishChoiceThreeClickListener;
import app.dialog.PublishChoiceTwoClickListener;
import app.dialog.PublishFailClickListener;
import app.dialog.StageChoiceCancelClickListener;
import app.dialog.PublishFailThreeClickListener;
import app.dialog.PublishFailTwoClickListener;
import app.dialog.StageChoiceClickListener;
import app.databinding.PublishHomeworkBinding;
import app.dispatch.CallbackDispatcher;
import app.listener.ItemCallbackDispatcher;
import app.media.MmkvStore;
import event.UpdateListMessage;

/**
 * 布置作业：标题、要求、考核阶段、截止时间和作答形式，确认发布方式后提交 createCollegeHomework。
 * The last chosen stage is kept in MMKV (last_choose_homework_stage) and chosen again next time.
 */
public final class PublishHomeworkActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    /**
     * Created in initLayout; every handler below reads views through it.
     */
    public PublishHomeworkBinding binding;
    /**
     * Comes from the intent extra that actionStart puts; initData, setStage, the stage request and
     * publish all dereference it, so the screen cannot work without that extra.
     */
    public ClassBean.ClassInfo classInfo;
    /** The chosen stage, null until one is chosen. */
    public StageListBean.StageBean stage;
    /** The picked deadline day, kept until the time of day is picked. */
    public Date deadlineDay;
    /** "yyyy-MM-dd HH:mm:ss", null for no deadline. */
    public String endTime;
    /** The answer form: 图片, 视频, 音频 or 文件. */
    public String workName;

    /** Deadline dialog: tag 1 sets a deadline, tag 2 clears it. */
    public final ChoiceCallback deadlineCallback = new ChoiceCallback() {
        @Override
        public void onChoice(int choice) {
            // Any tag other than 1 counts as clearing, so the second row removes a deadline that
            // was set earlier.
            if (choice == 1) {
                // Opens the day picker, the first of the two pickers that together yield endTime.
                app.picker.PopupHost.Builder builder = new app.picker.PopupHost.Builder(PublishHomeworkActivity.this, new CallbackDispatcher(0, PublishHomeworkActivity.this));
                builder.title = "截止日期";
                new app.picker.PopupHost(builder).show();
            } else {
                // With endTime null, publish sends no end time; deadlineDay keeps its old value,
                // but the next day pick overwrites it.
                endTime = null;
                binding.tvDeadline.setText("不限截止时间");
            }
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onFaile() {
        }
    };

    /** Leave dialog: tag 1 leaves without publishing, tag 2 stays. */
    public final ChoiceCallback leaveCallback = new ChoiceCallback() {
        @Override
        public void onChoice(int choice) {
            // Only tag 1 closes the screen, and it does so without publishing, so the typed text
            // is discarded.
            if (choice == 1) {
                finish();
            }
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onFaile() {
        }
    };

    /** Publish dialog: tag 1 publishes now (is_release 1), tag 2 saves it unpublished (0). */
    public final ChoiceCallback releaseCallback = new ChoiceCallback() {
        @Override
        public void onChoice(int choice) {
            // Any tag other than 1 saves the homework as unreleased; onPublishClick has already
            // checked the title and the stage before this dialog was shown.
            publish(choice == 1 ? 1 : 0);
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onFaile() {
        }
    };

    /**
     * Receives the pick from the stage dialog; its onChoice passes a non-null stage to setStage.
     */
    public final PublishHomeworkActivity$initListener$7$1 stageCallback = new PublishHomeworkActivity$initListener$7$1(this);

    public static void actionStart(Activity activity, ClassBean.ClassInfo classInfo) {
        // A null activity starts nothing.
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, PublishHomeworkActivity.class).putExtra("classInfo", classInfo));
    }

    public static void onBackClick(PublishHomeworkActivity activity, View view) {
        // Only the title and the description count as edits. With both blank after trimming, e.g.
        // a title of three spaces and no description, the screen closes at once, even if a stage,
        // deadline or answer form was chosen.
        if (TextUtils.isEmpty(activity.binding.etTitle.getText().toString().trim())
                && TextUtils.isEmpty(activity.binding.etDescribe.getText().toString().trim())) {
            activity.finish();
            return;
        }
        // Row 1 (退出编辑) leaves through leaveCallback, and row 2 (继续编辑) keeps the screen open.
        AlertDialog dialog = activity.showChoiceDialog("退出编辑", "继续编辑");
        activity.bindChoices(dialog, new PublishChoiceTwoClickListener(activity.leaveCallback, dialog), new PublishFailTwoClickListener(activity.leaveCallback, dialog));
    }

    public static void onPublishClick(PublishHomeworkActivity activity, View view) {
        // The checks run in order, so a blank title is reported before a missing stage; the
        // description, deadline and answer form are optional.
        if (TextUtils.isEmpty(activity.binding.etTitle.getText().toString().trim())) {
            Toaster.show("请输入作业标题");
            return;
        }
        if (activity.stage == null) {
            Toaster.show("请选择考核阶段");
            return;
        }
        // Row 1 publishes now and row 2 saves without releasing; the request itself is sent only
        // from releaseCallback.
        AlertDialog dialog = activity.showChoiceDialog("立即发布", "暂不发布");
        activity.bindChoices(dialog, new PublishChoiceThreeClickListener(activity.releaseCallback, dialog), new PublishFailThreeClickListener(activity.releaseCallback, dialog));
    }

    /**
     * The four answer-form buttons differ only in the label they pass; setWorkName also marks the
     * tapped button as selected.
     */
    public static void onAddImageClick(PublishHomeworkActivity activity, View view) {
        activity.setWorkName("图片", view);
    }

    public static void onAddVideoClick(PublishHomeworkActivity activity, View view) {
        activity.setWorkName("视频", view);
    }

    public static void onAddAudioClick(PublishHomeworkActivity activity, View view) {
        activity.setWorkName("音频", view);
    }

    public static void onAddFileClick(PublishHomeworkActivity activity, View view) {
        activity.setWorkName("文件", view);
    }

    /** Loads the class's stages and lets one be chosen. */
    public static void onSelectClassClick(PublishHomeworkActivity activity, View view) {
        // A null class id is sent as 0. Only the first page of up to 100 stages is requested, so
        // stages past that are not offered.
        EasyHttp.post(activity).api(new StageListApi()
                .setClass_id(activity.classInfo.getClass_id() != null ? activity.classInfo.getClass_id() : 0)
                .setPage(1).setPageSize(100))
                .request(new OnHttpListener<HttpData<StageListBean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<StageListBean> result) {
                        StageListBean data = result.getData();
                        // A missing body or an empty list shows a toast instead of an empty
                        // dialog.
                        if (data == null || data.getList() == null || data.getList().isEmpty()) {
                            Toaster.show("暂无考核阶段");
                            return;
                        }
                        activity.showStageDialog(data);
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        Toaster.show(e.getMessage());
                    }
                });
    }

    public static void onDeadlineClick(PublishHomeworkActivity activity, View view) {
        // Row 1 starts the pickers for a new deadline, and row 2 sets no deadline.
        AlertDialog dialog = activity.showChoiceDialog("设置截止时间", "不限截止时间");
        activity.bindChoices(dialog, new PublishChoiceClickListener(activity.deadlineCallback, dialog), new PublishFailClickListener(activity.deadlineCallback, dialog));
    }

    /** Picked deadline day (CallbackDispatcher); the time of day is picked next. */
    public static void handleDateSet(PublishHomeworkActivity activity, Date date, View view) {
        // Held until onTimeSelected, which takes the year, month and day from it.
        activity.deadlineDay = date;
        app.picker.PopupHost.Builder builder = new app.picker.PopupHost.Builder(activity, new ItemCallbackDispatcher(0, activity));
        builder.title = "截止时间";
        new app.picker.PopupHost(builder).show();
    }

    /** Picked deadline time of day (ItemCallbackDispatcher); joined with the picked day. */
    public static void onTimeSelected(PublishHomeworkActivity activity, Date date, View view) {
        // If no day was stored, the current date is used with the picked hour and minute.
        Calendar day = Calendar.getInstance();
        if (activity.deadlineDay != null) {
            day.setTime(activity.deadlineDay);
        }
        Calendar time = Calendar.getInstance();
        time.setTime(date);
        // Only the hour and minute come from the time picker, and seconds are forced to 0, so
        // 14:30 on the picked day becomes 14:30:00.
        day.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
        day.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
        day.set(Calendar.SECOND, 0);
        // A deadline equal to or before now is refused, and endTime and the label keep their
        // previous values; e.g. picking 08:00 today when it is 09:00 shows the toast and changes
        // nothing.
        if (day.getTimeInMillis() <= System.currentTimeMillis()) {
            Toaster.show("截止时间需晚于当前时间");
            return;
        }
        // Formatted in the device's default time zone; the same string is shown as the label and
        // later sent by publish.
        activity.endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(day.getTime());
        activity.binding.tvDeadline.setText(activity.endTime);
    }

    @Override
    public BasePresenter createPresenter(Context context) {
        return new BasePresenter(context);
    }

    @Override
    public int getLayoutId() {
        // The layout comes from the view binding in initLayout, not from a resource id.
        return 0;
    }

    @Override
    public void initLayout() {
        // The binding is inflated and set as content before the base initLayout runs; initView and
        // initData read it, so it has to exist first.
        binding = PublishHomeworkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.initLayout();
    }

    @Override
    public void initView() {
        // Cast without a check, so a missing extra leaves classInfo null and initData fails on it.
        classInfo = (ClassBean.ClassInfo) getIntent().getSerializableExtra("classInfo");
        ImmersionBar.setTitleBar(this, binding.titleBar.rootLayout);
        binding.titleBar.titleText.setText("布置作业");
        // Each listener class is shared by two views, which are told apart by the index passed
        // with the activity.
        binding.titleBar.backButton.setOnClickListener(new PublishHomeworkFirstClickListener(this, 0));
        binding.tvPublish.setOnClickListener(new PublishHomeworkFirstClickListener(this, 1));
        binding.tvAddImage.setOnClickListener(new PublishHomeworkSecondClickListener(this, 0));
        binding.tvAddVideo.setOnClickListener(new PublishHomeworkSecondClickListener(this, 1));
        binding.tvSelectClass.setOnClickListener(new PublishHomeworkThirdClickListener(this, 0));
        binding.tvDeadline.setOnClickListener(new PublishHomeworkThirdClickListener(this, 1));
        binding.tvAddAudio.setOnClickListener(new PublishHomeworkFourthClickListener(this, 0));
        binding.tvAddFile.setOnClickListener(new PublishHomeworkFourthClickListener(this, 1));
    }

    @Override
    public void initData() {
        // Shows the class name alone until a stage is set.
        binding.tvSelectClass.setText(classInfo.getName());
        // A stage stored as JSON is restored as if it had just been chosen. With nothing stored,
        // stage stays null and publishing asks for one.
        String lastStage = MmkvStore.getInstance().getString("last_choose_homework_stage", null);
        if (!TextUtils.isEmpty(lastStage)) {
            setStage(GsonFactory.getSingletonGson().fromJson(lastStage, StageListBean.StageBean.class));
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the title back button, including the leave
        // dialog.
        onBackClick(this, binding.titleBar.backButton);
    }

    public void setStage(StageListBean.StageBean stageBean) {
        stage = stageBean;
        // The label joins the class and stage names with a space, e.g. class 一班 and stage 第一阶段
        // give 一班 第一阶段; null resets it to the class name alone.
        binding.tvSelectClass.setText(stageBean == null ? classInfo.getName() : classInfo.getName() + " " + stageBean.getStage_name());
    }

    public void setWorkName(String name, View view) {
        workName = name;
        // Each button is selected only if it is the tapped view, so the tapped one is marked and
        // the other three are cleared.
        binding.tvAddImage.setSelected(view == binding.tvAddImage);
        binding.tvAddVideo.setSelected(view == binding.tvAddVideo);
        binding.tvAddAudio.setSelected(view == binding.tvAddAudio);
        binding.tvAddFile.setSelected(view == binding.tvAddFile);
    }

    /** A bottom dialog with two rows (tags 1 and 2) and a cancel row, like the stop-time dialog. */
    public AlertDialog showChoiceDialog(String first, String second) {
        // Reuses the stop-time layout and relabels its two rows; the tags set here are the choice
        // values that the ChoiceCallback fields act on.
        View view = LayoutInflater.from(this).inflate(R.layout.alert_dialog_from_bottom_stop_time, null);
        ((TextView) view.findViewById(R.id.tv_limit)).setText(first);
        ((TextView) view.findViewById(R.id.tv_unlimited)).setText(second);
        view.findViewById(R.id.tv_limit).setTag(1);
        view.findViewById(R.id.tv_unlimited).setTag(2);
        return showBottomDialog(view);
    }

    public void bindChoices(AlertDialog dialog, View.OnClickListener choice, View.OnClickListener cancel) {
        // Both rows share one listener, so the tags set in showChoiceDialog are what separate
        // their choices; the cancel row gets its own listener.
        dialog.findViewById(R.id.tv_limit).setOnClickListener(choice);
        dialog.findViewById(R.id.tv_unlimited).setOnClickListener(choice);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(cancel);
    }

    public AlertDialog showBottomDialog(View view) {
        // Every bottom dialog here is built the same way: it is shown first, then its window is
        // widened to full width, pinned to the bottom and given a transparent background, so the
        // layout's own background is what shows.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.setView(view, 0, 0, 0, 0);
        dialog.setCancelable(true);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        return dialog;
    }

    /** One row per stage (tag: the StageBean) and a cancel row. */
    public void showStageDialog(StageListBean data) {
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // Opaque white, since showBottomDialog makes the window background transparent.
        list.setBackgroundColor(0xFFFFFFFF);
        // The dialog is shown before the rows are added, because each row's listener is given this
        // dialog.
        AlertDialog dialog = showBottomDialog(list);
        for (StageListBean.StageBean stageBean : data.getList()) {
            TextView row = new TextView(this);
            row.setText(stageBean.getStage_name());
            row.setTag(stageBean);
            // Each row gets its own listener, bound to the same dialog and to stageCallback.
            row.setOnClickListener(new StageChoiceClickListener(stageCallback, dialog));
            list.addView(row);
        }
        TextView cancel = new TextView(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new StageChoiceCancelClickListener(stageCallback, dialog));
        list.addView(cancel);
    }

    public void publish(int isRelease) {
        // stage is non-null here, because in this class only releaseCallback calls publish, after
        // onPublishClick has checked the stage. Null ids from the class or the stage are sent as
        // 0, and a null endTime means no deadline.
        EasyHttp.post(this).api(new CreateHomeworkApi()
                .setClass_id(classInfo.getClass_id() != null ? classInfo.getClass_id() : 0)
                .setModel_id(classInfo.getCol_id() != null ? classInfo.getCol_id() : 0)
                .setStage_id(stage.getStage_id() != null ? stage.getStage_id() : 0)
                .setPaper_title(binding.etTitle.getText().toString().trim())
                .setDescribe(binding.etDescribe.getText().toString().trim())
                .setWork_name(binding.etTitle.getText().toString().trim())
                .setEnd_time(endTime)
                .setIs_release(isRelease))
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onHttpSuccess(HttpData<Object> result) {
                        Toaster.show(isRelease == 1 ? "发布成功" : "已保存");
                        // UpdateListMessage goes out on the default EventBus before the screen
                        // closes, both when the homework is released and when it is saved.
                        EventBus.getDefault().post(new UpdateListMessage());
                        finish();
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        // On failure the screen stays open with its input, so the request can be
                        // sent again.
                        Toaster.show(e.getMessage());
                    }
                });
    }
}
