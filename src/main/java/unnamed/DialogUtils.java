/*
 * Builds and shows ready-made dialogs. showConfirm assembles an AlertDialog whose two buttons pass
 * the clicked DialogInterface to a DialogCallback. showQrCodeDialog inflates a custom layout,
 * fills its title, hint and QR picture, wires its two buttons and returns the shown Dialog.
 * showContactDialog hands its plain hint to showQrCodeDialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.melsanor.commonlib.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Ready-made dialogs.
 */
public final class DialogUtils {

    /**
     * Only static methods; the private constructor stops instances from being made.
     */
    private DialogUtils() {
    }

    /** A message with cancel and confirm buttons; an empty title shows none. */
    public static void showConfirm(Context context, String msg, final DialogCallback callback, boolean cancelable,
                                   String title, String cancel, String confirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative button passes this dialog to onCancel, so the callback must
                        // not be null.
                        callback.onCancel(dialog);
                    }
                })
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirm(dialog);
                    }
                });
        // TextUtils.isEmpty is also true for null, so a null title likewise leaves the dialog
        // without a title bar.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // show() builds and displays the dialog and returns nothing here, so a caller closes it
        // only through the DialogInterface its callback receives.
        builder.show();
    }

    /**
     * A teacher's QR code with a hint and a button that runs onAction (the dialog closes first);
     * onDismiss, when given, hears the dialog close.
     */
    public static Dialog showQrCodeDialog(Context context, String title, SpannableString hint, String qrCodeUrl,
                                          final Function0<Void> onAction, DialogInterface.OnDismissListener onDismiss) {
        // Inflated without a parent view; setContentView below attaches it to the dialog's window.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_contact_teacher, null);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.dialog_content)).setText(hint);
        // Glide loads the picture asynchronously, so the dialog may appear before the QR code is
        // drawn.
        Glide.with(context).load(qrCodeUrl).into((ImageView) view.findViewById(R.id.dialog_img));
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(view);
        // Set before show, so a close by either button or by the back key reaches onDismiss; null
        // is accepted and registers no listener.
        dialog.setOnDismissListener(onDismiss);
        view.findViewById(R.id.dialog_button).setOnClickListener(v -> {
            // The dialog is closed before onAction runs; onAction must not be null.
            dialog.dismiss();
            onAction.invoke();
        });
        // The cancel button only closes the dialog; onAction is not run.
        view.findViewById(R.id.dialog_home_teacher_btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    /** The QR dialog for a plain hint; onPaid is for a payment this dialog does not take. */
    public static Dialog showContactDialog(Context context, String title, String hint, String qrCodeUrl,
                                           Function0<Void> onAction, Function1<Boolean, Void> onPaid) {
        // The hint is wrapped in a SpannableString with no spans, and no dismiss listener is
        // passed.
        return showQrCodeDialog(context, title, new SpannableString(hint), qrCodeUrl, onAction, null);
    }
}
