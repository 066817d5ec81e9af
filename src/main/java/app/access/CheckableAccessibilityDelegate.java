package app.access;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.internal.CheckableImageButton;

import app.delegate.ViewAccessibilityDelegate;
import app.nodeinfo.NodeInfoWrapper;

/**
 * 包装CheckableImageButton以设置AccessibilityNodeInfo的代理
 */
public final class CheckableAccessibilityDelegate extends ViewAccessibilityDelegate {
    public final CheckableImageButton checkableButton;

    public CheckableAccessibilityDelegate(CheckableImageButton checkableButton) {
        this.checkableButton = checkableButton;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        AccessibilityNodeInfo nodeInfo = info.nodeInfo;
        // The platform delegate fills in the default node data first. The checkable and checked
        // values set below then override them.
        platformDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
        nodeInfo.setCheckable(checkableButton.checkable);
        nodeInfo.setChecked(checkableButton.isChecked());
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        // The base event is filled first, then the button's current checked state is added.
        super.onInitializeAccessibilityEvent(host, event);
        event.setChecked(checkableButton.isChecked());
    }

}
