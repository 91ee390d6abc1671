/*
 * Shows a small loading dialog with a message, created through newInstance. The dialog view is
 * inflated in onCreateDialog. Once the dialog has started, its window is resized to 200 x 110 dp
 * and given a transparent background.
 */
package com.melsanor.commonlib.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.melsanor.commonlib.R;

import unnamed.DensityUtils;

public class BaseLoadingFragment extends DialogFragment {

    /**
     * -1 selects the built-in loading layout with the message text; any other value is inflated as
     * it is, without the message.
     */
    private int mLayoutRes = -1;

    private String message;

    /**
     * Private so that callers go through newInstance; the public no-argument constructor is the
     * one the framework uses to recreate fragments.
     */
    private BaseLoadingFragment(String msg) {
        this.message = msg;
    }

    public BaseLoadingFragment() {
    }

    public static BaseLoadingFragment newInstance(String msg) {
        return new BaseLoadingFragment(msg);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder
                (getContext());
        AlertDialog dialog = builder.create();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogView;
        if (mLayoutRes == -1) {
            dialogView = inflater.inflate(R.layout.layout_loading, null);
            TextView textView = dialogView.findViewById(R.id.loading_progress_content);
            textView.setText(message);
        } else {
            dialogView = inflater.inflate(mLayoutRes, null);
        }
        dialog.setView(dialogView);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog and its window exist only after onCreateDialog. The
        // sizes are given in dp and converted to pixels for the screen density.
        Window window = this.getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = DensityUtils.dp2px(getContext(), 200);
        windowParams.height = DensityUtils.dp2px(getContext(), 110);
        window.setAttributes(windowParams);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

}
