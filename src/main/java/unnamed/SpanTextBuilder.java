/*
 * Accumulates text in one SpannableStringBuilder and remembers where the most recent append began,
 * so color and size span just that piece; into hands the finished text to a TextView.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

/**
 * Builds a text piece by piece; color and size apply to the piece appended last.
 */
public final class SpanTextBuilder {

    private SpanTextBuilder() {
    }

    public static Builder create(CharSequence start) {
        return new Builder(start);
    }

    public static final class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        /**
         * Stays 0 until append is first called, so color or size called before any append cover
         * the starting text.
         */
        private int pieceStart;

        Builder(CharSequence start) {
            text.append(start);
        }

        public Builder append(CharSequence piece) {
            pieceStart = text.length();
            text.append(piece);
            return this;
        }

        public Builder color(int color) {
            // Exclusive-exclusive keeps this span from spreading over text appended later.
            text.setSpan(new ForegroundColorSpan(color), pieceStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        /** The last piece's size relative to the rest. */
        public Builder size(float proportion) {
            text.setSpan(new RelativeSizeSpan(proportion), pieceStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder setProportion(float proportion) {
            return size(proportion);
        }

        public void into(TextView view) {
            view.setText(text);
        }
    }
}
