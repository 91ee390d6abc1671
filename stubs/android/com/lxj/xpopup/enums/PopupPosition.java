/* Stand-in for XPopup (com.lxj.xpopup), not served: where an attached popup opens. */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    /**
     * XPopup also has Left and Right.
     */
    Top, Bottom
}
