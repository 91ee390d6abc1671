/*
 * Stand-in for the JVerification one-tap login SDK: its auth page, built from the app's config.
 */
package cn.jiguang.verifysdk.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AuthPageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JVerificationInterface.page = this;
        RelativeLayout root = new RelativeLayout(this);
        root.setBackgroundColor(0xffffffff);
        final JVerifyUIConfig config = JVerificationInterface.uiConfig;
        final String number = JVerificationInterface.simNumber(this);

        TextView numberView = new TextView(this);
        numberView.setText(number.length() == 11 ? number.substring(0, 3) + "****" + number.substring(7) : number);
        numberView.setTextColor(config.numberColor);
        numberView.setTextSize(config.numberSize);
        numberView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams numberLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        numberLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(numberView, numberLp);

        Button login = new Button(this);
        login.setId(android.R.id.button1);
        login.setText(config.logBtnText);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String current = JVerificationInterface.simNumber(AuthPageActivity.this);
                if (current == null || current.isEmpty()) {
                    answer(6001, "fetch token failed");
                } else {
                    answer(6000, "sim:" + current);
                }
            }
        });
        RelativeLayout.LayoutParams loginLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loginLp.addRule(RelativeLayout.BELOW, numberView.getId());
        loginLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        loginLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        loginLp.bottomMargin = (int) (142 * getResources().getDisplayMetrics().density);
        root.addView(login, loginLp);

        for (int i = 0; i < config.customViews.size(); i++) {
            final View view = config.customViews.get(i);
            final JVerifyUIClickCallback callback = config.customCallbacks.get(i);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (callback != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onClicked(AuthPageActivity.this, v);
                    }
                });
            }
            root.addView(view);
        }
        setContentView(root);
    }

    private void answer(int code, String content) {
        if (JVerificationInterface.listener != null) {
            // The operator is always "CM" here, and a 6000 result carries "sim:" plus the number.
            // JVerification's SDK instead reports the SIM's actual carrier and returns a login
            // token issued through that carrier.
            JVerificationInterface.listener.onResult(code, content, "CM");
        }
    }

    @Override
    public void onBackPressed() {
        answer(6002, "cancelled");
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (JVerificationInterface.page == this) {
            JVerificationInterface.page = null;
        }
    }
}
