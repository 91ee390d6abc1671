/*
 * Builds a vertical column of promotion icons (coupon, deposit, product) from a list of items and
 * ties each icon to a panel that it opens or closes inside LiveActivity. addIcons sorts the items,
 * creates one icon per known type and sets a listener that calls the matching show method.
 * startPromoteQueue reads the view model and queues each icon whose offer is still open. It opens
 * the first one; the deposit and coupon panels' close handlers poll the queue to open the next, so
 * the panels appear one after another. setLiveViewModel and addIcons must run before
 * startPromoteQueue, so that the view model and the icon fields are set.
 */
package com.melsanor.live.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Constraints;

import com.melsanor.live.LiveActivity;
import com.melsanor.live.LiveViewModel;
import com.melsanor.live.R;
import com.melsanor.live.data.CouponEntry;
import com.melsanor.live.data.DepositEntry;
import com.melsanor.live.data.ProductResp;
import com.melsanor.live.fragment.CouponFragment;
import com.melsanor.live.fragment.DepositFragment;
import com.melsanor.live.fragment.ProductFragment;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import unnamed.CouponStateListener;
import unnamed.DensityUtils;
import unnamed.PromoteIcon;
import unnamed.PromoteItem;
import unnamed.PromoteListener;

public class LivePromoteView extends ConstraintLayout implements CouponStateListener {
    /**
     * Each icon field holds the last icon of its type built by addIcons; a later item of the same
     * type replaces the reference, and reset and startPromoteQueue act only on that icon.
     */
    public DepositIcon depositIcon;
    public CouponIcon couponIcon;
    public ProductIcon productIcon;
    /**
     * Taken from the inflated layout; addIcons builds a replacement only when the lookup returned
     * null.
     */
    public LinearLayout iconContainer;
    /**
     * Filled only by startPromoteQueue; the close handlers poll it, so a panel closed before that
     * method has run finds it empty.
     */
    public Queue<PromoteIcon> pendingListeners = new LinkedList<>();
    /**
     * The three panel references are kept so the hide branch of each show method can close the
     * panel it last opened.
     */
    public DepositFragment depositFragment;
    public CouponFragment couponFragment;
    public ProductFragment productFragment;
    /**
     * startPromoteQueue dereferences this without a null check, so setLiveViewModel must come
     * first.
     */
    public LiveViewModel viewModel;

    public LivePromoteView(Context context) {
        this(context, null);
    }

    public LivePromoteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePromoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the layout's children directly to it.
        LayoutInflater.from(context).inflate(R.layout.layout_live_promote, this);
        iconContainer = findViewById(R.id.promote_icon_container);
    }

    /**
     * Hides any open panel through each icon's listener before removing the icons. The icon fields
     * still point at the detached views afterwards.
     */
    public void reset() {
        if (depositIcon != null) {
            depositIcon.onPromoteAction(false);
        }

        if (couponIcon != null) {
            couponIcon.onPromoteAction(false);
        }

        if (productIcon != null) {
            productIcon.onPromoteAction(false);
        }

        iconContainer.removeAllViews();
    }

    /**
     * Sorts in place by PromoteItem's natural ordering, so the caller's list is reordered too.
     */
    public final void sortItems(List<PromoteItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        Collections.sort(items);
    }

    /**
     * 对营销信息排序, 并对图标进行初始化显示
     */
    public void addIcons(final Context context, List<PromoteItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }

        // The fallback container is pinned to the parent's bottom-left corner, with a 4dp bottom
        // margin and a 12dp left margin.
        if (iconContainer == null) {
            iconContainer = new LinearLayout(context);
            iconContainer.setOrientation(LinearLayout.VERTICAL);

            final Constraints.LayoutParams layoutParams
                    = new Constraints.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.leftToLeft = ConstraintSet.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintSet.PARENT_ID;
            layoutParams.bottomMargin = DensityUtils.dp2px(context, 4);
            layoutParams.leftMargin = DensityUtils.dp2px(context, 12);
            addView(iconContainer, layoutParams);
        } else {
            // Clearing first keeps a second call from stacking duplicate icons.
            iconContainer.removeAllViews();
        }

        sortItems(items);

        for (PromoteItem item : items) {
            if (item == null) {
                continue;
            }

            // An 8dp bottom margin separates the stacked icons.
            final int padding = DensityUtils.dp2px(context, 8);

            LinearLayout.LayoutParams itemLayoutParams;
            // 2: coupon, 1: deposit, 3: product
            if (item.getType() == 2) {
                CouponIcon couponIcon = new CouponIcon(context);
                itemLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                itemLayoutParams.bottomMargin = padding;
                iconContainer.addView(couponIcon, itemLayoutParams);

                // For coupons the value is a numeric string, and a non-numeric one throws
                // NumberFormatException. It is wrapped in a one-element array because
                // showCouponFragment takes an array of ids.
                final long[] couponIds = {Long.parseLong((String) item.getValue())};
                couponIcon.setPromoteListener(new PromoteListener() {
                    @Override
                    public void onPromoteAction(boolean show) {
                        showCouponFragment(show, context, couponIds);
                    }
                });

                this.couponIcon = couponIcon;

            } else if (item.getType() == 1) {
                DepositIcon depositIcon = new DepositIcon(context);
                final String label = item.getLabel();
                // The float form goes to the panel, while the icon gets the raw string. The item's
                // label is passed as the panel's orderId argument.
                final float depositValue = Float.parseFloat((String) item.getValue());
                depositIcon.setDepositValue((String) item.getValue());
                itemLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                itemLayoutParams.bottomMargin = padding;
                iconContainer.addView(depositIcon, itemLayoutParams);

                depositIcon.setPromoteListener(new PromoteListener() {
                    @Override
                    public void onPromoteAction(boolean show) {
                        showDepositFragment(show, context, label, depositValue);
                    }
                });

                this.depositIcon = depositIcon;
            } else if (item.getType() == 3) {
                ProductIcon productIcon = new ProductIcon(context);
                itemLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                itemLayoutParams.bottomMargin = padding;
                iconContainer.addView(productIcon, itemLayoutParams);

                // For products the value is a String[]. The listener is set only when it has at
                // least two entries, and only the first entry is used as the product id. With
                // fewer entries the icon is shown, but tapping it does nothing, because
                // ProductIcon skips a null listener.
                String[] strings = (String[]) item.getValue();
                if (strings != null && strings.length > 1) {
                    final String productId = strings[0];
                    productIcon.setPromoteListener(new PromoteListener() {
                        @Override
                        public void onPromoteAction(boolean show) {
                            showProductFragment(show, context, productId);
                        }
                    });
                }

                this.productIcon = productIcon;
            }
        }
    }

    /**
     * Does nothing unless context is a LiveActivity. Showing adds the panel to
     * promote_frame_container, and closing it advances pendingListeners.
     */
    public final void showDepositFragment(boolean show, Context context, String orderId, float depositValue) {
        if (!(context instanceof LiveActivity)) {
            return;
        }
        LiveActivity activity = (LiveActivity) context;
        if (show) {
            depositFragment = DepositFragment.addToActivity(R.id.promote_frame_container, activity, orderId, depositValue);
            depositFragment.setOnCloseListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the next queued icon here is what chains the panels one after
                    // another.
                    PromoteIcon promoteIcon = pendingListeners.poll();
                    if (promoteIcon != null) {
                        promoteIcon.onPromoteAction(true);
                    }
                }
            });
        } else {
            if (depositFragment != null) {
                depositFragment.close();
            }
        }
    }

    /**
     * The coupon dialog receives this view as its CouponStateListener, so a state change in the
     * dialog reaches onCouponStateChanged and updates the icon.
     */
    public final void showCouponFragment(boolean show, Context context, long[] couponIds) {
        if (!(context instanceof LiveActivity)) {
            return;
        }

        if (show) {
            LiveActivity activity = (LiveActivity) context;
            couponFragment = CouponFragment.showDialog(activity.getSupportFragmentManager(), couponIds, this);
            couponFragment.setOnCloseListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PromoteIcon promoteIcon = pendingListeners.poll();
                    if (promoteIcon != null) {
                        promoteIcon.onPromoteAction(true);
                    }
                }
            });
        } else {
            if (couponFragment != null) {
                couponFragment.close();
            }
        }
    }

    /**
     * Unlike the other two panels, no close listener is set here, so closing the product panel
     * does not advance the queue.
     */
    public final void showProductFragment(boolean show, Context context, String productId) {
        if (!(context instanceof LiveActivity)) {
            return;
        }

        if (show) {
            LiveActivity activity = (LiveActivity) context;
            productFragment = ProductFragment.addToActivity(R.id.promote_frame_container, activity, productId);
        } else {
            if (productFragment != null) {
                productFragment.close();
            }
        }
    }

    /**
     * Queues the open offers in a fixed order: coupon, then deposit, then product. Because the
     * product panel has no close handler, nothing opens after it.
     */
    public void startPromoteQueue() {
        CouponEntry couponEntry = viewModel.getCoupon();
        if (couponEntry != null) {
            if (!couponEntry.isReceived()) {
                // In this branch isReceived is false, so the icon is set to its not-received
                // state.
                updateCouponState(couponEntry.isReceived());
                pendingListeners.add(couponIcon);
            }
        }

        DepositEntry depositEntry = viewModel.getDeposit();
        if (depositEntry != null) {
            if (!depositEntry.isPayState()) {
                pendingListeners.add(depositIcon);
            }
        }

        ProductResp.Item product = viewModel.getProduct();
        if (product != null) {
            // TextUtils.equals handles a null status: null differs from "PAID", so the product is
            // still queued.
            if (!TextUtils.equals(product.getOrderStatus(), "PAID")) {
                pendingListeners.add(productIcon);
            }
        }

        // Only the first queued panel opens here; the close handlers open the rest.
        PromoteIcon promoteIcon = pendingListeners.poll();
        if (promoteIcon != null) {
            promoteIcon.onPromoteAction(true);
        }
    }

    /**
     * Same effect as onCouponStateChanged; this one is for direct calls, and the other receives
     * the CouponStateListener callback.
     */
    public void updateCouponState(boolean state) {
        if (couponIcon != null) {
            couponIcon.setCouponState(state);
        }
    }

    @Override
    public void onCouponStateChanged(boolean state) {
        if (couponIcon != null) {
            couponIcon.setCouponState(state);
        }
    }

    public void setLiveViewModel(LiveViewModel liveViewModel) {
        viewModel = liveViewModel;
    }
}
