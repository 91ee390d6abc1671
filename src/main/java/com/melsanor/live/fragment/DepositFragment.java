/*
 * Panel placed into an activity's layout that shows a promotion deposit and walks its sign-up
 * button through states: paid, continue paying, counting down to sign up, and in progress. Deposit
 * data, order results and errors come from the host activity's LiveViewModel, and a created
 * order's URL is opened with ACTION_VIEW and reported. The content slides left by its own width
 * once laid out, and closing removes the fragment through a transaction before calling the
 * optional close listener.
 */
package com.melsanor.live.fragment;

import com.melsanor.live.R;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melsanor.commonlib.base.BaseFragment;
import com.melsanor.live.LiveViewModel;
import com.melsanor.live.data.DepositEntry;
import com.melsanor.live.data.DepositOrderResp;
import com.melsanor.live.views.DepositSignUpButton;

import java.util.Objects;

import unnamed.CountdownUtils;
import unnamed.ReportUtils;
import androidx.lifecycle.Observer;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

public class DepositFragment extends BaseFragment {
    private TextView amountText;
    private DepositSignUpButton signUpButton;
    private LiveViewModel viewModel;

    private View contentView;
    private View closeView;

    private String payUrl;
    private View.OnClickListener closeListener;

    private String promoteId;
    private float faceValue;
    private DepositEntry depositEntry;

    /**
     * Empty constructor for system re-creation; promoteId and faceValue then come from the
     * arguments.
     */
    public DepositFragment() {
    }

    public DepositFragment(String promoteId, float faceValue) {
        this.promoteId = promoteId;
        this.faceValue = faceValue;
        Bundle arguments = new Bundle();
        arguments.putString("promote_id", promoteId);
        arguments.putFloat("face_value", faceValue);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        promoteId = requireArguments().getString("promote_id");
        faceValue = requireArguments().getFloat("face_value");
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout_deposit = LayoutInflater.from(inflater.getContext().getApplicationContext()).inflate(R.layout.layout_deposit, container, false);

        // A listener that does nothing still makes the content clickable, so taps on it are
        // consumed and do not fall through to views behind the panel.
        layout_deposit.findViewById(R.id.deposit_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 消费屏幕事件
            }
        });

        contentView = layout_deposit.findViewById(R.id.deposit_content);
        closeView = layout_deposit.findViewById(R.id.deposit_close);

        amountText = layout_deposit.findViewById(R.id.deposit_amount);
        signUpButton = layout_deposit.findViewById(R.id.deposit_sign_up_button);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFromActivity();
                if (closeListener != null) {
                    closeListener.onClick(v);
                }
            }
        });

        viewModel = new ViewModelProvider(getActivity()).get(LiveViewModel.class);

        viewModel.depositLiveData.observe(this, new Observer<DepositEntry>() {
            @Override
            public void onChanged(DepositEntry depositEntry) {
                // payUrl is set before binding because bindDeposit offers continue-paying whenever
                // payUrl is non-empty.
                payUrl = depositEntry.getUrl();
                bindDeposit(depositEntry);
            }
        });

        viewModel.depositOrderLiveData.observe(this, new Observer<DepositOrderResp>() {
            @Override
            public void onChanged(DepositOrderResp depositOrderResp) {
                payUrl = depositOrderResp.getUrl();
                // State 2 here is the same one bindDeposit picks when a pay URL already exists.
                openPayPage(payUrl);
                signUpButton.setState(2);
            }
        });

        viewModel.depositErrorLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                String message = "depositErrorLiveData,  s = " + s;
                // The error text is shown as a toast and the button's togglePaying is called; this
                // observer sets no state number itself.
                showToast(s);
                signUpButton.togglePaying();
            }
        });

        viewModel.getPromoteDeposit(promoteId, faceValue, true);

        // Posting waits for layout, so getWidth returns the measured width rather than 0; for a
        // 600 px wide panel, translationX runs from 0 to -600 over 500 ms.
        layout_deposit.post(new Runnable() {
            @Override
            public void run() {
                if (contentView != null) {
                    int width = contentView.getWidth();
                    ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationX", 0,-width);
                    animator.setDuration(500);
                    animator.start();
                }
            }
        });

        return layout_deposit;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    private void bindDeposit(DepositEntry depositEntry) {
        if (depositEntry != null) {
            this.depositEntry = depositEntry;
            // The cast to int drops any fraction before display.
            amountText.setText(String.valueOf((int) depositEntry.getAmount()));
            // Checks run in order: paid gives state 4, a known pay URL gives state 2 with a
            // continue-pay click, otherwise state 1 with a countdown and a sign-up click.
            if (depositEntry.isPayState()) {
                signUpButton.setState(4);
            } else {
                if (!TextUtils.isEmpty(payUrl)) {
                    signUpButton.setState(2);
                    signUpButton.setOnContinuePayListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openPayPage(payUrl);
                        }
                    });
                } else {
                    int countdown = depositEntry.getCountdown();
                    // Only a negative countdown is replaced by the CountdownUtils default; zero is
                    // passed on as it is.
                    if (countdown < 0) {
                        countdown = CountdownUtils.getDefaultCountdown(getContext());
                    }
                    signUpButton.setCountDownTime(countdown);
                    signUpButton.setState(1);
                    signUpButton.setOnSignUpListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // State 8 is set before the order request so the button changes at
                            // once; the order and error observers above handle the outcome.
                            signUpButton.setState(8);
                            // Reads the field at click time, so it sends whichever entry was bound
                            // last.
                            viewModel.createDepositOrder(DepositFragment.this.depositEntry);
                        }
                    });
                }
            }
        }
    }

    private void openPayPage(String payUrl) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(payUrl);
        intent.setData(uri);
        startActivity(intent);
        // The report is sent after startActivity returns, tagged with promoteId.
        ReportUtils.report(getContext(), promoteId, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, after the three-argument request made in inflateView, so the
        // deposit is queried again each time the fragment starts.
        viewModel.getPromoteDeposit(promoteId, faceValue);

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void close() {
        removeFromActivity();
    }

    /**
     * Does nothing if the fragment is no longer attached, since getActivity() is then null.
     */
    private void removeFromActivity() {
        if (getActivity() != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.remove(this);
            transaction.commit();
        }
    }


    public void setOnCloseListener(View.OnClickListener listener) {
        this.closeListener = listener;
    }

    public static DepositFragment newInstance(String promoteId, float faceValue) {
        DepositFragment fragment = new DepositFragment(promoteId, faceValue);
        return fragment;
    }

    public static DepositFragment addToActivity(int layoutId, AppCompatActivity activity, String promoteId, float faceValue) {
        // A null activity throws NullPointerException before any fragment is built.
        Objects.requireNonNull(activity);
        DepositFragment depositFragment = newInstance(promoteId, faceValue);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // replace drops any fragment already in that container, and commit only schedules the
        // change, so the returned fragment is not yet attached when this method returns.
        transaction.replace(layoutId, depositFragment);
        transaction.commit();
        return depositFragment;
    }
}
