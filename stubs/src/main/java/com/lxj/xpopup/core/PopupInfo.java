// Stand-in for XPopup's PopupInfo (com.github.li-xiaojun:XPopup, JitPack only): the display options the app sets.
package com.lxj.xpopup.core;

public class PopupInfo {
    /** Dismiss when the shadow outside the content is touched; null means yes. */
    public Boolean autoDismiss;
    /** Draw a shadow behind the content; null means yes. */
    public Boolean hasShadowBg;
    public boolean isLightStatusBar;
}
