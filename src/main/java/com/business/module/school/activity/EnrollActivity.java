/*
 * Runs a college enrolment form with a name, a phone number and up to MAX_IMAGES material images,
 * for the college bean in the "bean" extra. imgList holds the chosen paths, and showImages
 * rebuilds showList from it, adding the "add" tile while there is room, then hands that list to
 * the ImageSelectAdapter. Taps on the grid open the image picker for the free slots or a preview
 * of the chosen images; picks come back through onSelected and deletes through onDelete, and both
 * end in showImages. onSubmitClick checks the form and opens EnrollSuccessActivity.
 */
package com.business.module.school.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.business.base.BaseActivity;
import com.business.bean.SchoolBean;
import com.business.school.R;
import com.business.utils.ImagePreviewActivity;
import com.business.utils.image.ImageSelectActivity;
import com.hjq.toast.Toaster;

import java.util.ArrayList;

import app.adapter3.ImageSelectAdapter;
import app.detail.listener.HistoryItemListener;
import app.listener3.CallbackDispatcher;

/**
 * 报名: the enrolment form of a college, with the applicant's name, phone and up to nine images
 * of the required material. Opened from EnrollDetailActivity with the Intent extra "bean".
 */
public final class EnrollActivity extends BaseActivity {
    public static final int MAX_IMAGES = 9;

    public SchoolBean.SchoolDetailBean bean;
    /** The chosen images; the grid shows them followed by the "add" tile while fewer than nine. */
    public final ArrayList<String> imgList = new ArrayList<>();
    /**
     * What the grid shows: imgList plus the "add" tile; only showImages rebuilds it.
     */
    public final ArrayList<String> showList = new ArrayList<>();
    public ImageSelectAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enroll;
    }

    @Override
    public void initView() {
        bean = (SchoolBean.SchoolDetailBean) getIntent().getSerializableExtra("bean");
        ((TextView) findViewById(R.id.tv_title)).setText("报名");
        findViewById(R.id.fl_back).setOnClickListener(new EnrollClickListener(this, 0));
        View submit = findViewById(R.id.tv_submit);
        submit.setVisibility(View.VISIBLE);
        submit.setOnClickListener(new EnrollClickListener(this, 1));
        adapter = new ImageSelectAdapter(showList, new HistoryItemListener() {
            @Override
            public void onItemClick(String url) {
                if ("add".equals(url)) {
                    // Asks only for the free slots: with 4 images chosen, the picker is given 5.
                    ImageSelectActivity.start(EnrollActivity.this, MAX_IMAGES - imgList.size(), new CallbackDispatcher(0, EnrollActivity.this));
                } else {
                    // The preview gets the chosen images without the "add" tile; if one path was
                    // added twice, indexOf gives its first position.
                    ImagePreviewActivity.start(EnrollActivity.this, imgList, imgList.indexOf(url));
                }
            }

            @Override
            public void onItemClick(String url, int position) {
                onItemClick(url);
            }

            @Override
            public void onDelete(int position) {
                // Positions at or past imgList.size() are the "add" tile: with 2 images, position
                // 2 is ignored.
                if (position < imgList.size()) {
                    imgList.remove(position);
                    showImages();
                }
            }
        });
        RecyclerView images = findViewById(R.id.rv_image);
        images.setLayoutManager(new GridLayoutManager(this, 3));
        images.setAdapter(adapter);
    }

    @Override
    public void initData() {
        showImages();
    }

    public void showImages() {
        showList.clear();
        showList.addAll(imgList);
        // With 9 images there is no add tile; with 3, showList has 4 entries, the last being
        // "add".
        if (imgList.size() < MAX_IMAGES) {
            showList.add("add");
        }
        adapter.setImages(showList);
    }

    /** Images picked in ImageSelectActivity (CallbackDispatcher, any kind but 4 and 8). */
    public static void onSelected(EnrollActivity activity, ArrayList<String> data) {
        // The count passed to ImageSelectActivity is the only limit on how many arrive; nothing
        // here trims the list.
        activity.imgList.addAll(data);
        activity.showImages();
    }

    /** The title bar's back (MultiClickListener 11). */
    public static void handleClick(EnrollActivity activity, View view) {
        activity.finish();
    }

    public static void onBackClick(EnrollActivity activity, View view) {
        activity.finish();
    }

    /**
     * Name and phone must be filled in, and at least one image chosen; then the result page opens
     * with the college and this form closes.
     */
    public static void onSubmitClick(EnrollActivity activity, View view) {
        String name = ((EditText) activity.findViewById(R.id.et_name)).getText().toString().trim();
        String phone = ((EditText) activity.findViewById(R.id.et_phone)).getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toaster.show("请输入姓名");
            return;
        }
        // Only the length is checked: exactly 11 characters after trimming.
        if (phone.length() != 11) {
            Toaster.show("请输入正确的手机号");
            return;
        }
        if (activity.imgList.isEmpty()) {
            Toaster.show("请上传报名材料");
            return;
        }
        // Only the college bean is passed on; the name, phone and images are not sent anywhere
        // from this form.
        Intent intent = new Intent(activity, EnrollSuccessActivity.class);
        intent.putExtra("bean", activity.bean);
        activity.startActivity(intent);
        activity.finish();
    }
}
