/*
 * Shows a vertical column of promotion icons built from promoteItems when the view is created,
 * after sorting them by PromoteItem's own ordering. Type 1 items become deposit icons; a tap
 * requests deposit details from the activity-scoped LiveViewModel and slides a DepositSlide in at
 * the right edge. Type 2 items become coupon icons that open CouponFragment as a dialog, with this
 * fragment as the listener that updates the icon's received state. Type 3 items become product
 * icons. promoteItems must be set before the view is created, and the view model is obtained only
 * after the icons are built, so it is used only from their click handlers.
 */
package com.melsanor.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.melsanor.live.LiveViewModel;
import com.melsanor.live.R;
import com.melsanor.live.data.CouponEntry;
import com.melsanor.live.data.DepositEntry;
import com.melsanor.live.data.DepositOrderResp;
import com.melsanor.live.views.CouponIcon;
import com.melsanor.live.views.DepositIcon;
import com.melsanor.live.views.DepositSlide;
import com.melsanor.live.views.ProductIcon;

import java.util.Collections;
import java.util.List;

import unnamed.CouponStateListener;
import unnamed.DensityUtils;
import androidx.lifecycle.Observer;
import unnamed.PromoteItem;
import androidx.lifecycle.ViewModelProvider;

public class PromoteFragment extends Fragment implements CouponStateListener {

    public List<PromoteItem> promoteItems;

    public LinearLayout iconContainer;

    public ConstraintLayout rootLayout;

    public LiveViewModel viewModel;

    public CouponIcon couponIcon;

    /**
     * Sorts the caller's list in place, which needs PromoteItem to be Comparable; a null or empty
     * list is left as it is.
     */
    public final void sortItems(List<PromoteItem> items) {

        if (items != null && !items.isEmpty()) {

            Collections.sort(items);
        }
    }

    /**
     * Each call replaces this fragment's observer on the shared deposit LiveData, so repeated taps
     * keep a single observer and each update opens one slide.
     */
    public final void loadDeposit(String orderDepositId, float realPayAmount) {

        // Clears only the observers this fragment registered, so the view model's other observers
        // on the same LiveData stay attached.
        viewModel.depositLiveData.removeObservers(this);

        viewModel.depositLiveData.observe(this, new Observer<DepositEntry>() {
            @Override
            public void onChanged(DepositEntry entry) {

                showDepositSlide(entry);
            }
        });

        viewModel.getPromoteDeposit(orderDepositId, realPayAmount, true);
    }

    /**
     * Each call adds a new slide anchored to the parent's right edge at full height; its close
     * button removes that slide only.
     */
    public final void showDepositSlide(DepositEntry entry) {

        final Context context = getContext();

        final Context applicationContext = context.getApplicationContext();

        final DepositSlide depositSlide = new DepositSlide(applicationContext);

        depositSlide.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rootLayout.removeView(depositSlide);
            }
        });


        viewModel.depositOrderLiveData.observe(this, new Observer<DepositOrderResp>() {
            @Override
            public void onChanged(DepositOrderResp listResp) {


            }
        });

        final ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;

        rootLayout.addView(depositSlide, layoutParams);
    }

    /**
     * Icons are added in sorted order, each with an 8 dp bottom margin; null entries and types
     * other than 1, 2 and 3 add nothing.
     */
    public final void showPromoteIcons(final Context context, List<PromoteItem> orders) {
        if (orders == null || orders.isEmpty()) {
            return;
        }

        sortItems(orders);

        for (PromoteItem order : orders) {
            if (order != null) {

                final int margin = DensityUtils.dp2px(context, 8);

                if (order.getType() == 1) {

                    final DepositIcon icon = new DepositIcon(context);

                    final String depositOrderId = order.getId();

                    // A type 1 value must be a String holding a float, for example "12.5" gives
                    // 12.5f; any other type throws ClassCastException and text that is not a
                    // number throws NumberFormatException.
                    final float realPayAmount = Float.parseFloat((String) order.getValue());

                    icon.setDepositValue((String) order.getValue());

                    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    layoutParams.bottomMargin = margin;

                    iconContainer.addView(icon, layoutParams);

                    icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadDeposit(depositOrderId, realPayAmount);
                        }
                    });

                } else if (order.getType() == 2) {

                    CouponIcon couponIcon = new CouponIcon(context);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    layoutParams.bottomMargin = margin;

                    iconContainer.addView(couponIcon, layoutParams);

                    // A type 2 value must be a whole-number String, for example "1024" gives
                    // {1024}; "12.5" throws NumberFormatException.
                    final long[] couponIds = new long[]{Long.parseLong((String) order.getValue())};

                    couponIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showCoupons(couponIds);
                        }
                    });

                    // Holds the last coupon icon built, so when several coupon items exist only
                    // that one receives state changes.
                    this.couponIcon = couponIcon;

                } else if (order.getType() == 3) {

                    FrameLayout productIcon = new ProductIcon(context);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    layoutParams.bottomMargin = margin;

                    iconContainer.addView(productIcon, layoutParams);

                    // A type 3 value must be a String array; the icon gets a tap action only when
                    // the array has at least two entries, and the first entry is the promotion id,
                    // so ["p1", "x"] opens "p1".
                    String[] ps = (String[]) order.getValue();

                    if (ps != null && ps.length > 1) {
                        final String promoteId = ps[0];

                        productIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openProduct(context, promoteId);
                            }
                        });
                    }
                }
            }
        }
    }

    public final void openProduct(Context context, String promoteId) {
    }

    public final void showCoupons(long[] couponIds) {

        // Passes this fragment as the listener, so onCouponStateChanged receives the dialog's
        // coupon state.
        CouponFragment.showDialog(getActivity().getSupportFragmentManager(), couponIds, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.layout_live_promote, container, false);

        rootLayout = (ConstraintLayout) rootView;

        iconContainer = rootView.findViewById(R.id.promote_icon_container);

        // Icons are built with the application context before the view model is fetched, since
        // nothing during the build uses it.
        showPromoteIcons(getContext().getApplicationContext(), promoteItems);

        viewModel = new ViewModelProvider(getActivity()).get(LiveViewModel.class);

        viewModel.couponLiveData.observe(this, new Observer<List<CouponEntry>>() {
            @Override
            public void onChanged(List<CouponEntry> couponEntries) {

            }
        });

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onCouponStateChanged(boolean hasReceived) {

        // No coupon icon exists when the list had no type 2 item, so the state change is ignored.
        if (couponIcon != null) {

            couponIcon.setCouponState(hasReceived);
        }
    }
}
