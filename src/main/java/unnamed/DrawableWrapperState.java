/*
 * Constant state shared by wrapper drawables. It holds the wrapped drawable's state, the tint
 * list, the tint mode and the changing-configuration bits, and it builds new wrappers that use
 * this state: the modern wrapper on API 21 and later, the legacy one below.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class DrawableWrapperState extends Drawable.ConstantState {

    public Drawable.ConstantState wrappedState;
    public ColorStateList tint = null;
    public PorterDuff.Mode tintMode = LegacyDrawableWrapper.DEFAULT_TINT_MODE;
    public int changingConfigurations;

    /**
     * Copies the source's references, so the new state shares the same wrapped state and tint list
     * objects; a null source leaves the defaults in place.
     */
    public DrawableWrapperState(DrawableWrapperState copy) {
        if (copy != null) {
            changingConfigurations = copy.changingConfigurations;
            wrappedState = copy.wrappedState;
            tint = copy.tint;
            tintMode = copy.tintMode;
        }
    }

    public boolean hasWrappedState() {
        return wrappedState != null;
    }

    @Override
    public Drawable newDrawable() {
        return newDrawable(null);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new ModernDrawableWrapper(this, res);
        } else {
            return new LegacyDrawableWrapper(this, res);
        }
    }

    @Override
    public int getChangingConfigurations() {
        // ORs this state's bits with the wrapped state's bits, when a wrapped state exists.
        return changingConfigurations
                | (wrappedState != null ? wrappedState.getChangingConfigurations() : 0);
    }
}
