/* Stand-in for XPopup (com.lxj.xpopup), not served: a cancel button's tap. */
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
