/*
 * Lets a member write an answer to a homework or report, as text plus up to nine images, and
 * submit it. actionStart packs the task and its flags into the Intent. initView reads them and
 * wires the title bar, the submit button and the image grid; initData preloads the submitted
 * answer when editing and starts the deadline countdown. imgList holds the chosen images: the
 * picker, the delete button and the edit preload change it, and showImages rebuilds the grid from
 * it. After confirmation, uploadFiles separates local paths from server URLs and hands the local
 * ones to an upload listener, and postData picks the request that fits the task type.
 */
package com.business.module.school.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.PostedAction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.business.api.school.HomeWorkSubmitApi;
import com.business.api.school.ReportSubmitApi;
import com.business.api.school.ReportUpdateApi;
import com.business.api.upload.FetchStsApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.base.net.HttpData;
import com.business.bean.ExamineListBean;
import com.business.school.R;
import com.business.utils.ImagePreviewActivity;
import com.business.utils.image.ImageSelectActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter3.ImageSelectAdapter;
import app.databinding.ExerciseDoHomeWorkBinding;
import app.detail.listener.HistoryItemListener;
import app.dialog.CommonDialogs;
import app.listener.ItemCallbackDispatcher;
import app.media.ImageUploadTokenListener;
import app.setting.listener.MultiClickListener;
import com.business.module.conference.TargetClickListener;
import event.UpdateListMessage;
import kotlin.jvm.internal.Ref;

/**
 * 作答：写作业或汇报的文字、加图片，图片先传 OSS，再提交（作业 submitWork，新汇报 submitReport，
 * 修改汇报 updateReportInfo）。标题栏下显示离截止时间还剩多久。
 */
public final class ExerciseDoHomeWorkActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    /**
     * Caps imgList. The picker is only asked for the free slots, and the "add" tile disappears at
     * the cap.
     */
    public static final int MAX_IMAGES = 9;

    public ExerciseDoHomeWorkBinding binding;
    public ExamineListBean.ExamineInfo examineInfo;
    /** A report (task type 2) instead of a homework. */
    public boolean isReport;
    /** Changing an answer that was already submitted (opened from HomeWorkDetailActivity). */
    public boolean isEdit;
    /** Class name of the screen that opened this one. */
    public String fromClassName;
    public boolean isExercise;
    /** Chosen images in order: local paths, and http URLs of files already on the server. */
    public final List<String> imgList = new ArrayList<>();
    /** Server value to send for each http URL in imgList. */
    public final Map<String, String> imgMap = new HashMap<>();
    /** imgList plus the "add" tile while fewer than MAX_IMAGES are chosen. */
    public final List<String> showList = new ArrayList<>();
    public ImageSelectAdapter adapter;
    /** Loading dialog of the running upload and submit. */
    public AlertDialog dialog;
    /**
     * A single instance is reused for every tick, so onDestroy can remove exactly the post that is
     * pending.
     */
    public final Runnable timerTask = new PostedAction(11, this);

    public static void actionStart(Activity activity, ExamineListBean.ExamineInfo info, boolean isReport, boolean isEdit, String fromClassName) {
        // This overload sets isExercise to false.
        actionStart(activity, info, isReport, isEdit, fromClassName, false);
    }

    public static void actionStart(Activity activity, ExamineListBean.ExamineInfo info, boolean isReport, boolean isEdit, String fromClassName, boolean isExercise) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ExerciseDoHomeWorkActivity.class);
        intent.putExtra("examineInfo", info);
        intent.putExtra("isReport", isReport);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("fromClassName", fromClassName);
        intent.putExtra("isExercise", isExercise);
        activity.startActivity(intent);
    }

    /** Title bar back and submit button (MultiClickListener 15). */
    public static void handleClick(ExerciseDoHomeWorkActivity activity, View view) {
        int id = view.getId();
        if (id == R.id.fl_back) {
            activity.onBackPressed();
        } else if (id == R.id.tv_submit) {
            // Submitting needs either non-blank text or at least one image. Text of only spaces
            // with no image is rejected.
            if (TextUtils.isEmpty(activity.binding.etContent.getText().toString().trim()) && activity.imgList.isEmpty()) {
                Toaster.show("请填写内容");
                return;
            }
            CommonDialogs.showConcernDialog(activity, "提示", "确定提交吗？", "取消", "提交", new ExerciseDoHomeWorkUploadChoice(activity));
        }
    }

    /** Picked images (ItemCallbackDispatcher 15). */
    public static void onImagesSelected(ExerciseDoHomeWorkActivity activity, ArrayList list) {
        // Picked entries are turned into strings and appended after the existing ones, so the grid
        // keeps the order they were picked in.
        for (Object path : list) {
            activity.imgList.add(String.valueOf(path));
        }
        activity.showImages();
    }

    /** Buttons of the leave dialog (TargetClickListener 9); ref holds the dialog. */
    public static void onViewClick(ExerciseDoHomeWorkActivity activity, Ref.ObjectRef ref, View view) {
        ((AlertDialog) ref.element).dismiss();
        // android.R.id.button1 is the dialog's positive button ("放弃"), which closes the screen.
        // The negative button only dismisses the dialog, so editing goes on.
        if (view.getId() == android.R.id.button1) {
            activity.finish();
        }
    }

    /** One tick of the remaining-time line (PostedAction case 11), repeated every second. */
    public static void runDelayed(ExerciseDoHomeWorkActivity activity) {
        // Once the screen is finishing, the countdown stops rescheduling itself.
        if (activity.isFinishing()) {
            return;
        }
        activity.showRemainTime();
        // Each tick reposts the same runnable, so the remaining time is redrawn about once per
        // second until the screen finishes or is destroyed.
        activity.getHandler().postDelayed(activity.timerTask, 1000);
    }

    @Override
    public BasePresenter createPresenter(Context context) {
        return new BasePresenter(context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initLayout() {
        binding = ExerciseDoHomeWorkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.initLayout();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // initData and postData call getters on this without a null check, so callers must pass a
        // task.
        examineInfo = (ExamineListBean.ExamineInfo) intent.getSerializableExtra("examineInfo");
        isReport = intent.getBooleanExtra("isReport", false);
        isEdit = intent.getBooleanExtra("isEdit", false);
        fromClassName = intent.getStringExtra("fromClassName");
        isExercise = intent.getBooleanExtra("isExercise", false);
        ImmersionBar.setTitleBar(this, binding.titleBar.rootLayout);
        // One listener serves both the back button and submit; handleClick tells them apart by
        // view id.
        MultiClickListener clickListener = new MultiClickListener(15, this);
        binding.titleBar.backButton.setOnClickListener(clickListener);
        binding.tvSubmit.setVisibility(View.VISIBLE);
        binding.tvSubmit.setOnClickListener(clickListener);

        adapter = new ImageSelectAdapter(showList, new HistoryItemListener() {
            @Override
            public void onItemClick(String url) {
                // "add" is the tile showImages appends. With 4 images chosen, the picker is opened
                // for at most 5 more.
                if ("add".equals(url)) {
                    ImageSelectActivity.start(ExerciseDoHomeWorkActivity.this, MAX_IMAGES - imgList.size(),
                            new ItemCallbackDispatcher(15, ExerciseDoHomeWorkActivity.this));
                } else {
                    // The preview starts at the first entry equal to the tapped URL.
                    ImagePreviewActivity.start(ExerciseDoHomeWorkActivity.this, imgList, imgList.indexOf(url));
                }
            }

            @Override
            public void onItemClick(String url, int position) {
                onItemClick(url);
            }

            @Override
            public void onDelete(int position) {
                // The "add" tile sits at index imgList.size() in showList, so this check ignores a
                // delete on it or on a stale position.
                if (position < imgList.size()) {
                    imgList.remove(position);
                    showImages();
                }
            }
        });
        // Three columns: nine images fill three rows exactly, and the add tile shows up only while
        // there are fewer than nine.
        binding.rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvImage.setAdapter(adapter);
    }

    @Override
    public void initData() {
        binding.titleBar.titleText.setText(isReport ? "写汇报" : "写作业");
        binding.tvPaperTitle.setText(examineInfo.getPaper_title());
        // Editing starts from the submitted text and images.
        if (isEdit) {
            binding.etContent.setText(examineInfo.getWork_content());
            Integer type = examineInfo.getFile_url_type();
            // Only answers whose file type is 1 (images) are reloaded into the grid. An answer
            // sent as a video (type 2 in postData) leaves the grid empty.
            if (examineInfo.getFile_url() != null && type != null && type == 1) {
                for (String url : examineInfo.getFile_url()) {
                    imgList.add(url);
                    // Each preloaded server URL maps to itself, so it is sent back unchanged if
                    // kept.
                    imgMap.put(url, url);
                }
            }
        }
        showImages();
        // The countdown runs only when the task has an end time, which also keeps showRemainTime
        // from parsing null.
        if (examineInfo.getEnd_time() != null) {
            runDelayed(this);
        }
    }

    @Override
    public void onDestroy() {
        // Removing the pending tick stops it from running against a destroyed screen.
        getHandler().removeCallbacks(timerTask);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // An empty draft leaves at once; anything typed or picked asks for confirmation first.
        if (TextUtils.isEmpty(binding.etContent.getText().toString().trim()) && imgList.isEmpty()) {
            super.onBackPressed();
            return;
        }
        // The holder lets the shared button listener reach the dialog, so it can dismiss it.
        Ref.ObjectRef ref = new Ref.ObjectRef();
        // The buttons are created with null listeners. Real listeners are set after show(),
        // because getButton has no button before then. A listener set this way replaces the
        // automatic dismiss, which is why onViewClick dismisses the dialog itself.
        AlertDialog leaveDialog = new AlertDialog.Builder(this).setMessage("放弃本次填写的内容吗？")
                .setPositiveButton("放弃", null).setNegativeButton("继续填写", null).create();
        ref.element = leaveDialog;
        leaveDialog.show();
        leaveDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new TargetClickListener(9, this, ref));
        leaveDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new TargetClickListener(9, this, ref));
    }

    public void showImages() {
        showList.clear();
        showList.addAll(imgList);
        if (imgList.size() < MAX_IMAGES) {
            // With 9 images chosen there is no add tile; with 8 there are 9 tiles, the last one
            // being "add".
            showList.add("add");
        }
        adapter.setImages(showList);
    }

    public void showRemainTime() {
        long remain;
        try {
            // The end time is read as "yyyy-MM-dd HH:mm:ss" in the device's default time zone. If
            // it cannot be parsed, the text stays as it was and the next tick tries again.
            remain = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(examineInfo.getEnd_time()).getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            return;
        }
        // Once the deadline has passed this text shows on every tick, because runDelayed keeps
        // reposting the timer.
        if (remain <= 0) {
            binding.tvRemainTime.setText("已截止");
            return;
        }
        long seconds = remain / 1000;
        // A remaining time of 90,061,000 ms is 90,061 s. That gives 1 day, 25 h % 24 = 1 hour,
        // 1,501 min % 60 = 1 minute and 1 second, shown as "剩余时间：1天01:01:01".
        binding.tvRemainTime.setText(String.format("剩余时间：%d天%02d:%02d:%02d", seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60));
    }

    /**
     * Uploads the local images, then posts the answer (ExerciseDoHomeWorkProgressListener). With
     * no local image the answer is posted at once with the server values of the kept images.
     */
    public void uploadFiles() {
        // The loading dialog is stored in the field for the rest of the submit.
        dialog = CommonDialogs.showLoadingDialog(this);
        List<String> localPaths = new ArrayList<>();
        for (String path : imgList) {
            // Any entry containing "http" counts as already on the server, for example a URL
            // preloaded in edit mode. Every other entry counts as a local file to upload.
            if (!path.contains("http")) {
                localPaths.add(path);
            }
        }
        ExerciseDoHomeWorkProgressListener listener = new ExerciseDoHomeWorkProgressListener(localPaths, this);
        if (localPaths.isEmpty()) {
            // With no local files, the token request is skipped and the listener finishes right
            // away with an empty list of uploaded URLs.
            listener.onFinish(new ArrayList<>());
            return;
        }
        // The FetchStsApi response goes to ImageUploadTokenListener together with the progress
        // listener and the local paths.
        EasyHttp.post(this).api(new FetchStsApi()).request(new ImageUploadTokenListener(listener, localPaths));
    }

    /**
     * Sends the answer. A video URL, when given, is sent alone as file type 2; otherwise fileUrls
     * go as images (type 1).
     */
    public void postData(List<String> fileUrls, String videoUrl) {
        // A video URL takes precedence: when one is given, the image list is ignored and only the
        // video is sent.
        String[] files = videoUrl != null ? new String[]{videoUrl} : fileUrls.toArray(new String[0]);
        int fileType = videoUrl != null ? 2 : 1;
        String content = binding.etContent.getText().toString().trim();
        ExamineListBean.ExamineInfo info = examineInfo;
        // A missing id is sent as 0, and the same holds for the class and model ids below.
        int paperId = info.getPaper_id() != null ? info.getPaper_id() : 0;
        int classId = info.getClass_id() != null ? info.getClass_id() : 0;
        int modelId = info.getModel_id() != null ? info.getModel_id() : 0;
        IRequestApi api;
        // Homework always uses HomeWorkSubmitApi, whether new or edited. A report uses
        // ReportUpdateApi when editing, which also sends its exam_user_record_id, and
        // ReportSubmitApi otherwise.
        if (!isReport) {
            api = new HomeWorkSubmitApi().setPaper_id(paperId).setClass_id(classId).setModel_id(modelId)
                    .setPaper_title(info.getPaper_title()).setWork_content(content).setFile_url(files).setFile_url_type(fileType);
        } else if (isEdit) {
            api = new ReportUpdateApi().setPaper_id(paperId).setClass_id(classId).setModel_id(modelId)
                    .setExam_user_record_id(info.getExam_user_record_id() != null ? info.getExam_user_record_id() : 0)
                    .setPaper_title(info.getPaper_title()).setWork_content(content).setFile_url(files).setFile_url_type(fileType);
        } else {
            api = new ReportSubmitApi().setPaper_id(paperId).setClass_id(classId).setModel_id(modelId)
                    .setPaper_title(info.getPaper_title()).setWork_content(content).setFile_url(files).setFile_url_type(fileType);
        }
        EasyHttp.post(this).api(api).request(new OnHttpListener<HttpData<Object>>() {
            @Override
            public void onHttpSuccess(HttpData<Object> result) {
                Toaster.show("提交成功");
                // Subscribers of UpdateListMessage are told to reload before the screen closes.
                EventBus.getDefault().post(new UpdateListMessage());
                finish();
            }

            @Override
            public void onHttpFail(Exception e) {
                // On failure the screen stays open with the draft intact, so the member can submit
                // again.
                Toaster.show(e.getMessage());
            }
        });
    }
}
