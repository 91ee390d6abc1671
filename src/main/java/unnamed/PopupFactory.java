package unnamed;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melsanor.commonlib.views.SingleUrlPopup;

import kotlin.jvm.functions.Function0;

/**
 * The app's ready-made popups.
 */
public final class PopupFactory {

    private PopupFactory() {
    }

    /** A picture from a URL with a "get it" button that runs onClick; withClose adds a close button. */
    public static BasePopupView createUrlPopup(Context context, String url, boolean withClose, Function0<Void> onClick) {
        SingleUrlPopup popup = new SingleUrlPopup(context);
        popup.setContainerUrl(url);
        popup.setWithClose(withClose);
        popup.setOnContainerClick(onClick);
        // Touching outside does not dismiss it, so the popup closes only through its own buttons
        // or code.
        return new XPopup.Builder(context).dismissOnTouchOutside(Boolean.FALSE).asCustom(popup);
    }
}
