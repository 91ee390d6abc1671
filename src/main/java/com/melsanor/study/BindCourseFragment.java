/*
 * Shows a full-screen dialog with a transparent background that names a course and offers a bind
 * button and a close button. The caller sets courseName and, through setOnActionListener, the bind
 * action. The name is read once while the view is built, and the listener is read at each click.
 */
package com.melsanor.study;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class BindCourseFragment extends DialogFragment {
    /**
     * Read only in onCreateView, so it must be assigned before the dialog is shown; later changes
     * do not reach the displayed text.
     */
    public String courseName;
    private TextView courseNameView;
    private View.OnClickListener actionListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_bind_course_dialog, container, false);
        courseNameView = view.findViewById(R.id.bind_course_name);
        courseNameView.setText("《"+courseName+"》\n课程");
        view.findViewById(R.id.bind_course_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so it may be set before or after the
                // view exists; this click does not dismiss the dialog itself, only the close
                // button does.
                if (actionListener != null){
                    actionListener.onClick(v);
                }
            }
        });
        view.findViewById(R.id.bind_course_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings go here because the dialog and its window exist by onStart; the
        // transparent background lets the layout's own drawing fill the screen.
        Window window = getDialog().getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attr);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void setOnActionListener(View.OnClickListener listener) {
        this.actionListener = listener;
    }
}
