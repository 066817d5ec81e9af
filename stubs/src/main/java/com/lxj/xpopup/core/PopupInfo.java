// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo: the options a popup is shown with.
package com.lxj.xpopup.core;

public class PopupInfo {
    /** Whether the back key dismisses the popup. */
    public Boolean isDismissOnBackPressed = Boolean.TRUE;
    /** Whether a touch outside the content dismisses the popup. */
    public Boolean isDismissOnTouchOutside = Boolean.TRUE;
    /** Whether the popup dismisses itself after its own confirm/cancel action. */
    public boolean autoDismiss = true;
    /** Whether the screen behind the popup is dimmed. */
    public Boolean hasShadowBg = Boolean.TRUE;
    /** Whether the status bar shows dark icons while the popup is up. */
    public boolean isLightStatusBar = false;
}
