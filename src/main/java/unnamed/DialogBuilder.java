/*
 * Builds the app's standard Dialog through a fluent Builder: the caller sets a title, an image
 * slot, a text and both buttons' texts and listeners, and build inflates the common layout and
 * fills it. A view given with setView replaces that whole layout and every other setting is
 * ignored. Each dialog starts non-cancelable, so back and outside taps do nothing unless the
 * caller changes that after build.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsanor.commonlib.R;

/**
 * The app's dialog: a title, an optional image area, a text and two buttons (negative on the left,
 * positive on the right). Buttons don't dismiss by themselves; their listeners decide.
 */
public final class DialogBuilder {

    private DialogBuilder() {
    }

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public interface NegativeListener {
        void onClick(View view);
    }

    public interface PositiveListener {
        void onClick(View view);
    }

    /** A text (which may hold link spans), or for the image slot its height in dp. */
    public static class ContentHolder {
        /**
         * Only one of the two is meaningful: the text constructor leaves the height 0, and the
         * height constructor leaves the text null.
         */
        final CharSequence text;
        final int heightDp;

        public ContentHolder(SpannableString text) {
            this.text = text;
            this.heightDp = 0;
        }

        public ContentHolder(int heightDp) {
            this.text = null;
            this.heightDp = heightDp;
        }
    }

    public static class Builder {
        private final Context context;
        private String title;
        private ContentHolder image;
        private ContentHolder content;
        private String negativeText;
        private String positiveText;
        private NegativeListener negativeListener;
        private PositiveListener positiveListener;
        private View view;

        public Builder(Context context) {
            this.context = context;
        }

        /** A view of the caller's own in place of the title, text and buttons. */
        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setImage(ContentHolder image) {
            this.image = image;
            return this;
        }

        public Builder setContent(ContentHolder content) {
            this.content = content;
            return this;
        }

        public Builder setNegativeText(String text) {
            this.negativeText = text;
            return this;
        }

        public Builder setNegativeListener(NegativeListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveText(String text) {
            this.positiveText = text;
            return this;
        }

        public Builder setPositiveListener(PositiveListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Dialog build() {
            Dialog dialog = new Dialog(context);
            // Non-cancelable by default; DialogHelper changes this after build.
            dialog.setCancelable(false);
            if (this.view != null) {
                // The caller's view goes in with its own layout params, and none of the title,
                // image, text or button settings are applied.
                dialog.setContentView(this.view, this.view.getLayoutParams());
                return dialog;
            }
            // Inflated against a parent so that the layout's own width is kept.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_dialog,
                    new FrameLayout(context), false);
            TextView titleView = view.findViewById(R.id.dialog_title);
            titleView.setText(title);
            // A null or empty title hides the title view, so a dialog without one shows no blank
            // gap.
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            ImageView imageView = view.findViewById(R.id.dialog_img);
            if (image != null) {
                // Only the slot's height is set, from dp: 120 dp at density 2.0 gives 240 px. No
                // picture is loaded here; the slot is only sized and shown.
                imageView.getLayoutParams().height = DensityUtils.dp2px(context, image.heightDp);
            }
            imageView.setVisibility(image == null ? View.GONE : View.VISIBLE);
            TextView contentView = view.findViewById(R.id.dialog_content);
            if (content != null) {
                contentView.setText(content.text);
                // LinkMovementMethod makes clickable spans in the text respond to taps.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            contentView.setVisibility(content == null ? View.GONE : View.VISIBLE);
            TextView left = view.findViewById(R.id.dialog_left);
            // Both button texts are set even when null, which leaves the button shown and blank;
            // hiding it is up to the caller, as DialogHelper does.
            left.setText(negativeText);
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time; with none, the button does nothing and
                    // the dialog stays open.
                    if (negativeListener != null) {
                        negativeListener.onClick(v);
                    }
                }
            });
            TextView right = view.findViewById(R.id.dialog_right);
            right.setText(positiveText);
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveListener != null) {
                        positiveListener.onClick(v);
                    }
                }
            });
            // The params from inflate are passed on so the layout's width holds in the dialog
            // window.
            dialog.setContentView(view, view.getLayoutParams());
            return dialog;
        }
    }
}
