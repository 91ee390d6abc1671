/*
 * Shows the promotion list in a popup window and handles presses on its items. setPromoteData
 * stores the live token and user id, converts the Promote payload, looks up the claim state of
 * each coupon and then fills the adapter. Pressing a coupon claims it through CouponHttp using the
 * stored token and id. Other items are passed to the PromotesClickListener. Closing is gated by
 * canDismiss, except when the close comes from a key event.
 */
package com.melsanor.melsanor_live_sdk.widget.marketTools;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.melsanor_live_sdk.R;
import com.melsanor.melsanor_live_sdk.listener.PromotesClickListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Promote;
import com.melsanor.melsanor_live_sdk.widget.CustomPopupWindow;
import com.melsanor.melsanor_live_sdk.widget.marketTools.http.CouponHttp;
import com.melsanor.melsanor_live_sdk.widget.marketTools.http.entity.BaseCouponResponse;
import com.melsanor.melsanor_live_sdk.widget.marketTools.http.entity.CouponStatusRes;
import com.melsanor.melsanor_live_sdk.widget.marketTools.http.entity.PromoteViewModel;

import java.util.List;

public class PromoteWidget extends CustomPopupWindow implements PromoteListAdapter.OnItemClickListener {

    /**
     * While canDismiss is false, the window closes only if the method that called dismiss is named
     * dispatchKeyEvent. The caller is read from a fresh stack trace at index 1, since index 0 is
     * dismiss itself. All other callers are ignored.
     */
    @Override
    public void dismiss() {
        if (canDismiss) {
            forceDismiss();
        } else {
            // 判断下是否点击返回键
            Exception exception = new Exception();
            StackTraceElement[] stackTraceElements = exception.getStackTrace();
            if (stackTraceElements.length >= 2) {
                StackTraceElement e = stackTraceElements[1];
                if ("dispatchKeyEvent".equals(e.getMethodName())) {
                    forceDismiss();
                }
            }
        }
    }

    /**
     * Skips the canDismiss check. The window is dismissed first, and changeBgAlpha then receives
     * 1f.
     */
    public void forceDismiss() {
        super.dismiss();
        changeBgAlpha(1f);
    }

    private RecyclerView rv;
    private PromoteListAdapter mAdapter;

    private String liveToken;
    private int liveUid;

    private CouponHttp couponHttp;

    private PromotesClickListener promoteClickListener;

    public PromoteWidget(Context context, PromotesClickListener promoteClickListener) {
        super(context);

        this.promoteClickListener = promoteClickListener;
    }

    public boolean canDismiss = false;

    @Override
    public int getLayoutId() {
        return R.layout.popup_product_promotion;
    }

    @Override
    public void initView(View v) {

        rv = v.findViewById(R.id.rv_promote_list);

        mAdapter = new PromoteListAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(v.getContext()));
        rv.setAdapter(mAdapter);

        // couponHttp and mAdapter are created here, so initView must run before setPromoteData or
        // onItemClick.
        couponHttp = new CouponHttp();
    }

    @Override
    public void onItemClick(PromoteViewModel data) {
        if (data.getType() == 1) {// 优惠券
            try {
                // The claim runs directly inside the click handler, using the token and uid stored
                // by the last setPromoteData. A flag of 1 counts as success. A null response or
                // any other flag shows a toast with the server message, or with no message if the
                // response is null.
                BaseCouponResponse response = couponHttp.obtainCoupon(liveToken, data.getCommodityId(), String.valueOf(liveUid));
                if (response == null || response.getFlag() != 1) {
                    ToastUtils.showLong("优惠券领取失败：" + (response != null ? response.getMessage() : ""));
                } else {
                    // Marking the item checked and rebinding switches its button to the disabled,
                    // claimed state.
                    data.setCouponChecked(true);
                    mAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
        } else {
            if (promoteClickListener != null) {
                promoteClickListener.onPromoteClick(data);
            }
        }
    }

    public void setPromoteData(Promote promote, String liveToken, int liveUid) throws Exception {
        this.liveToken = liveToken;
        this.liveUid = liveUid;
        List<PromoteViewModel> list = PromoteViewModel.convert(promote.getData());

        // Coupon statuses are filled in before updateList, so rows bind with the right button
        // state on the first pass. If this throws, the exception propagates and the old list stays
        // in place.
        updateCouponStatus(liveToken, liveUid, list);

        mAdapter.updateList(list);
    }

    private void updateCouponStatus(String token, int userId, List<PromoteViewModel> list) throws Exception {
        // 先更新优惠券的状态
        for (PromoteViewModel data : list) {
            if (data.getType() == 1) {
                CouponStatusRes response = couponHttp.getCouponStatus(token, String.valueOf(data.getCommodityId()), String.valueOf(userId));
                if (response != null && response.getFlag() == 1) {
                    // Status 1 marks the coupon claimed, and any other status clears the mark. One
                    // request is made for each type 1 item, in list order.
                    data.setCouponChecked(response.getStatus() == 1);
                } else {
                    ToastUtils.showLong("获取优惠券领取状态失败：" + (response != null ? response.getMessage() : ""));
                }
            }
        }
    }

    public void show(Activity context) {
        // Portrait uses showBottom, and any other orientation uses showRight.
        if (ScreenUtils.isPortrait()) {
            showBottom(context);
        } else {
            showRight(context);
        }
    }
}
