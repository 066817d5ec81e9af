// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo: the options a popup is shown with.
package com.lxj.xpopup.core;

public class PopupInfo {
    /** Whether the back key dismisses the popup. */
    public Boolean isDismissOnBackPressed = Boolean.TRUE;
    /** Whether a touch outside the content dismisses the popup. */
    public Boolean isDismissOnTouchOutside = Boolean.TRUE;
    /** Whether the popup dismisses itself after its own confirm/cancel action. */
    public boolean autoDismiss = true;
    /** Whether a dimmed background is drawn behind the popup. */
    public Boolean hasShadowBg = Boolean.TRUE;
    /** Whether the status bar uses dark icons while the popup shows. */
    public boolean isLightStatusBar = false;
}
