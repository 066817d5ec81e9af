/*
 * Exposes a CheckableImageButton's checkable and checked state to accessibility services. It reads
 * the button's live state each time node info or an event is built, so what is reported follows
 * the button's current toggle.
 */
package app.access;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.internal.CheckableImageButton;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * 包装CheckableImageButton以设置AccessibilityNodeInfo的代理
 */
public final class CheckableAccessibilityDelegate extends AccessibilityDelegateCompat {
    /**
     * Read on every accessibility callback rather than copied, so state changes after construction
     * are still reported.
     */
    public final CheckableImageButton checkableButton;

    public CheckableAccessibilityDelegate(CheckableImageButton checkableButton) {
        this.checkableButton = checkableButton;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        AccessibilityNodeInfo nodeInfo = info.unwrap();
        // The base delegate fills the node first, so the two setters below override whatever
        // checkable and checked values it set.
        super.onInitializeAccessibilityNodeInfo(host, info);
        nodeInfo.setCheckable(checkableButton.isCheckable());
        nodeInfo.setChecked(checkableButton.isChecked());
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        // Marks the event as checked or unchecked so announcements match the node info above.
        event.setChecked(checkableButton.isChecked());
    }

}
