/*
 * Lists promotions in a RecyclerView using item_promote rows and reports presses on each row's
 * button. updateList replaces the adapter's own list, and onBindViewHolder hands each
 * PromoteViewModel to ViewHolder.populate. populate picks the icon, texts and button state from
 * the item's type. The click listener given to the constructor is passed into every ViewHolder and
 * called with the bound item.
 */
package com.melsanor.melsanor_live_sdk.widget.marketTools;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.melsanor_live_sdk.R;
import com.melsanor.melsanor_live_sdk.widget.marketTools.http.entity.PromoteViewModel;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

public class PromoteListAdapter extends RecyclerView.Adapter<PromoteListAdapter.ViewHolder> {

    /**
     * The adapter owns this list and never replaces it. updateList copies entries into it, so
     * later changes to the caller's list do not show until the next updateList.
     */
    private List<PromoteViewModel> mList = new ArrayList<>();

    private OnItemClickListener listener;

    public PromoteListAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(PromoteViewModel data);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private boolean isLandScape;

    public void onOrientationChanged(int orientation) {
        isLandScape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        notifyDataSetChanged();
    }

    /**
     * The list is cleared before adding, so each call replaces the rows rather than appending. An
     * empty list leaves no rows. A null list makes addAll throw after the old rows have already
     * been cleared.
     */
    public void updateList(List<PromoteViewModel> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PromoteListAdapter.ViewHolder holder, int position) {
        holder.populate(mList.get(position), isLandScape);
    }

    @NonNull
    @Override
    public PromoteListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View v = inflater.inflate(R.layout.item_promote, parent, false);
        return new ViewHolder(v, listener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public OnItemClickListener listener;

        private ImageView img;
        private TextView tvUp;
        private TextView tvDown;
        private Button btn;

        public ViewHolder(View v, OnItemClickListener listener) {
            super(v);
            this.listener = listener;
            img = v.findViewById(R.id.iv_promote_pic);
            tvUp = v.findViewById(R.id.tv_up_desc);
            tvDown = v.findViewById(R.id.tv_down_desc);
            btn = v.findViewById(R.id.btn_operate_promote);
        }

        public void populate(PromoteViewModel data, boolean isLandScape) {
            // For type 1, the top line shows the coupon value. Once the coupon is marked checked
            // the button is disabled, so a claimed coupon cannot be pressed again.
            if (data.getType() == 1) {// 优惠券
                img.setImageResource(R.drawable.icon_coupon);
                tvUp.setText(data.getCouponValue() + "元代金券");
                tvDown.setText("可购买课程使用");
                if (data.isCouponChecked()) {
                    btn.setText("领取成功");
                    btn.setEnabled(false);
                } else {
                    btn.setText("立即领取");
                    btn.setEnabled(true);
                }
            } else if (data.getType() == 2) {// 抢占名额
                img.setImageResource(R.drawable.icon_down_payment);
                // The deposit is cast to int, which truncates toward zero: 99.9 shows as "99".
                String val = "" + (int) data.getDeposit();
                tvUp.setText(val);
                tvDown.setText("支付定金抢名额");
                btn.setText("查看");
                btn.setEnabled(true);
            } else if (data.getType() == 3) {// 推荐商品
                img.setImageResource(R.drawable.icon_promote_product);
                tvUp.setText(data.getName());
                // The price is truncated the same way: an amount of 12.5 shows after the currency
                // sign as 12.
                tvDown.setText("￥" + (int) data.getAmount());
                btn.setText("查看");
                btn.setEnabled(true);
            } else {
                // Any type other than 1, 2 or 3 loads the picture URL with Glide and shows the
                // default avatar drawable while loading or on error.
                Glide.with(img.getContext())
                        .load(data.getPictureUrl())
                        .centerCrop()
                        .placeholder(R.drawable.button_avatar_default)
                        .error(R.drawable.button_avatar_default)
                        .into(img);
                // This branch clears tvDown, so a reused row shows no text from an earlier item.
                tvUp.setText(data.getName());
                tvDown.setText("");
                btn.setText("查看");
                btn.setEnabled(true);
            }

            // A new listener is set on every bind and captures this call's data, so a reused row
            // always reports the item it currently shows. If the listener is null, a press does
            // nothing.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(data);
                    }
                }
            });
        }

    }
}
