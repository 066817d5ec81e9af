/*
 * Lets the user pick one or more images from the media store and returns their file paths. start
 * sends the limit and registers SelectResultCallback for the result. initView reads the limit and
 * wires the grid, and initData loads the paths off the main thread. onItemClick keeps
 * selectedPaths up to date, and finishWithSelection turns that list into the result.
 */
package com.business.utils.image;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.base.BaseActivity;
import com.business.school.R;
import com.hjq.toast.Toaster;

import java.io.File;
import java.util.ArrayList;

import app.image.SelectResultCallback;
import app.listener2.RecyclerAdapter;
import app.media.ImageSelectAdapter;

/**
 * Grid of the device's images, newest first. A tap ticks or unticks an image, up to maxSelect
 * images; with maxSelect 1 the first tap already returns it. The paths go back under the
 * "imageList" extra, which SelectResultCallback hands to the listener.
 */
public final class ImageSelectActivity extends BaseActivity implements RecyclerAdapter.OnItemClickListener {
    public static final int REQUEST_CODE = 0x0101;

    /**
     * The adapter receives this same list; onItemClick changes it in place and then refreshes the
     * tapped row.
     */
    public final ArrayList<String> selectedPaths = new ArrayList<>();
    public ImageSelectAdapter adapter;
    /**
     * Read in initView and never below 1.
     */
    public int maxSelect = 1;

    public static void start(BaseActivity activity, int maxSelect, OnPhotoSelectListener listener) {
        Intent intent = new Intent(activity, ImageSelectActivity.class);
        intent.putExtra("maxSelect", maxSelect);
        activity.startActivityForResult1(intent, null, new SelectResultCallback(listener));
    }

    @Override
    public int getLayoutId() {
        return R.layout.image_select_activity;
    }

    @Override
    public void initView() {
        // A missing, zero or negative limit becomes 1, which is single-pick mode.
        maxSelect = Math.max(1, getIntent().getIntExtra("maxSelect", 1));
        RecyclerView recyclerView = findViewById(R.id.rv_image_select_list);
        adapter = new ImageSelectAdapter(this, selectedPaths);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        TextView confirmView = findViewById(R.id.tv_image_select_confirm);
        // The confirm button returns whatever is ticked, or cancels when nothing is.
        confirmView.setOnClickListener(v -> finishWithSelection());
    }

    @Override
    public void initData() {
        // The MediaStore query and the file checks run on a worker thread; the result is set on
        // the UI thread, where views may be changed.
        new Thread(() -> {
            ArrayList<String> paths = queryImagePaths();
            runOnUiThread(() -> adapter.setItems(paths));
        }).start();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        String path = (String) adapter.getItem(position);
        // A tick can always be removed: with maxSelect 3, ticking A, B and C and then tapping D
        // shows the limit toast, while unticking B first frees a slot for D.
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
        } else if (maxSelect == 1) {
            selectedPaths.add(path);
            finishWithSelection();
            return;
        } else if (selectedPaths.size() < maxSelect) {
            selectedPaths.add(path);
        } else {
            // The toast text includes the limit, and the selection is left unchanged.
            Toaster.show(getString(R.string.image_select_max, maxSelect));
            return;
        }
        adapter.notifyItemChanged(position);
    }

    /** Returns the ticked paths with RESULT_OK, or cancels when none is ticked. */
    public void finishWithSelection() {
        if (selectedPaths.isEmpty()) {
            // Confirming with nothing ticked ends like a cancel, so an empty list is never
            // returned as a result.
            setResult(Activity.RESULT_CANCELED);
        } else {
            setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("imageList", selectedPaths));
        }
        finish();
    }

    /** Paths of the images in MediaStore that exist as files, newest first. */
    public ArrayList<String> queryImagePaths() {
        ArrayList<String> paths = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        // Try-with-resources closes the cursor; a null cursor just yields an empty list.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(column);
                    // Entries without a path, or whose file no longer exists, are skipped.
                    if (path != null && new File(path).isFile()) {
                        paths.add(path);
                    }
                }
            }
        }
        return paths;
    }

    /** Receives the chosen image paths; the list is never empty. */
    public interface OnPhotoSelectListener {
        void onSelected(ArrayList<String> data);
    }
}
