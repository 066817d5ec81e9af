/*
 * Opens the label course list for one label of a detail result. On click it reads the label at a
 * fixed index from the RecommendDetailBean inside the HttpData. It then starts
 * LabelCourseListActivity with that label's numeric id and name. The result and index are stored
 * at construction, and the data is read from that HttpData only when the click happens.
 */
package app.detail.listener;

import android.view.View;

import com.business.base.net.HttpData;
import com.business.bean.FocusDataBean;
import com.business.bean.RecommendDetailBean;
import com.business.module.find.activity.LabelCourseListActivity;
import com.business.module.find.activity.VideoDetailActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LabelClickListener implements View.OnClickListener {
  public final VideoDetailActivity activity;
  public final HttpData result;
  public final int index;

  public LabelClickListener(VideoDetailActivity videoDetailActivity, HttpData httpData, int i) {
    this.activity = videoDetailActivity;
    this.result = httpData;
    this.index = i;
  }

  @Override
  public final void onClick(View view) {
    VideoDetailActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    HttpData result = this.result;
    Intrinsics.checkNotNullParameter(result, "$result");
    RecommendDetailBean detail = (RecommendDetailBean) result.getData();
    FocusDataBean focusData;
    List<FocusDataBean.LabelDTO> label =
        (detail == null || (focusData = detail.getFocusDataBean()) == null)
            ? null
            : focusData.getLabel();
    // If the data, its focus data or the label list is missing, checkNotNull throws a
    // NullPointerException; index must also lie inside the list, or get throws
    // IndexOutOfBoundsException.
    Intrinsics.checkNotNull(label);
    String l_id = label.get(this.index).getL_id();
    Intrinsics.checkNotNullExpressionValue(l_id, "getL_id(...)");
    // The id is a string parsed as a decimal int; a value such as "a1" throws
    // NumberFormatException, and no screen opens.
    Integer valueOf = Integer.valueOf(Integer.parseInt(l_id));
    // The label list is looked up again from the result instead of reusing label, with the same
    // null handling and index rule.
    RecommendDetailBean detail2 = (RecommendDetailBean) result.getData();
    FocusDataBean focusData2;
    List<FocusDataBean.LabelDTO> label2 =
        (detail2 == null || (focusData2 = detail2.getFocusDataBean()) == null)
            ? null
            : focusData2.getLabel();
    Intrinsics.checkNotNull(label2);
    String label_name = label2.get(this.index).getLabel_name();
    Intrinsics.checkNotNullExpressionValue(label_name, "getLabel_name(...)");
    LabelCourseListActivity.Navigator.start(activity, valueOf, label_name);
  }
}
