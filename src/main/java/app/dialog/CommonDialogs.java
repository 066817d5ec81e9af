/*
 * Builds and shows the app's dialogs from static methods that all follow one recipe: inflate a
 * layout, create an AlertDialog with R.style.dialog, attach the view with zero spacing, show it,
 * then resize its window. Two shapes recur. One is a full-width bottom sheet (MATCH_PARENT width,
 * WRAP_CONTENT height, BOTTOM gravity) passed through PlayerCallbacks.styleDialogWindow. The other
 * is a centred box with a transparent background. Click handlers report to the caller's callback,
 * or start an activity, before they dismiss. Only showLoadingDialog returns its AlertDialog; the
 * other dialogs close through their own handlers or, being cancelable, the back key.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter3.ExamineCardAdapter;
import app.callback.ChoiceCallback;
import app.callback.CommentActionCallback;
import app.callback.ComplaintCallback;
import app.callback.TextChoiceCallback;
import app.listener2.RecyclerAdapter;
import app.media.DensityUtils;
import app.playback.widget.SpeedChangeListener;
import app.player.AudioPlayer;
import app.ui.listener.PlayerCallbacks;

import com.business.bean.IndustryListBean;
import com.business.bean.MediaBean;
import com.business.bean.StartExamineBean;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.school.activity.ExamineType;
import com.business.school.R;
import com.business.widget.VideoPlaySelectSpeedDialogView;

import java.util.List;

/**
 * Holds no state: each call builds a fresh dialog, and its views, dialog and callback are tied
 * together only through the closures and listener objects made in that call.
 */
public final class CommonDialogs {

    /**
     * Bottom-sheet prompt whose confirm view opens PhoneLoginActivity from the given activity and
     * then closes the sheet; leaving with the back key closes it without opening anything, and
     * nothing is reported back to the caller.
     */
    public static void showLoginHintDialog(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_login_hint, null);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);

        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        // The four zero spacings put the inflated layout flush against the dialog frame; each
        // dialog below attaches its view the same way.
        alertDialog.setView(view, 0, 0, 0, 0);
        alertDialog.setCancelable(true);
        alertDialog.show();

        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        // The adjusted attributes go through SharedHelpers.applyWindowAttributes, whose result is
        // handed to PlayerCallbacks.styleDialogWindow with a transparent colour resource; the
        // object that call returns gets an empty ColorDrawable as its background.
        PlayerCallbacks.styleDialogWindow(0, androidx.activity.SharedHelpers.applyWindowAttributes(alertDialog, lp), alertDialog, android.R.color.transparent)
                .setBackgroundDrawable(new ColorDrawable());

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, PhoneLoginActivity.class));

                alertDialog.dismiss();
            }
        });
    }

    /**
     * Two-button centred prompt: the close view reports onFaile and the submit view reports
     * onSuccess, and each then dismisses. A back-key cancel dismisses without calling either, so a
     * caller cannot count on one of them arriving.
     */
    public static void showConcernDialog(Activity activity, String title, String content, String close, String submit, ChoiceCallback callback) {
        View view = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_concern, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        // TextUtils.isEmpty is true for null as well as for an empty string, so a missing title
        // hides the title view.
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        }
        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
        tv_close.setText(close);
        TextView tv_submit = (TextView) view.findViewById(R.id.tv_submit);
        tv_submit.setText(submit);

        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText(content);

        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        alertDialog.setView(view, 0, 0, 0, 0);
        alertDialog.setCancelable(true);
        alertDialog.show();

        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        // 72% of the screen width, computed in integers with the multiply done first: a screen
        // 1080 px wide gives 1080 * 18 = 19440, and 19440 / 25 = 777 px (777.6 truncated).
        lp.width = screenWidth * 18 / 25;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        // The centred dialogs in this class skip styleDialogWindow and only set a transparent
        // ColorDrawable as the background.
        androidx.activity.SharedHelpers.applyWindowAttributes(alertDialog, lp).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onFaile runs before dismiss, so if it throws, the dialog stays open.
                callback.onFaile();
                alertDialog.dismiss();
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSuccess();
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Single-button variant of the concern prompt: its close view reports onSuccess, not onFaile,
     * and this method never calls onChoice.
     */
    public static void showHintDialog(Activity activity, String title, String content, String close, ChoiceCallback callback) {
        View view = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_hint, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        }
        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
        tv_close.setText(close);

        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText(content);

        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        alertDialog.setView(view, 0, 0, 0, 0);
        alertDialog.setCancelable(true);
        alertDialog.show();

        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = screenWidth * 18 / 25;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        androidx.activity.SharedHelpers.applyWindowAttributes(alertDialog, lp).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSuccess();
                alertDialog.dismiss();
            }
        });
    }


    /**
     * Result notice with no callback: the close view only dismisses. A null or empty errorHint
     * hides the content view.
     */
    public static void showPayResultDialog(Activity activity, String errorHint) {
        View view = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_pay_result, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText(errorHint);
        if (TextUtils.isEmpty(errorHint)) {
            tv_content.setVisibility(View.GONE);
        }
        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);

        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        alertDialog.setView(view, 0, 0, 0, 0);
        alertDialog.setCancelable(true);
        alertDialog.show();

        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = screenWidth * 18 / 25;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        androidx.activity.SharedHelpers.applyWindowAttributes(alertDialog, lp).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Bottom-sheet picker for three options coded 1, 2 and 3. The current choice is marked by
     * drawing its view's text in color_deep_red. Any other choiceGender, such as 0, leaves all
     * three views in their layout colour.
     */
    public static void showGenderPicker(Activity activity, int choiceGender, ChoiceCallback callback) {
        View view = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_from_bottom_gender, null);
        TextView tv_right = (TextView) view.findViewById(R.id.tv_man);
        TextView tv_wrong = (TextView) view.findViewById(R.id.tv_woman);
        TextView tv_preview = (TextView) view.findViewById(R.id.tv_secret);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        Resources resources = activity.getResources();
        int deepRed = resources.getColor(R.color.color_deep_red);
        if (choiceGender == 1) {
            tv_right.setTextColor(deepRed);
        } else if (choiceGender == 2) {
            tv_wrong.setTextColor(deepRed);
        } else if (choiceGender == 3) {
            tv_preview.setTextColor(deepRed);
        }

        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        alertDialog.setView(view, 0, 0, 0, 0);
        alertDialog.setCancelable(true);
        alertDialog.show();

        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        PlayerCallbacks.styleDialogWindow(0, androidx.activity.SharedHelpers.applyWindowAttributes(alertDialog, lp), alertDialog, android.R.color.transparent)
                .setBackgroundDrawable(new ColorDrawable());

        // Each option carries its code as an Integer tag, so one shared listener can tell the
        // options apart; tapping tv_wrong, for example, calls onChoice(2).
        tv_right.setTag(1);
        tv_wrong.setTag(2);
        tv_preview.setTag(3);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tags were boxed from int literals, so this cast unboxes them; a view given
                // this listener without an Integer tag would throw here.
                int tag = (int) v.getTag();
                callback.onChoice(tag);

                alertDialog.dismiss();
            }
        };
        tv_right.setOnClickListener(clickListener);
        tv_wrong.setOnClickListener(clickListener);
        tv_preview.setOnClickListener(clickListener);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the cancel view reports onFaile; a back-key cancel reports nothing.
                callback.onFaile();
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Bottom-sheet comment menu with reply, copy and cancel entries. Each entry is handled by its
     * own listener object, which receives the callback and this dialog. When teacherReply is false
     * the reply entry is hidden, leaving copy and cancel.
     */
    public static void showReplyCommentDialog(boolean teacherReply, Activity activity, CommentActionCallback callback) {
        String replyHint = "";
        String copyHint = "";
        View view = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_reply_comment, null);
        TextView tv_reply = (TextView) view.findViewById(R.id.tv_reply);
        TextView tv_copy = (TextView) view.findViewById(R.id.tv_copy);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        if (!TextUtils.isEmpty(replyHint)) {
            tv_reply.setText(replyHint);
        }
        if (!TextUtils.isEmpty(copyHint)) {
            tv_copy.setText(copyHint);
        }
        if (!teacherReply) {
            tv_reply.setVisibility(View.GONE);
        }
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        alertDialog.setView(view, 0, 0, 0, 0);
        alertDialog.setCancelable(true);
        alertDialog.show();

        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        PlayerCallbacks.styleDialogWindow(0, androidx.activity.SharedHelpers.applyWindowAttributes(alertDialog, lp), alertDialog, android.R.color.transparent)
                .setBackgroundDrawable(new ColorDrawable());

        tv_reply.setOnClickListener(new ReplyClickListener(callback, alertDialog));

        tv_copy.setOnClickListener(new CopyClickListener(callback, alertDialog));

        tv_cancel.setOnClickListener(new CommentMenuCancelClickListener(callback, alertDialog));
    }

    /**
     * Bottom sheet offering two choices whose labels come from the caller. Tapping the first
     * reports onChoice(1), tapping the second reports onChoice(2), and cancel reports onFaile;
     * each then dismisses.
     */
    public static void showStopTimeDialog(Activity activity, String timeLimit, String noTimeLimit, ChoiceCallback callback) {
        View view = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_from_bottom_stop_time, null);
        TextView tv_time_limit = (TextView) view.findViewById(R.id.tv_limit);
        TextView tv_no_time_limit = (TextView) view.findViewById(R.id.tv_unlimited);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        tv_time_limit.setText(timeLimit);
        tv_no_time_limit.setText(noTimeLimit);

        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        alertDialog.setView(view, 0, 0, 0, 0);
        alertDialog.setCancelable(true);
        alertDialog.show();

        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        PlayerCallbacks.styleDialogWindow(0, androidx.activity.SharedHelpers.applyWindowAttributes(alertDialog, lp), alertDialog, android.R.color.transparent)
                .setBackgroundDrawable(new ColorDrawable());

        tv_time_limit.setTag(1);
        tv_no_time_limit.setTag(2);
        // This uses the same tag dispatch as the gender picker, so adding a third option needs
        // only a new tag and a call to setOnClickListener.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (int) v.getTag();
                callback.onChoice(tag);

                alertDialog.dismiss();
            }
        };
        tv_time_limit.setOnClickListener(clickListener);
        tv_no_time_limit.setOnClickListener(clickListener);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onFaile();

                alertDialog.dismiss();
            }
        });
    }

    /**
     * One-action bottom sheet: the caller-supplied label reports onSuccess and cancel reports
     * onFaile, and both then dismiss.
     */
    public static void showManageCommentDialog(Activity activity, String manage, ChoiceCallback callback) {
        View view = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_manage_comment, null);
        TextView tv_manage = (TextView) view.findViewById(R.id.tv_manage);
        tv_manage.setText(manage);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        alertDialog.setView(view, 0, 0, 0, 0);
        alertDialog.setCancelable(true);
        alertDialog.show();

        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        PlayerCallbacks.styleDialogWindow(0, androidx.activity.SharedHelpers.applyWindowAttributes(alertDialog, lp), alertDialog, android.R.color.transparent)
                .setBackgroundDrawable(new ColorDrawable());

        tv_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSuccess();

                alertDialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onFaile();

                alertDialog.dismiss();
            }
        });
    }


    /**
     * Bottom sheet for composing text. The cancel image reports onFaile, and the save view reports
     * onChoice(0, text) with the EditText's content.
     */
    public static void showWriteCommentDialog(Activity activity, TextChoiceCallback callback, boolean isTeacher) {
        View view = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_leader_write_comment, null);
        ImageView img_cancel = (ImageView) view.findViewById(R.id.img_cancel);
        EditText et_content = (EditText) view.findViewById(R.id.et_content);
        TextView tv_save = (TextView) view.findViewById(R.id.tv_save);
        // For teachers the hint is replaced with a fixed prompt text; otherwise the layout's own
        // hint stays.
        if (isTeacher) {
            et_content.setHint("请针对学员提交作业信息做出点评...");
        }

        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        alertDialog.setView(view, 0, 0, 0, 0);
        alertDialog.setCancelable(true);
        alertDialog.show();

        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        PlayerCallbacks.styleDialogWindow(0, androidx.activity.SharedHelpers.applyWindowAttributes(alertDialog, lp), alertDialog, android.R.color.transparent)
                .setBackgroundDrawable(new ColorDrawable());

        // NonEmptyTextWatcher enables tv_save as soon as the field holds any character.
        et_content.addTextChangedListener(new NonEmptyTextWatcher(tv_save));

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onFaile();

                alertDialog.dismiss();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at tap time and passed on as is, without trimming.
                String content = et_content.getText().toString();
                callback.onChoice(0, content);

                alertDialog.dismiss();
            }
        });
    }

    /**
     * Returns the spinner dialog because the user cannot close it: setCancelable(false) blocks the
     * back key, so the caller owns the dialog and must call dismiss() when its work ends.
     */
    public static AlertDialog showLoadingDialog(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_loading, null);
        ImageView img_loading = (ImageView) view.findViewById(R.id.img_loading);
        img_loading.setImageResource(R.drawable.loading);

        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        alertDialog.setView(view, 0, 0, 0, 0);
        alertDialog.setCancelable(false);
        alertDialog.show();


        // One full turn around the image centre (0.5 of its own width and height) every 1000 ms,
        // repeating without end.
        Animation operatingAnim = new RotateAnimation(0, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        operatingAnim.setRepeatCount(Animation.INFINITE);
        operatingAnim.setDuration(1000);
        // setAnimation only attaches the rotation to the image; start() gives it a start time, so
        // it begins running at once.
        img_loading.setAnimation(operatingAnim);
        operatingAnim.start();

        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        // Both sides are the result of DensityUtils.dpToPxInt(88), and the window is centred, so
        // it is only as large as the spinner rather than a screen-wide box.
        lp.width = DensityUtils.dpToPxInt(88);
        lp.height = DensityUtils.dpToPxInt(88);
        lp.gravity = Gravity.CENTER;
        androidx.activity.SharedHelpers.applyWindowAttributes(alertDialog, lp).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return alertDialog;
    }

    /**
     * Bottom-sheet answer card that lists the given question entries through an
     * ExamineCardAdapter. Tapping an item reports the adapter position through onChoice and
     * dismisses; cancel reports onFaile.
     */
    public static void showQuestionCardDialog(Activity activity, ExamineType examineType, List<StartExamineBean.ExamineDetailBean> questionCardBeanList, ChoiceCallback callback) {
        View view = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_from_bottom_question_card, null);
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        alertDialog.setView(view, 0, 0, 0, 0);
        alertDialog.setCancelable(true);
        // The dialog is shown before its views are looked up. The view was already inflated, so
        // the lookups and adapter setup below work on the live dialog.
        alertDialog.show();

        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        RecyclerView rv_index = (RecyclerView) view.findViewById(R.id.rv_index);

        // The adapter gets the activity and examineType as given and the list through setItems,
        // and its item listener is installed before it is attached to rv_index.
        ExamineCardAdapter questionCardAdapter = new ExamineCardAdapter(activity, examineType);
        questionCardAdapter.setItems(questionCardBeanList);
        questionCardAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                callback.onChoice(position);

                alertDialog.dismiss();
            }
        });

        // Six cells per row: 20 entries fill three full rows (18 cells) and put the last 2 in a
        // fourth row.
        rv_index.setLayoutManager(new GridLayoutManager(activity, 6));
        rv_index.setAdapter(questionCardAdapter);

        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        PlayerCallbacks.styleDialogWindow(0, androidx.activity.SharedHelpers.applyWindowAttributes(alertDialog, lp), alertDialog, android.R.color.transparent)
                .setBackgroundDrawable(new ColorDrawable());

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onFaile();

                alertDialog.dismiss();
            }
        });
    }


    /**
     * Bottom sheet whose rows are built at run time, one TextView per entry of
     * industryListBean.getList(), in list order; an empty list leaves only the cancel view. Every
     * row shares one TagChoiceClickListener, and cancel goes to FailClickListener.
     */
    public static void showComplaintOptions(FragmentActivity activity, IndustryListBean industryListBean, ChoiceCallback callback) {

        View view = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_complaint_comment, null);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);

        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        alertDialog.setView(view, 0, 0, 0, 0);
        alertDialog.setCancelable(true);
        alertDialog.show();

        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        PlayerCallbacks.styleDialogWindow(0, androidx.activity.SharedHelpers.applyWindowAttributes(alertDialog, lp), alertDialog, android.R.color.transparent)
                .setBackgroundDrawable(new ColorDrawable());

        TagChoiceClickListener reasonClick = new TagChoiceClickListener(callback, alertDialog);
        // A single LayoutParams instance, full width and dpToPxInt(48) high, is shared by every
        // row, so changing it would affect them all.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPxInt(48));
        for (int i = 0; i < industryListBean.getList().size(); i++) {
            IndustryListBean.IndustryBean reason = industryListBean.getList().get(i);
            TextView textView = new TextView(activity);
            textView.setLayoutParams(param);
            textView.setBackgroundColor(activity.getResources().getColor(R.color.white));
            textView.setTextSize(16);
            textView.setTextColor(activity.getResources().getColor(R.color.color_333333));
            textView.setGravity(Gravity.CENTER);
            textView.setText(reason.getName());
            // The tag holds the entry's getDic_id() rather than the loop index, so rows are told
            // apart by that id.
            textView.setTag(reason.getDic_id());
            // Rows are added after the dialog is shown, so they appear in the sheet that is
            // already visible.
            ll.addView(textView);
            textView.setOnClickListener(reasonClick);
        }

        cancel.setOnClickListener(new FailClickListener(callback, alertDialog));
    }

    @SuppressLint("ResourceAsColor")
    public static void showShareVideoDialog(Activity activity, int currentState, Boolean hasRecovered, boolean needComment, ComplaintCallback callback) {
        View view = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_share_video, null);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        LinearLayout ll_comment = (LinearLayout) view.findViewById(R.id.ll_complaint);
        LinearLayout ll_back_play = (LinearLayout) view.findViewById(R.id.ll_back_play);
        LinearLayout ll_speed = (LinearLayout) view.findViewById(R.id.ll_speed);
        LinearLayout ll_collect = (LinearLayout) view.findViewById(R.id.ll_collect);
        LinearLayout ll_download = (LinearLayout) view.findViewById(R.id.ll_download);
        ImageView img_back_play = (ImageView) view.findViewById(R.id.img_back_play);
        ImageView img_collect = (ImageView) view.findViewById(R.id.img_collect);
        TextView tv_back_play = (TextView) view.findViewById(R.id.tv_back_play);
        TextView tv_collect = (TextView) view.findViewById(R.id.tv_collect);
        ImageView img_download = (ImageView) view.findViewById(R.id.img_download);
        TextView tv_download = (TextView) view.findViewById(R.id.tv_download);

        View view_divide = view.findViewById(R.id.view_divide);

        LinearLayout ll_share_wechat = (LinearLayout) view.findViewById(R.id.ll_share_wechat);
        LinearLayout ll_share_moment = (LinearLayout) view.findViewById(R.id.ll_share_moment);

        LinearLayout ll_play = (LinearLayout) view.findViewById(R.id.ll_play);

        // currentState sets which rows are visible. With 0, the play group and the divider are
        // hidden. With 1, the play group shows without back-play. With 2, back-play is shown as
        // well. With 3, the play group shows but back-play, speed and download are hidden. With 4,
        // speed is shown and back-play and download are hidden. Any other value keeps the layout's
        // defaults.
        if (currentState == 0) {
            ll_play.setVisibility(View.GONE);
            view_divide.setVisibility(View.GONE);
        } else if (currentState == 1) {
            ll_play.setVisibility(View.VISIBLE);
            ll_back_play.setVisibility(View.GONE);
        } else if (currentState == 2) {
            ll_play.setVisibility(View.VISIBLE);
            ll_back_play.setVisibility(View.VISIBLE);
            MediaBean currentMedia = AudioPlayer.media;
            // While AudioPlayer.isBackPlayEnabled() is true, back-play is drawn with the red icon
            // and color_a22030 text; otherwise it uses the plain icon and color_333333. The row
            // reflects the player's state at the moment the menu opens.
            if (AudioPlayer.isBackPlayEnabled()) {
                img_back_play.setImageResource(R.drawable.share_video_back_red);
                tv_back_play.setTextColor(activity.getResources().getColor(R.color.color_a22030));
            } else {
                img_back_play.setImageResource(R.drawable.share_video_back);
                tv_back_play.setTextColor(activity.getResources().getColor(R.color.color_333333));
            }
        } else if (currentState == 3) {
            ll_play.setVisibility(View.VISIBLE);
            ll_back_play.setVisibility(View.GONE);
            ll_speed.setVisibility(View.GONE);
            ll_download.setVisibility(View.GONE);
        } else if (currentState == 4) {
            ll_play.setVisibility(View.VISIBLE);
            ll_speed.setVisibility(View.VISIBLE);
            ll_back_play.setVisibility(View.GONE);
            ll_download.setVisibility(View.GONE);
        }

        // Hiding ll_complaint also takes its ComplaintClickListener out of reach.
        if (!needComment) {
            ll_comment.setVisibility(View.GONE);
        }

        // hasRecovered is a Boolean object and is unboxed here. When it is true, the collect row
        // switches to a fixed label, color_deep_red text and the red collect icon.
        if (hasRecovered) {
            tv_collect.setText("已收藏");
            tv_collect.setTextColor(activity.getResources().getColor(R.color.color_deep_red));
            img_collect.setImageResource(R.drawable.share_video_collect_red);
        }

        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        alertDialog.setView(view, 0, 0, 0, 0);
        alertDialog.setCancelable(true);
        alertDialog.show();

        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        PlayerCallbacks.styleDialogWindow(0, androidx.activity.SharedHelpers.applyWindowAttributes(alertDialog, lp), alertDialog, android.R.color.transparent)
                .setBackgroundDrawable(new ColorDrawable());

        tv_cancel.setOnClickListener(new CancelClickListener(callback, alertDialog));
        ll_comment.setOnClickListener(new ComplaintClickListener(callback, alertDialog));
        // CollectClickListener is the only listener that also receives ll_collect, which it passes
        // to onCollect so the caller can work with that row.
        ll_collect.setOnClickListener(new CollectClickListener(callback, ll_collect, alertDialog));
        ll_speed.setOnClickListener(new SpeedClickListener(callback, alertDialog));
        ll_download.setOnClickListener(new DownloadClickListener(callback, alertDialog));
        ll_share_wechat.setOnClickListener(new WeChatClickListener(callback, alertDialog));
        ll_share_moment.setOnClickListener(new WechatCircleClickListener(callback, alertDialog));
        ll_back_play.setOnClickListener(new BackPlayChangeClickListener(callback, alertDialog));
    }

    /** Shows the playback speed picker; callback runs after a speed is picked. */
    public static void showSpeedDialog(Context context, SpeedChangeListener callback) {
        // Unlike the other methods here, this one takes a plain Context and builds no AlertDialog;
        // the view object shows itself.
        VideoPlaySelectSpeedDialogView speedView = new VideoPlaySelectSpeedDialogView(context);
        speedView.setCallback(callback);
        speedView.show();
    }
}
