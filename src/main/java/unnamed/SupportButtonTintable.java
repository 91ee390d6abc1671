/*
 * Lets a view take a button tint colour list and a blend mode and report the tint list back; the
 * mode has no getter.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface SupportButtonTintable {
    void setSupportButtonTintList(ColorStateList tint);
    
    void setSupportButtonTintMode(PorterDuff.Mode tintMode);
    
    ColorStateList getSupportButtonTintList();
}
