/* Stand-in for XPopup (com.lxj.xpopup), not served: the ready-made popup animations this app uses. */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /**
     * XPopup offers many more animations.
     */
    ScaleAlphaFromCenter
}
