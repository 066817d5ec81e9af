/*
 * Shows one certificate image with its title and time, taken from the url, title and time intent
 * extras that Companion.actionStart puts in, and lets the user save the image to the public
 * Pictures folder or share its address to WeChat. initView inflates the layout and builds the
 * binding by hand. It then wraps the root in a CommonLayout that becomes the content view, and
 * wires the buttons through initListener before it checks the login state. A logged-out user gets
 * the not-logged-in page and the extras are not read; otherwise the fields are filled and Glide
 * loads the url into the photo view. Saving goes through a Glide download, then saveToAlbum and
 * copy.
 */
package com.business.module.school.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.ComplaintCallback;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.school.R;
import com.business.widget.CommonLayout;
import com.hjq.toast.Toaster;
import app.databinding.CertificateInfoImageBinding;
import app.databinding.TitleBarBinding;
import app.dialog.CommonDialogs;
import com.bumptech.glide.load.engine.GlideException;
import app.playback.widget.ErrorPageCallback;
import action.AppHandlers;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.click.UserSession;
import com.bumptech.glide.load.DataSource;
import com.gyf.immersionbar.ImmersionBar;
import com.bumptech.glide.request.target.Target;
import androidx.viewbinding.ViewBindings;
import app.wechat.WeChatShare;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @Description 证书的展示界面
 */
public final class CertificateInfoImageActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    /**
     * Holds actionStart, the entry point other screens use to open this one with its three extras.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set once in initView after every child view is found; each later read checks it and throws
     * UninitializedPropertyAccessException naming "binding" if initView has not built it.
     */
    private CertificateInfoImageBinding binding;
    /**
     * The wrapper set as the content view; it switches between the certificate content and the
     * not-logged-in page.
     */
    private CommonLayout commonLayout;
    /**
     * These three start as "" and keep that value when the user is not logged in, so getUrl and
     * the share actions then see an empty url.
     */
    private String url = "";
    private String title = "";
    private String time = "";


    /**
     * Both setOnClickListener overloads register this handler, which does nothing; the buttons get
     * their own listeners in initListener.
     */
    @Override
    public void onClick(View v) {

    }

    public CertificateInfoImageActivity() {
        super();
    }

    @Override
    public void onLeftClick(View view) {
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public int getLayoutId() {
        // No layout id is given here; initView inflates the layout and calls setContentView
        // itself.
        return 0;
    }

    @Override
    public void initView() {
        // Inflated without a parent, so the root is attached only when the CommonLayout wrapping
        // it is set as the content view.
        View view = getLayoutInflater().inflate(R.layout.activity_certification_image_view, null, false);
        // id always holds the view being looked up next, so if a lookup returns null and the
        // nested ifs fall through, the exception below names that view; for example, a missing
        // tv_time_view leaves id at R.id.tv_time_view.
        int id = R.id.iv_photo_view;
        ImageView photoView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_photo_view);
        if (photoView != null) {
            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            LinearLayout root = (LinearLayout) view;
            id = R.id.title_bar_view;
            View titleBarView = ViewBindings.findChildViewById(view, R.id.title_bar_view);
            if (titleBarView != null) {
                TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
                id = R.id.tv_save_photo;
                TextView saveText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_save_photo);
                if (saveText != null) {
                    id = R.id.tv_share_photo;
                    TextView shareText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_share_photo);
                    if (shareText != null) {
                        id = R.id.tv_time_view;
                        TextView timeText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time_view);
                        if (timeText != null) {
                            id = R.id.tv_title_view;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_view);
                            if (titleText != null) {
                                // Reached only when all six child views exist.
                                this.binding = new CertificateInfoImageBinding(root, photoView, titleBar, saveText, shareText, timeText, titleText);
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                // Of the four callbacks only toLogin acts, opening
                                // PhoneLoginActivity when the wrapper calls it.
                                CommonLayout wrap = CommonLayout.Wrapper.wrap(root, new ErrorPageCallback() {
                                    @Override
                                    public void toRetry() {
                                    }

                                    @Override
                                    public void toLogin() {
                                        Intent intent = new Intent(CertificateInfoImageActivity.this, PhoneLoginActivity.class);
                                        CertificateInfoImageActivity.this.startActivity(intent);
                                    }

                                    @Override
                                    public void customAction() {
                                    }

                                    @Override
                                    public void toConnectNet() {
                                    }
                                });
                                this.commonLayout = wrap;
                                setContentView(wrap);
                                if (wrap == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                                    wrap = null;
                                }
                                // Content is shown first; the login check below may replace it
                                // with the not-logged-in page.
                                wrap.showContent();
                                View[] viewArr = new View[1];
                                CertificateInfoImageBinding certificateInfoImageBinding = this.binding;
                                if (certificateInfoImageBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    certificateInfoImageBinding = null;
                                }
                                // Hands the title bar's right container to ImmersionBar so that it
                                // is padded clear of the status bar.
                                viewArr[0] = certificateInfoImageBinding.titleBar.rightContainer;
                                ImmersionBar.setTitleBar(this, viewArr);
                                // Listeners are attached before the login check, so they are set
                                // on both paths.
                                initListener();
                                // When logged out, this shows the not-logged-in page and returns
                                // before the extras are read, leaving url, title and time as "".
                                if (!UserSession.isLoggedIn()) {
                                    CommonLayout commonLayout = this.commonLayout;
                                    if (commonLayout == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("commonLayout");
                                        commonLayout = null;
                                    }
                                    commonLayout.showNotLogin("", true, true, -1);
                                    return;
                                }
                                // Each extra falls back to "" when it is absent, so the fields
                                // never hold null; for example, an intent with only url and title
                                // leaves the time text empty.
                                String urlExtra = getIntent().getStringExtra("url");
                                if (urlExtra == null) {
                                    urlExtra = "";
                                }
                                this.url = urlExtra;
                                String titleExtra = getIntent().getStringExtra("title");
                                if (titleExtra == null) {
                                    titleExtra = "";
                                }
                                this.title = titleExtra;
                                String timeExtra = getIntent().getStringExtra("time");
                                if (timeExtra == null) {
                                    timeExtra = "";
                                }
                                this.time = timeExtra;
                                CertificateInfoImageBinding certificateInfoImageBinding3 = this.binding;
                                if (certificateInfoImageBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    certificateInfoImageBinding3 = null;
                                }
                                certificateInfoImageBinding3.titleText.setText(this.title);
                                CertificateInfoImageBinding certificateInfoImageBinding4 = this.binding;
                                if (certificateInfoImageBinding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    certificateInfoImageBinding4 = null;
                                }
                                certificateInfoImageBinding4.timeText.setText(this.time);
                                // Glide loads whatever url holds into the photo view, including
                                // "".
                                RequestBuilder<?> request = Glide.with(this).load(this.url);
                                CertificateInfoImageBinding certificateInfoImageBinding5 = this.binding;
                                if (certificateInfoImageBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    certificateInfoImageBinding5 = null;
                                }
                                request.into(certificateInfoImageBinding5.photoView);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; id names that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initData() {
    }

    @Override
    public void setOnClickListener(int... iArr) {
        setOnClickListener(this, iArr);
    }

    @Override
    public void setOnClickListener(View... viewArr) {
        setOnClickListener(this, viewArr);
    }

    @Override
    public BasePresenter createPresenter(Context context) {
        return androidx.activity.SharedHelpers.newPresenter(context, "context", context);
    }

    /**
     * Returns the shared AppHandlers.mainHandler rather than creating a handler per screen.
     */
    @Override
    public Handler getHandler() {
        return AppHandlers.mainHandler;
    }

    /**
     * Each one-argument getter fills in a default: false, 0.0, 0.0f, 0 and 0L for boolean, double,
     * float, int and long.
     */
    @Override
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    @Override
    public double getDouble(String key) {
        return getDouble(key, 0.0d);
    }

    @Override
    public float getFloat(String key) {
        return getFloat(key, 0.0f);
    }

    @Override
    public int getInt(String key) {
        return getInt(key, 0);
    }

    @Override
    public long getLong(String key) {
        return getLong(key, 0L);
    }


    /**
     * 点击监听事件
     */
    private final void initListener() {
        // Each listener forwards to a static helper that takes the activity: back finishes, save
        // downloads and stores the image, share opens the share dialog. handleClick reuses the
        // same helpers.
        CertificateInfoImageBinding certificateInfoImageBinding = this.binding;
        // Stays null unless binding is set; the else branch below copies the binding into it.
        CertificateInfoImageBinding certificateInfoImageBinding2 = null;
        if (certificateInfoImageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            certificateInfoImageBinding = null;
        }
        certificateInfoImageBinding.titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CertificateInfoImageActivity.initListener$lambda$0(CertificateInfoImageActivity.this, view);
            }
        });
        CertificateInfoImageBinding certificateInfoImageBinding3 = this.binding;
        if (certificateInfoImageBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            certificateInfoImageBinding3 = null;
        }
        certificateInfoImageBinding3.saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CertificateInfoImageActivity.initListener$lambda$1(CertificateInfoImageActivity.this, view);
            }
        });
        CertificateInfoImageBinding certificateInfoImageBinding4 = this.binding;
        if (certificateInfoImageBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            certificateInfoImageBinding2 = certificateInfoImageBinding4;
        }
        certificateInfoImageBinding2.shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CertificateInfoImageActivity.initListener$lambda$2(CertificateInfoImageActivity.this, view);
            }
        });
    }

    /**
     * Click of one of this screen's buttons routed through a dispatcher (MultiClickListener 4,
     * ClickDispatcher): save and share act as their own listeners do; any other view closes.
     */
    public static void handleClick(CertificateInfoImageActivity activity, View view) {
        CertificateInfoImageBinding binding = activity.binding;
        // Views are compared by identity against the bound buttons; with no binding, every click
        // falls to the finish branch.
        if (binding != null && view == binding.saveText) {
            initListener$lambda$1(activity, view);
        } else if (binding != null && view == binding.shareText) {
            initListener$lambda$2(activity, view);
        } else {
            initListener$lambda$0(activity, view);
        }
    }

    private static final void initListener$lambda$0(CertificateInfoImageActivity certificateInfoImageActivity, View view) {
        // Back button: closes this screen.
        certificateInfoImageActivity.finish();
    }

    private static final void initListener$lambda$1(CertificateInfoImageActivity certificateInfoImageActivity, View view) {
        // downloadOnly asks Glide for the image as a cached File rather than a decoded bitmap.
        RequestBuilder<File> downloadRequest = Glide.with(certificateInfoImageActivity).downloadOnly();
        // The url is read from the intent again rather than from the url field, so saving uses the
        // extra even when initView returned before storing it.
        String urlExtra = certificateInfoImageActivity.getIntent().getStringExtra("url");
        downloadRequest.load(urlExtra == null ? "" : urlExtra).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException loadException, Object model, Target<File> target, boolean isFirstResource) {
                // Returning false leaves a failed download to Glide's default handling; the user
                // is shown no message.
                return false;
            }

            @Override
            public boolean onResourceReady(File file, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                Intrinsics.checkNotNullParameter(file, "resource");
                // The downloaded cache file is copied out to the album; returning false lets Glide
                // go on to notify its target as well.
                certificateInfoImageActivity.saveToAlbum(file);
                return false;
            }
        }).preload();
    }

    private static final void initListener$lambda$2(CertificateInfoImageActivity certificateInfoImageActivity, View view) {
        // Only onWeChat and onWechatCircle act; the other dialog callbacks are empty.
        CommonDialogs.showShareVideoDialog(certificateInfoImageActivity, 0, Boolean.FALSE, true, new ComplaintCallback() {
            @Override
            public void onBackPlayChange() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onCollect(View view2) {
            }

            @Override
            public void onComplaint() {
            }

            @Override
            public void onDownLoad() {
            }

            @Override
            public void onSpeed() {
            }

            @Override
            public void onWeChat() {
                // Shares the url field, not the intent extra, so the value is "" if the user was
                // logged out when initView ran. The two share calls differ only in their second
                // argument, 1 here and 2 for the circle.
                WeChatShare.getInstance().shareImageUrl(certificateInfoImageActivity.getUrl(), 1);
            }

            @Override
            public void onWechatCircle() {
                WeChatShare.getInstance().shareImageUrl(certificateInfoImageActivity.getUrl(), 2);
            }
        });
    }

    final void saveToAlbum(File file) {
        // The target folder is Pictures/Beauty on shared external storage. mkdirs is tried only
        // when the folder is missing; if it fails, the copy below cannot create the file and the
        // length check reports failure.
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File albumDir = new File(externalStoragePublicDirectory.getAbsoluteFile(), "Beauty");
        if (!albumDir.exists()) {
            albumDir.mkdirs();
        }
        // The file name is the current time in milliseconds, so two saves in the same millisecond
        // get the same name and the second overwrites the first; the extension is .jpg whatever
        // format was downloaded.
        File destFile = new File(albumDir, System.currentTimeMillis() + ".jpg");
        // copy never throws, so the copied file is compared with the source before the scan
        // broadcast and the success toast.
        copy(file, destFile);
        // For example, a 20480-byte source whose copy stopped after 8192 bytes leaves the lengths
        // unequal, so the failure toast shows and no scan is sent.
        if (!destFile.exists() || destFile.length() != file.length()) {
            Toaster.show("保存失败");
            return;
        }
        // The media-scan broadcast with the file's Uri lets the gallery pick up the new picture.
        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(destFile)));
        Toaster.show("保存成功");
    }

    /**
     * Copies source into dest, overwriting dest. Exceptions are printed, not rethrown, so callers
     * get no signal of failure.
     */
    public final void copy(File source, File dest) {
        // Declared outside the try so the finally block can close whichever streams were opened.
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(source);
            // Opening dest truncates any existing file of that name.
            fileOutputStream = new FileOutputStream(dest);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of file, which ends the loop; each pass writes only the bytes
            // just read, so the last short chunk is not padded.
            while ((length = fileInputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Either stream may still be null if its constructor threw.
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }

    public final String getTime() {
        return this.time;
    }

    /**
     * A getTitle method could not be declared here, since Activity.getTitle is final.
     */
    public final String getTitleText() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * The setters reject null through Kotlin's parameter check and change only the field; the
     * title and time texts and the loaded image are not refreshed.
     */
    public final void setTime(String time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The three strings are checked before activity, so a null string throws even when
         * activity is null; a null activity on its own just returns without starting anything.
         */
        public final void actionStart(Activity activity, String url, String title, String time) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(time, "time");
            if (activity == null) {
                return;
            }
            Intent intent = new Intent(activity, CertificateInfoImageActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            intent.putExtra("time", time);
            activity.startActivity(intent);
        }
    }
}
