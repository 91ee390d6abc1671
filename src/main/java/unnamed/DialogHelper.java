/*
 * Shows text dialogs for the practice pages on top of DialogBuilder, turning the popup library's
 * cancel and confirm listeners and a few flags into the builder's buttons and Dialog settings.
 * showTipDialog holds all the logic; showConfirmDialog, showDialog and showTips narrow it by
 * fixing arguments or adapting listener types. Each call builds, shows and returns the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * The practice pages' dialogs, in the app's dialog (DialogBuilder): a text with a cancel (left) and
 * a confirm (right) button. Either button closes the dialog before its listener runs.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /**
     * hideCancel drops the left button; dismissOnTouchOutside lets a tap outside (or back) close
     * it; dismissOnBackPressed, where given, lets back close it even when an outside tap can't.
     */
    public static Dialog showTipDialog(Context context, String title, String content, String cancelText,
                                       final OnCancelListener onCancel, String confirmText, final OnConfirmListener onConfirm,
                                       boolean hideCancel, boolean dismissOnTouchOutside, boolean dismissOnBackPressed) {
        // A one-element array lets the button listeners, made before build, reach the dialog that
        // build returns; a tap can only come after dialog[0] is set below.
        final Dialog[] dialog = new Dialog[1];
        DialogBuilder.Builder builder = DialogBuilder.create(context)
                .setTitle(title)
                .setContent(new DialogBuilder.ContentHolder(new SpannableString(content)))
                .setNegativeText(hideCancel ? null : cancelText)
                .setNegativeListener(new DialogBuilder.NegativeListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismissal comes first, so even a null callback closes the dialog.
                        dialog[0].dismiss();
                        if (onCancel != null) {
                            onCancel.onCancel();
                        }
                    }
                })
                .setPositiveText(confirmText)
                .setPositiveListener(new DialogBuilder.PositiveListener() {
                    @Override
                    public void onClick(View view) {
                        dialog[0].dismiss();
                        if (onConfirm != null) {
                            onConfirm.onConfirm();
                        }
                    }
                });
        dialog[0] = builder.build();
        // The left button is hidden when hideCancel is set or the cancel text is null or empty,
        // because DialogBuilder shows it in every case.
        if (hideCancel || TextUtils.isEmpty(cancelText)) {
            dialog[0].findViewById(com.melsanor.commonlib.R.id.dialog_left).setVisibility(View.GONE);
        }
        // Cancelable covers back and outside taps, and setCanceledOnTouchOutside then narrows
        // outside taps: with outside false and back true, back closes it but an outside tap
        // doesn't.
        dialog[0].setCancelable(dismissOnTouchOutside || dismissOnBackPressed);
        dialog[0].setCanceledOnTouchOutside(dismissOnTouchOutside);
        dialog[0].show();
        return dialog[0];
    }

    public static Dialog showConfirmDialog(Context context, String title, String content, String cancelText,
                                           OnCancelListener onCancel, String confirmText, OnConfirmListener onConfirm,
                                           boolean hideCancel, boolean dismissOnTouchOutside) {
        // The one flag drives both outside taps and back.
        return showTipDialog(context, title, content, cancelText, onCancel, confirmText, onConfirm, hideCancel,
                dismissOnTouchOutside, dismissOnTouchOutside);
    }

    public static Dialog showDialog(Context context, String title, String content, String leftText,
                                    final OnLeftClickListener onLeft, String rightText, final OnRightClickListener onRight,
                                    boolean hideLeft, boolean dismissOnTouchOutside) {
        // A null left or right listener stays null, so that button only closes the dialog;
        // otherwise the click is passed to onLeftClick or onRightClick.
        return showConfirmDialog(context, title, content, leftText, onLeft == null ? null : new OnCancelListener() {
            @Override
            public void onCancel() {
                onLeft.onLeftClick();
            }
        }, rightText, onRight == null ? null : new OnConfirmListener() {
            @Override
            public void onConfirm() {
                onRight.onRightClick();
            }
        }, hideLeft, dismissOnTouchOutside);
    }

    /** A message with one button that closes it. */
    public static Dialog showTips(Context context, String title, String content) {
        // The cancel side is hidden and the single confirm button only closes the dialog; outside
        // taps and back close it too.
        return showTipDialog(context, title, content, null, null, "我知道了", null, true, true, true);
    }
}
