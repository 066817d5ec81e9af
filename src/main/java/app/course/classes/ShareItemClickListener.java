/*
 * Opens the detail screen for a tapped row of a ClassShareListFragment list: onItemClick reads the
 * item at the tapped position from the owner's adapter, casts it to ShareListBean.ShareDetailBean
 * and starts ShareDetailActivity with it and true.
 */
package app.course.classes;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.ShareListBean;
import com.business.module.school.activity.ShareDetailActivity;

import app.listener2.RecyclerAdapter;

public final class ShareItemClickListener implements RecyclerAdapter.OnItemClickListener {

    public final ClassShareListFragment owner;

    public final Activity activity;

    public ShareItemClickListener(ClassShareListFragment owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        ClassShareListFragment classShareListFragment = this.owner;
        Activity activity = this.activity;
        Object item = classShareListFragment.adapter.getItem(position);
        // The cast throws ClassCastException if the adapter holds another item type at that
        // position.
        ShareListBean.ShareDetailBean shareDetailBean = (ShareListBean.ShareDetailBean) item;
        ShareDetailActivity.Companion.actionStart(activity, shareDetailBean, true);
    }
}
