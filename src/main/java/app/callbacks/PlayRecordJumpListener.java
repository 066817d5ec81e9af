/*
 * Opens VideoDetailActivity in collection mode once a play record's collection list has loaded.
 * The course id, class id, cover URL, title, the loaded CollectionListBean and its total go in as
 * extras. A failed request, missing data or any exception while building the intent shows a
 * jump-failed toast with the exception message.
 */
package app.callbacks;

import android.content.Intent;

import com.business.base.net.HttpData;
import com.business.bean.CollectionListBean;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.module.mine.activity.PlayRecordActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import java.util.Objects;

public final class PlayRecordJumpListener implements OnHttpListener<HttpData<CollectionListBean>> {
  public final PlayRecordActivity activity;
  public final int courseId;
  public final int classUid;
  public final String coverUrl;
  public final String title;

  @Override
  public void onHttpSuccess(HttpData<CollectionListBean> result) {
    CollectionListBean collectionListBean = null;
    try {
      if (result != null) {
        collectionListBean = result.getData();
      }
      // A null result or null data throws a NullPointerException here. requireNonNull sets no
      // message, so the caught toast ends in null.
      Objects.requireNonNull(collectionListBean);
      Intent intent = new Intent(activity, VideoDetailActivity.class);

      intent.putExtra("cou_id", courseId);
      intent.putExtra("class_uid", classUid);
      intent.putExtra("isCollection", true);
      // result is not null at this point, because a null result would already have thrown above.
      CollectionListBean collectionListBean2 = result.getData();
      Integer total = collectionListBean2 != null ? collectionListBean2.getTotal() : null;
      // A null total is sent as 0, so null gives a totalNum of 0 and 5 gives 5.
      intent.putExtra("totalNum", total == null ? 0 : total.intValue());
      // Intent has no putExtra for a plain Object, so CollectionListBean must be Serializable or
      // Parcelable for this call to compile.
      intent.putExtra("collection", collectionListBean);
      intent.putExtra("cover_url", coverUrl);
      intent.putExtra("cou_title", title);
      activity.startActivity(intent);
    } catch (Exception e) {
      Toaster.show("跳转失败:" + e.getMessage());
    }
  }

  @Override
  public void onHttpFail(Exception exception) {
    Toaster.show("跳转失败:" + (exception != null ? exception.getMessage() : null));
  }

  /**
   * The arguments go, in order, to courseId, classUid, coverUrl and title.
   */
  public PlayRecordJumpListener(PlayRecordActivity activity0, int classUid0, int cover0, String cover1, String cover2){
    this.activity=activity0;
    this.courseId=classUid0;
    this.classUid=cover0;
    this.coverUrl=cover1;
    this.title=cover2;
  }
}
