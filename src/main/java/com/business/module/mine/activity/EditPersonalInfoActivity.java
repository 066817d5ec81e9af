/*
 * Shows the user's profile as a column of rows and lets each row be edited. initView inflates the
 * layout, checks every view it needs and builds binding; onCreate then attaches the row click
 * handlers through initListener, which reads binding and so expects initView to have run inside
 * super.onCreate. initData fetches UserInfo over EasyHttp, stores it in info and calls refreshUi,
 * which writes the texts, review banners and photo and rebuilds the birthday and work-year
 * pickers. A new avatar comes from the album or the camera, passes through onActivityResult and
 * goes on to ImageCropActivity. The education and gender update callbacks post ProfileUpdateEvent
 * on success, and onMessageEvent then refetches the profile, saves it to UserSession and refreshes
 * the screen without reloading the current photo.
 */
package com.business.module.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.callbacks.AvatarCropCallback;
import app.callbacks.EditPersonalInfoClickListener;
import app.callbacks.EditPersonalInfoDialogClickListener;
import app.callbacks.EditPersonalInfoItemClickListener;
import app.callbacks.PersonalInfoClickListener;

import com.bumptech.glide.RequestBuilder;
import com.business.api.login.UserInfoApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseActivity;
import com.business.base.BaseMvpView;
import com.business.base.MvpPresenter;
import com.business.base.net.HttpData;
import com.business.bean.UserInfo;
import com.business.school.R;
import com.business.utils.image.ImageCropActivity;
import com.business.utils.image.ImageSelectActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import app.click.ActivityUtils;
import app.click.UserSession;

import app.databinding.EditPersonalInfoBinding;
import app.databinding.TitleBarBinding;

import app.listener.ItemCallbackDispatcher;

import app.event.ProfileUpdateEvent;

import app.listener3.CallbackDispatcher;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.action.KeyboardAction;

import kotlin.jvm.internal.Intrinsics;

import app.media.MediaCaptureHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import photo.AlbumPickListener;

import app.picker.PopupHost;

import com.gyf.immersionbar.ImmersionBar;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
/**
 * Row clicks go through the listener objects set in initListener; the title-bar, onClick and
 * keyboard methods of the implemented interfaces either do nothing or delegate to the superclass.
 */
public final class EditPersonalInfoActivity extends AbsMvpActivity implements BaseMvpView, KeyboardAction {
    /**
     * onPhoto and onActivityResult use the literal 0 rather than this constant, so changing the
     * capture request code means editing all three places together.
     */
    public static final int CAMERA_REQUEST_CODE = 0;
    /**
     * Set once by initView; initListener, refreshUi, EducationUpdateCallback and
     * GenderUpdateCallback all read it, so none of them may run before initView has finished.
     */
    public EditPersonalInfoBinding binding;
    /**
     * Replaced by each refreshUi call, so it opens preset to the birthday held in info at the time
     * of the last refresh.
     */
    public PopupHost birthdayPicker;
    /**
     * Null until the first profile fetch succeeds; each successful fetch in initData or
     * onMessageEvent replaces it, and refreshUi and GenderUpdateCallback dereference it.
     */
    public UserInfo info;
    /**
     * Replaced by each refreshUi call, preset to the year derived from info's work years.
     */
    public PopupHost workYearsPicker;

    @Override
    public final int getLayoutId() {
        return 0;
    }

    /**
     * Path of the last image picked or captured for the avatar; onActivityResult sets it just
     * before handing it to ImageCropActivity as a File.
     */
    public String imagePath = "";
    /**
     * Receives the choice from the photo source prompt: the album option opens the image selector
     * with imageSelectCallback, the photo option starts a camera capture, and cancel does nothing.
     */
    public final AlbumPickListener photoSourceListener = new AlbumPickListener() {
        @Override
        public final void onCancel() {
        }

        @Override
        public final void onAlbum() {
            // getContext() is cast to BaseActivity, so it has to return an activity of that type
            // or the cast throws ClassCastException.
            EditPersonalInfoActivity editPersonalInfoActivity = EditPersonalInfoActivity.this;
            ImageSelectActivity.start((BaseActivity) editPersonalInfoActivity.getContext(), 1, editPersonalInfoActivity.imageSelectCallback);
        }

        @Override
        public final void onPhoto() {
            EditPersonalInfoActivity editPersonalInfoActivity = EditPersonalInfoActivity.this;
            // Request code 0 routes the result to the requestCode == 0 branch of onActivityResult,
            // which falls back to MediaCaptureHelper.photoPath when the result arrives without an
            // Intent.
            MediaCaptureHelper.requestPhotoCapture(editPersonalInfoActivity, 0);
        }
    };
    /**
     * Shared by onAlbum and by the permission-granted path of onRequestPermissionsResult, so both
     * ways of opening the image selector report through the same dispatcher.
     */
    public final CallbackDispatcher imageSelectCallback = new CallbackDispatcher(8, this);

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0, the capture started in onPhoto, is handled here; any other code is
        // passed to super and nothing more.
        if (requestCode == 0) {
            // When an Intent comes back its Uri is resolved to a file path and a null Uri ends
            // handling with no crop; the result code is consulted only on the branch without an
            // Intent.
            if (data != null) {
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                this.imagePath = MediaCaptureHelper.getFilePathFromUri(this, uri);
            } else if (!TextUtils.isEmpty(MediaCaptureHelper.photoPath) && resultCode == Activity.RESULT_OK) {
                String mCameraPhotoPath = MediaCaptureHelper.photoPath;
                this.imagePath = mCameraPhotoPath;
            } else {
                // No Intent and either no stored camera path or a result other than RESULT_OK:
                // there is nothing to crop, so imagePath keeps its previous value.
                return;
            }
            String filePath = this.imagePath;
            File file = new File(filePath);
            // The crop screen receives the resolved file together with an AvatarCropCallback
            // holding this activity; the file is built from the path without checking that it
            // exists.
            ImageCropActivity.start(this, file, 750, new AvatarCropCallback(this));
        }
    }

    /**
     * Request 104 always refreshes the content. The image selector also opens only when the first
     * result is PERMISSION_GRANTED. The length check covers an interrupted request, which
     * delivers an empty array.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 104 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ActivityUtils.refreshContent(this);
            ImageSelectActivity.start((BaseActivity) getContext(), 1, this.imageSelectCallback);
            return;
        }
        if (requestCode == 104) {
            ActivityUtils.refreshContent(this);
        }
    }

    @Override
    public final MvpPresenter createPresenter(Context context) {
        return androidx.activity.SharedHelpers.newPresenter(context, "context", context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initListener reads binding, so the base onCreate must already have called initView;
        // calling it before super.onCreate would throw NullPointerException.
        initListener();
    }

    @Override
    public final void initView() {
        // Inflated with no parent; the root is later cast to ScrollView, so the layout's root
        // element has to be a ScrollView or that cast throws ClassCastException.
        View inflate = getLayoutInflater().inflate(R.layout.activity_mine_edit_personal_info, null, false);
        // id always holds the ID currently being looked up, so the exception at the end names the
        // first view that was missing.
        int id = R.id.img_arrow;
        // Views checked only for presence, like the arrow images here, are not kept in the
        // binding, yet a missing one still aborts the screen through the throw at the end.
        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.img_arrow)) != null) {
            id = R.id.img_arrow_birthday;
            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.img_arrow_birthday)) != null) {
                id = R.id.img_arrow_company;
                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.img_arrow_company)) != null) {
                    id = R.id.img_arrow_education;
                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.img_arrow_education)) != null) {
                        id = R.id.img_arrow_fileld;
                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.img_arrow_fileld)) != null) {
                            id = R.id.img_arrow_gender;
                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.img_arrow_gender)) != null) {
                                id = R.id.img_arrow_introduce;
                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.img_arrow_introduce)) != null) {
                                    id = R.id.img_arrow_nick;
                                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.img_arrow_nick)) != null) {
                                        id = R.id.img_arrow_title;
                                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.img_arrow_title)) != null) {
                                            id = R.id.img_arrow_year;
                                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.img_arrow_year)) != null) {
                                                id = R.id.img_photo;
                                                ImageView imgPhoto = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_photo);
                                                if (imgPhoto != null) {
                                                    id = R.id.name_title;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.name_title)) != null) {
                                                        id = R.id.rl_birthday;
                                                        RelativeLayout rlBirthday = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_birthday);
                                                        if (rlBirthday != null) {
                                                            id = R.id.rl_company;
                                                            RelativeLayout rlCompany = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_company);
                                                            if (rlCompany != null) {
                                                                id = R.id.rl_education;
                                                                RelativeLayout rlEducation = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_education);
                                                                if (rlEducation != null) {
                                                                    id = R.id.rl_fileld;
                                                                    RelativeLayout rlField = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_fileld);
                                                                    if (rlField != null) {
                                                                        id = R.id.rl_gender;
                                                                        RelativeLayout rlGender = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_gender);
                                                                        if (rlGender != null) {
                                                                            id = R.id.rl_introduce;
                                                                            RelativeLayout rlIntroduce = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_introduce);
                                                                            if (rlIntroduce != null) {
                                                                                id = R.id.rl_nick;
                                                                                RelativeLayout rlNick = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_nick);
                                                                                if (rlNick != null) {
                                                                                    id = R.id.rl_number;
                                                                                    if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_number)) != null) {
                                                                                        id = R.id.rl_profile;
                                                                                        RelativeLayout rlProfile = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_profile);
                                                                                        if (rlProfile != null) {
                                                                                            id = R.id.rl_title;
                                                                                            RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_title);
                                                                                            if (rlTitle != null) {
                                                                                                id = R.id.rl_year;
                                                                                                RelativeLayout rlYear = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_year);
                                                                                                if (rlYear != null) {
                                                                                                    id = R.id.title_bar_view;
                                                                                                    View titleBarView = ViewBindings.findChildViewById(inflate, R.id.title_bar_view);
                                                                                                    if (titleBarView != null) {
                                                                                                        // The included title bar is bound on its own and
                                                                                                        // passed into the binding as a TitleBarBinding,
                                                                                                        // whose backButton, titleText and rightContainer are
                                                                                                        // used later.
                                                                                                        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
                                                                                                        id = R.id.tv_auditing;
                                                                                                        TextView tvAuditing = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_auditing);
                                                                                                        if (tvAuditing != null) {
                                                                                                            id = R.id.tv_birthday;
                                                                                                            TextView tvBirthday = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_birthday);
                                                                                                            if (tvBirthday != null) {
                                                                                                                id = R.id.tv_company;
                                                                                                                TextView tvCompany = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_company);
                                                                                                                if (tvCompany != null) {
                                                                                                                    id = R.id.tv_company_title;
                                                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_company_title)) != null) {
                                                                                                                        id = R.id.tv_devide;
                                                                                                                        // The divider view is kept because refreshUi toggles
                                                                                                                        // it against the review banner: it is shown when the
                                                                                                                        // banner is hidden and hidden when the banner is
                                                                                                                        // shown.
                                                                                                                        TextView tvDevide = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_devide);
                                                                                                                        if (tvDevide != null) {
                                                                                                                            id = R.id.tv_education;
                                                                                                                            TextView tvEducation = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_education);
                                                                                                                            if (tvEducation != null) {
                                                                                                                                id = R.id.tv_gender;
                                                                                                                                TextView tvGender = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_gender);
                                                                                                                                if (tvGender != null) {
                                                                                                                                    id = R.id.tv_industry;
                                                                                                                                    TextView tvIndustry = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_industry);
                                                                                                                                    if (tvIndustry != null) {
                                                                                                                                        id = R.id.tv_name;
                                                                                                                                        TextView tvName = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_name);
                                                                                                                                        if (tvName != null) {
                                                                                                                                            id = R.id.tv_name_audit;
                                                                                                                                            TextView tvNameAudit = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_name_audit);
                                                                                                                                            if (tvNameAudit != null) {
                                                                                                                                                id = R.id.tv_photo;
                                                                                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_photo)) != null) {
                                                                                                                                                    id = R.id.tv_photo_audit;
                                                                                                                                                    TextView tvPhotoAudit = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_photo_audit);
                                                                                                                                                    if (tvPhotoAudit != null) {
                                                                                                                                                        id = R.id.tv_position;
                                                                                                                                                        TextView tvPosition = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_position);
                                                                                                                                                        if (tvPosition != null) {
                                                                                                                                                            id = R.id.tv_resume;
                                                                                                                                                            TextView tvResume = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_resume);
                                                                                                                                                            if (tvResume != null) {
                                                                                                                                                                id = R.id.tv_resume_audit;
                                                                                                                                                                TextView tvResumeAudit = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_resume_audit);
                                                                                                                                                                if (tvResumeAudit != null) {
                                                                                                                                                                    id = R.id.tv_resume_title;
                                                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_resume_title)) != null) {
                                                                                                                                                                        id = R.id.tv_stu_num;
                                                                                                                                                                        TextView tvStuNum = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_stu_num);
                                                                                                                                                                        if (tvStuNum != null) {
                                                                                                                                                                            id = R.id.tv_year;
                                                                                                                                                                            TextView tvYear = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_year);
                                                                                                                                                                            if (tvYear != null) {
                                                                                                                                                                                // The inflated root is used both as the binding's
                                                                                                                                                                                // root and as the activity's content view.
                                                                                                                                                                                ScrollView scrollView = (ScrollView) inflate;
                                                                                                                                                                                // Constructor arguments are positional, so a view
                                                                                                                                                                                // added to or removed from EditPersonalInfoBinding
                                                                                                                                                                                // has to be matched here in the same order.
                                                                                                                                                                                this.binding = new EditPersonalInfoBinding(scrollView, imgPhoto, rlBirthday, rlCompany, rlEducation, rlField, rlGender, rlIntroduce, rlNick, rlProfile, rlTitle, rlYear, titleBar, tvAuditing, tvBirthday, tvCompany, tvDevide, tvEducation, tvGender, tvIndustry, tvName, tvNameAudit, tvPhotoAudit, tvPosition, tvResume, tvResumeAudit, tvStuNum, tvYear);
                                                                                                                                                                                setContentView(scrollView);
                                                                                                                                                                                // Hands the title bar's right container to
                                                                                                                                                                                // ImmersionBar so it is adjusted for the status bar
                                                                                                                                                                                // area.
                                                                                                                                                                                ImmersionBar.setTitleBar(this, this.binding.titleBar.rightContainer);
                                                                                                                                                                                this.binding.titleBar.titleText.setText("个人资料");
                                                                                                                                                                                return;
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of the
        // ID held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void initData() {
        // Fetches the profile once; on success info is replaced and refreshUi is called with false
        // so head_url is loaded into the photo. A failure is ignored and leaves info and the views
        // unchanged.
        EasyHttp.post(this).api(new UserInfoApi()).request(new OnHttpListener<HttpData<UserInfo>>() {
            @Override
            public final void onHttpSuccess(HttpData<UserInfo> result) {
                UserInfo data = result.getData();
                // A successful response without data throws NullPointerException here, before info
                // is replaced.
                Intrinsics.checkNotNull(data);
                EditPersonalInfoActivity.this.info = data;
                EditPersonalInfoActivity.refreshUi(EditPersonalInfoActivity.this, false);
            }

            @Override
            public final void onHttpFail(Exception e) {
            }
        });
    }

    /**
     * Copies info into the views and rebuilds both pickers; requires binding and info to be set.
     * skipHeadUrl true skips loading head_url into the photo, as onMessageEvent does after an
     * edit. A pending-review photo is still loaded in that case.
     */
    public static final void refreshUi(EditPersonalInfoActivity activity, boolean skipHeadUrl) {
        // The catch rethrows any Throwable unchanged through sneakyThrow, which lets the checked
        // ParseException from the two parse calls leave this method undeclared. A birth string
        // that fails to parse stops the method after the text fields above it are set, and then
        // neither picker is rebuilt.
        try {
            // Name and user number are written unconditionally; in the pending-review branch
            // below, a pending name can overwrite this name text.
            activity.binding.tvName.setText(activity.info.getName());
            activity.binding.tvStuNum.setText(activity.info.getUser_number());
            if (!skipHeadUrl) {
                Context context = activity.getContext();
                Intrinsics.checkNotNull(context);
                RequestManager requests = Glide.with(context);
                String head_url = activity.info.getHead_url();
                // A null head_url is loaded as an empty string; the profile drawable shows while
                // loading and on error, and circleCrop crops the loaded image to a circle.
                RequestBuilder request = requests.load(head_url == null ? "" : head_url).error(R.drawable.mine_profile_photo)
                        .placeholder(R.drawable.mine_profile_photo).circleCrop();
                request.into(activity.binding.imgPhoto);
            }
            // Review state of submitted changes: 2 is under review, 3 was rejected
            Integer is_examine = activity.info.getIs_examine();
            // Values 1 and 4 hide the banner and all three per-field review labels and show the
            // divider.
            if ((is_examine != null && is_examine.intValue() == 1) || (is_examine != null && is_examine.intValue() == 4)) {
                activity.binding.tvAuditing.setVisibility(View.GONE);
                activity.binding.tvDevide.setVisibility(View.VISIBLE);
                activity.binding.tvResumeAudit.setVisibility(View.GONE);
                activity.binding.tvPhotoAudit.setVisibility(View.GONE);
                activity.binding.tvNameAudit.setVisibility(View.GONE);
            } else if (is_examine == null || is_examine.intValue() != 2) {
                if (is_examine != null && is_examine.intValue() == 3) {
                    activity.binding.tvResumeAudit.setVisibility(View.GONE);
                    activity.binding.tvNameAudit.setVisibility(View.GONE);
                    activity.binding.tvPhotoAudit.setVisibility(View.GONE);
                    activity.binding.tvAuditing.setVisibility(View.VISIBLE);
                    activity.binding.tvAuditing.setText("你提交的信息审核未通过，请重新修改");
                    activity.binding.tvDevide.setVisibility(View.GONE);
                }
            } else {
                // In the pending state each review label is shown only for a field with a
                // non-empty pending value; a pending photo is loaded into imgPhoto, and a pending
                // name replaces the name written at the top.
                activity.binding.tvAuditing.setVisibility(View.VISIBLE);
                activity.binding.tvDevide.setVisibility(View.GONE);
                activity.binding.tvAuditing.setText("你提交的个人信息正在审核，审核通过后会公开展示");
                if (TextUtils.isEmpty(activity.info.getExamine_individual_resume())) {
                    activity.binding.tvResumeAudit.setVisibility(View.GONE);
                } else {
                    activity.binding.tvResumeAudit.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(activity.info.getExamine_head_url())) {
                    activity.binding.tvPhotoAudit.setVisibility(View.GONE);
                } else {
                    activity.binding.tvPhotoAudit.setVisibility(View.VISIBLE);
                    Context context = activity.getContext();
                    Intrinsics.checkNotNull(context);
                    RequestManager requests = Glide.with(context);
                    String examine_head_url = activity.info.getExamine_head_url();
                    RequestBuilder request = requests.load(examine_head_url != null ? examine_head_url : "")
                            .error(R.drawable.mine_profile_photo).placeholder(R.drawable.mine_profile_photo).circleCrop();
                    request.into(activity.binding.imgPhoto);
                }
                if (!TextUtils.isEmpty(activity.info.getExamine_name())) {
                    activity.binding.tvNameAudit.setVisibility(View.VISIBLE);
                    activity.binding.tvName.setText(activity.info.getExamine_name());
                } else {
                    activity.binding.tvNameAudit.setVisibility(View.GONE);
                }
            }
            // The resume row never shows the resume itself, only one of two prompts chosen by
            // whether individual_resume is empty.
            if (TextUtils.isEmpty(activity.info.getIndividual_resume())) {
                activity.binding.tvResume.setText("点击设置");
            } else {
                activity.binding.tvResume.setText("修改");
            }
            // Values 1, 2 and 3 each set a gender label; null or any other value leaves tvGender
            // showing what it had before.
            Integer sex = activity.info.getSex();
            if (sex == null || sex.intValue() != 1) {
                if (sex == null || sex.intValue() != 2) {
                    if (sex != null && sex.intValue() == 3) {
                        activity.binding.tvGender.setText("保密");
                    }
                } else {
                    activity.binding.tvGender.setText("女");
                }
            } else {
                activity.binding.tvGender.setText("男");
            }
            // A missing or empty birth shows the placeholder and presets the picker to a fixed
            // default date; otherwise the stored string is shown and must parse as yyyy-MM-dd.
            String birth = activity.info.getBirth();
            String birthday;
            if (birth == null || birth.length() == 0) {
                activity.binding.tvBirthday.setText("点击设置");
                birthday = "1980-05-01";
            } else {
                activity.binding.tvBirthday.setText(activity.info.getBirth());
                birthday = activity.info.getBirth();
            }
            // SimpleDateFormat here uses the default locale and time zone, and parse reads from
            // the start of the string without requiring all of it, so a birth string with trailing
            // time text still yields its date.
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(birthday);
            Calendar calendar = Calendar.getInstance();
            calendar.get(Calendar.YEAR);
            // The picker reports the chosen date through this dispatcher, which holds the
            // activity.
            PopupHost.Builder builder = new PopupHost.Builder(activity, new app.dispatch.CallbackDispatcher(6, activity));
            builder.dateType = 2;
            // The deprecated Date constructor takes years since 1900 and a zero-based month, so
            // (1970 - 1900, 0, 1) is the first of January, 1970.
            Date minDate = new Date(1970 - 1900, 0, 1);
            // Upper bound is December of the current year on today's day of the month: on the 5th
            // of any month it is the 5th of December, and on the 31st it is the 31st of December.
            Date maxDate = new Date(calendar.get(Calendar.YEAR) - 1900, 11, calendar.get(Calendar.DAY_OF_MONTH));
            builder.minDate = minDate;
            builder.maxDate = maxDate;
            builder.title = "选择时间";
            Context context1 = activity.getContext();
            Resources resources1;
            Integer topBarColor;
            // Each color is read through getContext(); if that or its Resources is null the value
            // stays null and checkNotNull throws NullPointerException, so refreshUi needs the
            // activity to have a context.
            if (context1 != null && (resources1 = context1.getResources()) != null) {
                topBarColor = resources1.getColor(R.color.white);
            } else {
                topBarColor = null;
            }
            Intrinsics.checkNotNull(topBarColor);
            builder.topBarColor = topBarColor;
            builder.cancelTextSize = 14;
            builder.confirmTextSize = 18;
            // The parsed birth, or the default, becomes the picker's initial selection, so the
            // picker opens on the stored value.
            builder.selectedDate = date;
            builder.dividerWidth = 1;
            builder.lineSpacing = 3.0F;
            Context context2 = activity.getContext();
            Resources resources2;
            Integer confirmTextColor;
            if (context2 != null && (resources2 = context2.getResources()) != null) {
                confirmTextColor = resources2.getColor(R.color.color_deep_red);
            } else {
                confirmTextColor = null;
            }
            Intrinsics.checkNotNull(confirmTextColor);
            builder.confirmTextColor = confirmTextColor;
            Context context3 = activity.getContext();
            Resources resources3;
            Integer cancelTextColor;
            if (context3 != null && (resources3 = context3.getResources()) != null) {
                cancelTextColor = resources3.getColor(R.color.color_000000);
            } else {
                cancelTextColor = null;
            }
            Intrinsics.checkNotNull(cancelTextColor);
            builder.cancelTextColor = cancelTextColor;
            Context context4 = activity.getContext();
            Resources resources4;
            Integer textColor;
            if (context4 != null && (resources4 = context4.getResources()) != null) {
                textColor = resources4.getColor(R.color.color_333333);
            } else {
                textColor = null;
            }
            Intrinsics.checkNotNull(textColor);
            builder.textColor = textColor;
            builder.itemTextSize = 16;
            builder.cyclic = false;
            activity.birthdayPicker = new PopupHost(builder);
            // An empty industry name shows the selection placeholder instead.
            if (TextUtils.isEmpty(activity.info.getIndustry_name())) {
                activity.binding.tvIndustry.setText("请选择");
            } else {
                activity.binding.tvIndustry.setText(activity.info.getIndustry_name());
            }
            // pay_set 1 shows the company field; null or any other value shows ent_name; either
            // one being empty shows the input placeholder.
            Integer pay_set = activity.info.getPay_set();
            if (pay_set == null || pay_set.intValue() != 1) {
                if (!TextUtils.isEmpty(activity.info.getEnt_name())) {
                    activity.binding.tvCompany.setText(activity.info.getEnt_name());
                } else {
                    activity.binding.tvCompany.setText("请输入");
                }
            } else {
                if (!TextUtils.isEmpty(activity.info.getCompany())) {
                    activity.binding.tvCompany.setText(activity.info.getCompany());
                } else {
                    activity.binding.tvCompany.setText("请输入");
                }
            }
            // An empty position falls back to the same input placeholder used for the company row.
            String positionText = "请输入";
            if (!TextUtils.isEmpty(activity.info.getPosition())) {
                positionText = activity.info.getPosition();
            }
            activity.binding.tvPosition.setText(positionText);
            if (TextUtils.isEmpty(activity.info.getEducation())) {
                activity.binding.tvEducation.setText("请选择");
            } else {
                activity.binding.tvEducation.setText(activity.info.getEducation());
            }
            // A work_years value n is shown as n followed by the year character and turned into
            // the year 2000 + n for the picker, so 5 shows as 5 years and presets the picker to
            // 2005.
            String workYear = null;
            if (activity.info.getWork_years() != null) {
                Integer work_years = activity.info.getWork_years();
                if (work_years == null || work_years.intValue() != 0) {
                    String yearText = new StringBuilder().append(activity.info.getWork_years()).append('年').toString();
                    activity.binding.tvYear.setText(yearText);
                    workYear = String.valueOf(activity.info.getWork_years().intValue() + 2000);
                }
            }
            // Null or 0 work years shows the placeholder and presets the picker to the year 2045.
            if (workYear == null) {
                activity.binding.tvYear.setText("请选择");
                workYear = "2045";
            }
            // Parsing only yyyy yields the first of January of that year in the default time zone;
            // for n from 1 to 50 this lies within the picker's range set below.
            Date yearDate = new SimpleDateFormat("yyyy").parse(workYear);
            // Selections from the year picker come back through this ItemCallbackDispatcher, which
            // holds the activity.
            PopupHost.Builder yearBuilder = new PopupHost.Builder(activity, new ItemCallbackDispatcher(7, activity));
            yearBuilder.dateType = 7;
            // Range runs from the first of January 2001 to the first of January 2050, again with
            // years since 1900 and zero-based months.
            Date yearMinDate = new Date(2001 - 1900, 0, 1);
            Date yearMaxDate = new Date(2050 - 1900, 0, 1);
            yearBuilder.minDate = yearMinDate;
            yearBuilder.maxDate = yearMaxDate;
            yearBuilder.title = "工作年限";
            Context context5 = activity.getContext();
            Resources resources5;
            Integer yearTopBarColor;
            // Same color lookups as for the birthday picker, with the same NullPointerException
            // when the context or its Resources is missing.
            if (context5 != null && (resources5 = context5.getResources()) != null) {
                yearTopBarColor = resources5.getColor(R.color.white);
            } else {
                yearTopBarColor = null;
            }
            Intrinsics.checkNotNull(yearTopBarColor);
            yearBuilder.topBarColor = yearTopBarColor;
            yearBuilder.cancelTextSize = 14;
            yearBuilder.confirmTextSize = 18;
            yearBuilder.selectedDate = yearDate;
            yearBuilder.dividerWidth = 1;
            yearBuilder.lineSpacing = 3.0F;
            Context context6 = activity.getContext();
            Resources resources6;
            Integer yearConfirmTextColor;
            if (context6 != null && (resources6 = context6.getResources()) != null) {
                yearConfirmTextColor = resources6.getColor(R.color.color_deep_red);
            } else {
                yearConfirmTextColor = null;
            }
            Intrinsics.checkNotNull(yearConfirmTextColor);
            yearBuilder.confirmTextColor = yearConfirmTextColor;
            Context context7 = activity.getContext();
            Resources resources7;
            Integer yearCancelTextColor;
            if (context7 != null && (resources7 = context7.getResources()) != null) {
                yearCancelTextColor = resources7.getColor(R.color.color_000000);
            } else {
                yearCancelTextColor = null;
            }
            Intrinsics.checkNotNull(yearCancelTextColor);
            yearBuilder.cancelTextColor = yearCancelTextColor;
            Context context8 = activity.getContext();
            Resources resources8;
            Integer yearTextColor;
            if (context8 != null && (resources8 = context8.getResources()) != null) {
                yearTextColor = resources8.getColor(R.color.color_333333);
            } else {
                yearTextColor = null;
            }
            Intrinsics.checkNotNull(yearTextColor);
            yearBuilder.textColor = yearTextColor;
            yearBuilder.itemTextSize = 16;
            yearBuilder.cyclic = false;
            // Assigned last, so a failure anywhere above leaves the previous work-year picker in
            // place.
            activity.workYearsPicker = new PopupHost(yearBuilder);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Opens InputInfoActivity with the field type and its current text as string extras.
     */
    public final void openInputActivity(String type, String content) {
        Intent intent = new Intent(this, (Class<?>) InputInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        // Started without a request code, so nothing from that screen arrives in onActivityResult.
        startActivity(intent);
    }

    /**
     * Attaches one listener per editable row; each listener class is built with the activity and a
     * small index, and the same class is reused with different indexes on different rows.
     * onMessageEvent calls this again after every refresh.
     */
    public final void initListener() {
        this.binding.titleBar.backButton.setOnClickListener(new EditPersonalInfoClickListener(this, 0));
        this.binding.rlProfile.setOnClickListener(new EditPersonalInfoDialogClickListener(this, 0));
        this.binding.rlNick.setOnClickListener(new PersonalInfoClickListener(this, 0));
        this.binding.rlIntroduce.setOnClickListener(new EditPersonalInfoClickListener(this, 1));
        this.binding.rlCompany.setOnClickListener(new EditPersonalInfoItemClickListener(this, 1));
        this.binding.rlTitle.setOnClickListener(new EditPersonalInfoDialogClickListener(this, 1));
        this.binding.rlBirthday.setOnClickListener(new PersonalInfoClickListener(this, 1));
        this.binding.rlYear.setOnClickListener(new EditPersonalInfoClickListener(this, 2));
        this.binding.rlGender.setOnClickListener(new EditPersonalInfoItemClickListener(this, 2));
        this.binding.rlEducation.setOnClickListener(new EditPersonalInfoDialogClickListener(this, 2));
        this.binding.rlField.setOnClickListener(new EditPersonalInfoItemClickListener(this, 0));
    }

    /**
     * Runs on the main thread for each ProfileUpdateEvent, including those posted by the education
     * and gender update callbacks, and refetches the profile so the screen shows the server's copy
     * instead of the value just picked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(ProfileUpdateEvent event) {
        EasyHttp.post(this).api(new UserInfoApi()).request(new OnHttpListener<HttpData<UserInfo>>() {
            @Override
            public final void onHttpSuccess(HttpData<UserInfo> result) {
                // UserSession receives the response data before the null check and before the
                // activity's own info is replaced.
                UserSession.saveUserInfo(result.getData());
                UserInfo data = result.getData();
                Intrinsics.checkNotNull(data);
                EditPersonalInfoActivity.this.info = data;
                EditPersonalInfoActivity.refreshUi(EditPersonalInfoActivity.this, true);
                // binding is unchanged, so this replaces each row's click listener with a new one
                // of the same kind; setOnClickListener keeps only the latest listener.
                EditPersonalInfoActivity.this.initListener();
            }

            @Override
            public final void onHttpFail(Exception e) {
            }
        });
    }

    /**
     * Title bar callbacks do nothing here; the back button instead gets its own listener in
     * initListener.
     */
    @Override
    public void onRightClick(View v) {
    }

    @Override
    public void onLeftClick(View v) {
    }

    @Override
    public void onTitleClick(View v) {
    }

    /**
     * The keyboard methods only delegate to the superclass implementation.
     */
    @Override
    public void showKeyboard(View v) {
        super.showKeyboard(v);
    }

    @Override
    public void hideKeyboard(View v) {
        super.hideKeyboard(v);
    }

    @Override
    public void toggleSoftInput(View v) {
        super.toggleSoftInput(v);
    }

    @Override
    public void onClick(View v) {
    }

    // Rethrows checked exceptions such as ParseException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is;
        // the declared RuntimeException is never returned, which lets callers write throw
        // sneakyThrow(thrown).
        throw (T) thrown;
    }
}
