package unnamed;

import android.content.DialogInterface;

/**
 * The two answers of a confirm dialog.
 */
public interface DialogCallback {
    /**
     * Both answers receive the dialog whose button was pressed.
     */
    void onConfirm(DialogInterface dialog);

    void onCancel(DialogInterface dialog);
}
