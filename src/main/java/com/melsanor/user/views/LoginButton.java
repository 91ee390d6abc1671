/*
 * Login button that picks one of three looks through StateButton's setState. Each state is a
 * StateAction whose perform sets the text, progress bar, enabled flag, background and elevation
 * together, and a new button starts in the disabled state.
 */
package com.melsanor.user.views;

import android.content.Context;
import android.util.AttributeSet;

import com.melsanor.commonlib.views.StateButton;
import com.melsanor.user.R;

public class LoginButton extends StateButton {

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDisabledState();
    }


    public void setLoadingState() {
        setState(new LoadingState());
    }

    public void setDisabledState() {
        setState(new DisabledState());
    }

    public void setEnabledState() {
        setState(new EnabledState());
    }

    public class LoadingState implements StateAction {
        @Override
        public void perform() {
            // The loading state is not clickable, yet it keeps the enabled background and raised
            // elevation, so the button still looks active while the progress bar is visible.
            setLoading(true);
            getStateTextView().setText("登录中...");
            getStateProgressBar().setVisibility(VISIBLE);
            setEnabled(false);
            setBackgroundResource(R.drawable.login_button_enable);
            // setElevation takes pixels, so 8 here is 8 px, not 8 dp.
            setElevation(8);
        }
    }

    public class DisabledState implements StateAction {
        @Override
        public void perform() {
            // Restores the button's own label from getStateText, replacing the loading text.
            getStateTextView().setText(getStateText());
            getStateProgressBar().setVisibility(INVISIBLE);
            setEnabled(false);
            setBackgroundResource(R.drawable.login_button_disable);
            setElevation(0);
        }
    }

    public class EnabledState implements StateAction {
        @Override
        public void perform() {
            getStateTextView().setText(getStateText());
            getStateProgressBar().setVisibility(INVISIBLE);
            setEnabled(true);
            setBackgroundResource(R.drawable.login_button_enable);
            setElevation(8);
        }
    }
}
