/*
 * Click listener whose kind chooses one of four actions, applied to owner and extra at a stored
 * position. Kind 0 moves an expert fragment's pager and tab list to the position and closes a
 * dialog. Kinds 1 and 2 read the label at the position from a detail response and open the label
 * course list. Any other kind reports a key twice to a history listener. The four-argument
 * constructor takes position first, and the three-argument one fixes kind 0.
 */
package app.expert;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import app.databinding.ExpertFragmentBinding;
import app.detail.listener.HistoryItemListener;

import com.business.base.net.HttpData;
import com.business.bean.FocusDataBean;
import com.business.bean.RecommendDetailBean;
import com.business.module.find.activity.LabelCourseListActivity;
import com.business.module.find.activity.TeletextDetailActivity;
import com.business.module.find.activity.VideoDetailActivityNew;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LabelClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The types of owner and extra follow kind: a fragment and dialog, a screen and response, or a
     * history listener and String key.
     */
    public final Object owner;
    public final Object extra;
    public final int position;

    public LabelClickListener(int position, int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.position = position;
    }

    /**
     * Shortcut for kind 0, where extra is the dialog to close after switching tabs.
     */
    public LabelClickListener(ExpertFragment focusPage, int position, AlertDialog dialog) {
        this(position, 0, focusPage, dialog);
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ExpertFragment fragment = ((ExpertFragment) this.owner);
                Dialog searchKnow = ((AlertDialog) this.extra);
                int index = this.position;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // binding must be set. The pager and the tab list are both moved to the same index
                // so they stay in step, and only then is the dialog closed.
                ExpertFragmentBinding expertFragmentBinding = fragment.binding;
                if (expertFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    expertFragmentBinding = null;
                }
                expertFragmentBinding.vpHomePager.setCurrentItem(index);
                ExpertFragmentBinding expertFragmentBinding2 = fragment.binding;
                if (expertFragmentBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    expertFragmentBinding2 = null;
                }
                expertFragmentBinding2.rvHomeTab.scrollToPosition(index);
                searchKnow.dismiss();
                break;
            }
            case 1: {
                TeletextDetailActivity teletextDetailActivity = (TeletextDetailActivity) this.owner;
                HttpData httpData = (HttpData) this.extra;
                int index = this.position;
                Intrinsics.checkNotNullParameter(teletextDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(httpData, "$result");
                // Null data or missing focus data leaves label null, and checkNotNull then throws.
                // index must lie within the label list.
                RecommendDetailBean detail = (RecommendDetailBean) httpData.getData();
                FocusDataBean focusDataBean;
                List<FocusDataBean.LabelDTO> label;
                if (detail != null && (focusDataBean = detail.getFocusDataBean()) != null) {
                    label = focusDataBean.getLabel();
                } else {
                    label = null;
                }
                Intrinsics.checkNotNull(label);
                String lId = label.get(index).getL_id();
                Intrinsics.checkNotNullExpressionValue(lId, "getL_id(...)");
                // l_id must be a decimal integer string: "12" gives 12, and any other text throws
                // NumberFormatException.
                Integer labelId = Integer.parseInt(lId);
                List<FocusDataBean.LabelDTO> labels = null;
                // The response is read a second time for the label name, with the same null rules
                // as the id lookup.
                RecommendDetailBean detail2 = (RecommendDetailBean) httpData.getData();
                if (detail2 != null) {
                    FocusDataBean focusDataBean2 = detail2.getFocusDataBean();
                    if (focusDataBean2 != null) {
                        labels = focusDataBean2.getLabel();
                    }
                }
                Intrinsics.checkNotNull(labels);
                String labelName = labels.get(index).getLabel_name();
                Intrinsics.checkNotNullExpressionValue(labelName, "getLabel_name(...)");
                LabelCourseListActivity.Navigator.start(teletextDetailActivity, labelId, labelName);
                break;
            }
            // Same steps as kind 1, but the owner is the video detail screen.
            case 2: {
                VideoDetailActivityNew videoDetailActivityNew = (VideoDetailActivityNew) this.owner;
                HttpData httpData2 = (HttpData) this.extra;
                int index = this.position;
                Intrinsics.checkNotNullParameter(videoDetailActivityNew, "this$0");
                Intrinsics.checkNotNullParameter(httpData2, "$result");
                RecommendDetailBean detail = (RecommendDetailBean) httpData2.getData();
                FocusDataBean focusDataBean;
                List<FocusDataBean.LabelDTO> label;
                if (detail != null && (focusDataBean = detail.getFocusDataBean()) != null) {
                    label = focusDataBean.getLabel();
                } else {
                    label = null;
                }
                Intrinsics.checkNotNull(label);
                String lId = label.get(index).getL_id();
                Intrinsics.checkNotNullExpressionValue(lId, "getL_id(...)");
                Integer labelId = Integer.parseInt(lId);
                List<FocusDataBean.LabelDTO> labels = null;
                RecommendDetailBean detail2 = (RecommendDetailBean) httpData2.getData();
                if (detail2 != null) {
                    FocusDataBean focusDataBean2 = detail2.getFocusDataBean();
                    if (focusDataBean2 != null) {
                        labels = focusDataBean2.getLabel();
                    }
                }
                Intrinsics.checkNotNull(labels);
                String labelName = labels.get(index).getLabel_name();
                Intrinsics.checkNotNullExpressionValue(labelName, "getLabel_name(...)");
                LabelCourseListActivity.Navigator.start(videoDetailActivityNew, labelId, labelName);
                break;
            }
            // Any kind above 2 ends here. owner must be a HistoryItemListener and extra the String
            // key.
            default: {
                HistoryItemListener historyItemListener = (HistoryItemListener) this.owner;
                String key = (String) this.extra;
                int index = this.position;
                Intrinsics.checkNotNullParameter(historyItemListener, "$listener");
                Intrinsics.checkNotNullParameter(key, "$data");
                // Both overloads are called in turn, first with the key alone and then with the
                // key and position, so a listener that handles both reacts twice.
                historyItemListener.onItemClick(key);
                historyItemListener.onItemClick(key, index);
            }
        }
    }
}
