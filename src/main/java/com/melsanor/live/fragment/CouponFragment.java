/*
 * Full-screen dialog that shows one coupon and lets the user claim it. When its view is built it
 * joins the host activity's LiveViewModel, observes the coupon list and the claim result, and then
 * asks the model for the coupons by id; only the first coupon in the list is shown. A click on the
 * claim button sends the bound coupon's activity id to the model, and a true claim result switches
 * the button to its received look, shows the close button and tells the listener.
 */
package com.melsanor.live.fragment;

import com.melsanor.live.R;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melsanor.live.LiveViewModel;
import com.melsanor.live.data.CouponEntry;

import java.util.List;
import java.util.Objects;

import unnamed.CouponStateListener;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

public class CouponFragment extends DialogFragment {

    private TextView couponText;
    private ImageView couponImage;
    private ImageView couponButton;
    private ImageView closeButton;
    private View.OnClickListener closeListener;

    /**
     * Set by bindCoupon before it attaches the claim listener, so a click always sends the
     * activity of the coupon bound last.
     */
    private long activityId;
    private long[] couponIds;

    private LiveViewModel viewModel;

    private CouponStateListener receiveListener;

    public CouponFragment() {
    }

    /**
     * The coupon ids go in the arguments too, which the fragment manager keeps when it rebuilds the
     * dialog; the listener does not, so a rebuilt dialog reports a claim to no one.
     */
    public CouponFragment(long[] couponIds, CouponStateListener receiveListener) {
        this.couponIds = couponIds;
        this.receiveListener = receiveListener;
        Bundle arguments = new Bundle();
        arguments.putLongArray("coupon_ids", couponIds);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading from the arguments here covers both constructors, so a dialog rebuilt through
        // the empty one still gets its ids.
        couponIds = requireArguments().getLongArray("coupon_ids");
    }

    public void close() {
        dismiss();
    }

    private void requestReceiveCoupon(long activityId) {
        // viewModel is null until onCreateView has run, so an earlier call is dropped.
        if (viewModel != null) {
            viewModel.receiveCoupon(activityId);
        }
    }

    private void bindCoupon(CouponEntry couponEntry) {
        if (couponEntry != null) {
            activityId = couponEntry.getActivityId();
            CouponEntry.Detail detail = couponEntry.getDetail();
            String couponType = detail.getCouponType();
            // TextUtils.equals tolerates a null type; a type that is neither DISCOUNT nor VOUCHER
            // leaves image and text as the layout had them, but the button state below is still
            // set.
            if (TextUtils.equals(couponType, "DISCOUNT")) {
                setCouponTypeImage(1);
                setDiscountText(detail.getCouponValue());
            } else if (TextUtils.equals(couponType, "VOUCHER")) {
                setCouponTypeImage(2);
                setVoucherText(detail.getCouponValue());
            }

            boolean receive = couponEntry.isReceived();
            updateReceivedState(receive);
        }
    }

    /**
     * Touches the views, so it may only run after onCreateView. The received state disables the
     * button instead of removing its listener, and reveals the close button that the unclaimed
     * state hides.
     */
    public void updateReceivedState(boolean receive) {
        if (receive) {
            couponButton.setImageResource(R.drawable.coupon_received);
            couponButton.setEnabled(false);
            closeButton.setVisibility(View.VISIBLE);

        } else {
            couponButton.setImageResource(R.drawable.coupon_receive_now);
            couponButton.setEnabled(true);
            closeButton.setVisibility(View.INVISIBLE);
            couponButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestReceiveCoupon(activityId);
                }
            });
        }

    }

    /**
     * 1 and 2 are the codes bindCoupon passes; any other value leaves the image unchanged.
     */
    public void setCouponTypeImage(int couponType) {
        if (couponType == 1) {
            couponImage.setImageResource(R.drawable.coupon_discount);
        } else if (couponType == 2) {
            couponImage.setImageResource(R.drawable.coupon_reduction);
        }
    }

    public void setDiscountText(String text) {
        // For example a coupon value of 8 is shown as 8折.
        couponText.setText(text + "折");
    }

    public void setVoucherText(String text) {
        // For example a coupon value of 50 is shown as ¥50.
        couponText.setText("¥" + text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout_coupon_dialog = LayoutInflater.from(inflater.getContext().getApplicationContext()).inflate(R.layout.layout_coupon_dialog, container, false);

        couponImage = layout_coupon_dialog.findViewById(R.id.coupon_image);
        couponButton = layout_coupon_dialog.findViewById(R.id.coupon_button);
        couponText = layout_coupon_dialog.findViewById(R.id.coupon_text);
        closeButton = layout_coupon_dialog.findViewById(R.id.coupon_close);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Dismiss runs first, so the close listener is called with the dialog already
                // being dismissed.
                if (closeListener != null) {
                    closeListener.onClick(v);
                }
            }
        });

        // Scoped to getActivity() so this dialog shares the same LiveViewModel as its host.
        viewModel = new ViewModelProvider(getActivity()).get(LiveViewModel.class);
        viewModel.couponLiveData.observe(this, new Observer<List<CouponEntry>>() {
            @Override
            public void onChanged(List<CouponEntry> couponEntries) {
                // A null or empty list is ignored and leaves the current display; entries past the
                // first are not shown.
                if (couponEntries != null && !couponEntries.isEmpty()) {
                    CouponEntry couponEntry = couponEntries.get(0);
                    bindCoupon(couponEntry);
                }
            }
        });

        viewModel.receiveCouponLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean receive) {
                // Only true acts; a false result leaves the button clickable for another try.
                if (receive) {
                    updateReceivedState(true);
                    if (receiveListener != null) {
                        receiveListener.onCouponReceived(true);
                    }
                }
            }
        });

        // Both observers are registered before this request, so its results land in them.
        viewModel.getPromoteCoupon(couponIds, true);


        return layout_coupon_dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window exists once super.onStart() has shown the dialog; matching the parent in both
        // directions with a transparent background lets the layout itself cover the whole screen.
        Window window = dialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);

        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void setOnCloseListener(View.OnClickListener listener) {
        this.closeListener = listener;
    }

    public static CouponFragment newInstance(long[] couponIds, CouponStateListener receiveListener) {
        CouponFragment couponFragment = new CouponFragment(couponIds, receiveListener);
        return couponFragment;
    }

    public static CouponFragment showDialog(FragmentManager manager, long[] couponIds, CouponStateListener receiveListener) {
        // Fails fast with NullPointerException on a null manager before any fragment is built; the
        // dialog is shown under the tag CouponFragment.
        Objects.requireNonNull(manager);
        CouponFragment couponFragment = newInstance(couponIds, receiveListener);
        couponFragment.show(manager, "CouponFragment");
        return couponFragment;
    }
}
