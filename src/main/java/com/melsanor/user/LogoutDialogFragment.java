/*
 * Logout confirmation dialog: confirming logs the session out and clears the cached course
 * response before closing, while the other button only closes it.
 */
package com.melsanor.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.melsanor.commonlib.data.study.CourseRepository;
import com.melsanor.commonlib.user.UserSession;

public class LogoutDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_logout_dialog, container, false);
        view.findViewById(R.id.logout_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 退出登录
                UserSession.get().logout();
                // The cached course response is cleared along with the session, so it is not kept
                // after logout.
                CourseRepository.get().setCourseResp(null);
                dismiss();
            }
        });
        view.findViewById(R.id.logout_dialog_wait).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Width and height are fixed pixel values, not dp, so the dialog's physical size varies
        // with screen density. Removing the decor padding lets the content fill the window.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = 800;
            params.height = 1500;
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(params);
        }
    }
}
