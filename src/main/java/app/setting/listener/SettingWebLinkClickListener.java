/*
 * Opens a web page in DynamicDetailActivity for one of two settings rows, chosen by position: 0
 * for the privacy policy and any other value for about-us. The URL is read from a shared Ref
 * holder at click time, not at construction, so a value stored in the holder after the listener is
 * created is still used.
 */
package app.setting.listener;

import android.content.Intent;

import com.business.module.expert.activity.DynamicDetailActivity;
import com.business.module.mine.setting.SettingActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * 设置页面网页链接点击监听器
 *
 */
public final class SettingWebLinkClickListener implements android.view.View.OnClickListener {

    public final int position;
    public final SettingActivity activity;
    /**
     * Mutable holder of the URL; its element is cast to String when the row is clicked.
     */
    public final Ref.ObjectRef urlHolder;

    public SettingWebLinkClickListener(SettingActivity act, Ref.ObjectRef urlRef, int pos) {
        this.position = pos;
        this.activity = act;
        this.urlHolder = urlRef;
    }

    @Override
    public void onClick(android.view.View v) {
        switch (position) {
            case 0: {
                // 跳转隐私政策页面
                Intrinsics.checkNotNullParameter(activity, "");
                // Rejects a null holder, but a null element inside it is passed on unchanged as
                // the extra.
                Intrinsics.checkNotNullParameter(urlHolder, "$privacyPolicyUrl");
                String url = (String) urlHolder.element;
                Intent intent = new Intent(activity, DynamicDetailActivity.class);
                intent.putExtra("title", "");
                // The URL goes under the key "Url", alongside an empty "title" extra.
                intent.putExtra("Url", url);
                activity.startActivity(intent);
                break;
            }
            default: {
                // 跳转关于我们页面
                Intrinsics.checkNotNullParameter(activity, "");
                Intrinsics.checkNotNullParameter(urlHolder, "$aboutUsUrl");
                // The same holder field serves both rows, so the page opened depends on which
                // holder was passed to this instance.
                String url = (String) urlHolder.element;
                Intent intent = new Intent(activity, DynamicDetailActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("Url", url);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
