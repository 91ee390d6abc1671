package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Link text in the given colour, without underline, that calls the listener when tapped.
 */
public class LinkSpan extends ClickableSpan {

    private final int color;
    private final View.OnClickListener listener;

    public LinkSpan(int color, View.OnClickListener listener) {
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // A null listener leaves the text tappable, but a tap does nothing.
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        // This drops the underline ClickableSpan draws by default, and the given colour replaces
        // the link colour.
        ds.setUnderlineText(false);
    }
}
