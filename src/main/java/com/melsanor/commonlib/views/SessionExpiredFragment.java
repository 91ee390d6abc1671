/*
 * Modal dialog fragment with one login button. The static show checks by tag before adding, and
 * the button's handler ends the session, starts login and closes the dialog.
 */
package com.melsanor.commonlib.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.melsanor.commonlib.R;
import com.melsanor.commonlib.user.LoginSupport;
import com.melsanor.commonlib.user.UserSession;

/**
 * Tells the user that the session has expired; its button clears the session and opens login.
 */
public class SessionExpiredFragment extends DialogFragment {

    /**
     * Used both to add the dialog and to look it up, which is how show detects a copy already
     * attached.
     */
    private static final String TAG = "session_expired";

    /** Shows the dialog over the activity, once even if several requests fail together. */
    public static void show(FragmentActivity activity) {
        if (activity.getSupportFragmentManager().findFragmentByTag(TAG) == null) {
            new SessionExpiredFragment().show(activity.getSupportFragmentManager(), TAG);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps cannot dismiss it, so the button is the only way out.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_session_expired, container, false);
        view.findViewById(R.id.session_expired_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the session before login opens, then dismisses the dialog.
                UserSession.get().logout();
                // The application context outlives this dialog, which is dismissed next;
                // requireContext throws IllegalStateException if the fragment is detached.
                LoginSupport.get().toLogin(requireContext().getApplicationContext());
                dismiss();
            }
        });
        return view;
    }
}
