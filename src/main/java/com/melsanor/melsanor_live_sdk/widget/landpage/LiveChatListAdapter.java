/*
 * Shows chat messages in a RecyclerView, one inflated item_live_chat row per ChatItemViewModel.
 * The adapter keeps the caller's list and an orientation flag, and each bind passes both the item
 * and the flag to the ViewHolder. The ViewHolder loads the avatar with Glide and writes the name
 * and message text. In landscape the sender name is also put at the start of the message line and
 * colored.
 */
package com.melsanor.melsanor_live_sdk.widget.landpage;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.melsanor_live_sdk.R;
import com.melsanor.melsanor_live_sdk.utils.LogUtil;
import com.melsanor.melsanor_live_sdk.widget.landpage.entity.ChatItemViewModel;

import java.util.List;

import com.bumptech.glide.Glide;

public class LiveChatListAdapter extends RecyclerView.Adapter<LiveChatListAdapter.ViewHolder>{

    /**
     * The list passed to the constructor is stored as is, not copied, so the caller must notify
     * the adapter after changing it.
     */
    private List<ChatItemViewModel> mList;

    public LiveChatListAdapter(List<ChatItemViewModel> mList) {
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private boolean isLandScape;

    /**
     * Any value other than Configuration.ORIENTATION_LANDSCAPE, including portrait or undefined,
     * counts as portrait. Every row is then rebound with the new flag.
     */
    public void onOrientationChanged(int orientation) {
        isLandScape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull LiveChatListAdapter.ViewHolder holder, int position) {
        holder.populate(mList.get(position), isLandScape);
    }

    @NonNull
    @Override
    public LiveChatListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View v = inflater.inflate(R.layout.item_live_chat, parent, false);
        return new LiveChatListAdapter.ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView imgAvatar;
        private TextView tvName;
        private TextView tvContent;

        public ViewHolder(View v){
            super(v);
            imgAvatar = v.findViewById(R.id.avatar_iv);
            tvName = v.findViewById(R.id.name_tv);
            tvContent = v.findViewById(R.id.content_tv);
        }

        public void populate(ChatItemViewModel data, boolean isLandScape) {
            String name = data.getName();
            if (imgAvatar != null) {
                // Any Throwable from Glide is caught and logged with the portrait URL, so a failed
                // avatar load never stops the name and content from being set.
                try {
                    Glide.with(imgAvatar.getContext())
                            .load(data.getPortrait())
                            .centerCrop()
                            .placeholder(R.drawable.button_avatar_default)
                            .error(R.drawable.button_avatar_default)
                            .into(imgAvatar);
                } catch (Throwable e) {
                    LogUtil.e("加载头像出错: url="  + data.getPortrait()+ e.toString());
                }
            }

            if (tvName != null) {
                tvName.setText(name + "：");
            }

            // Example: name "Ann" and message "hi" give "Ann：hi". The span runs from 0 to 4,
            // covering the name plus the one-character colon, in the fixed color.
            if (isLandScape) {
                SpannableString span = new SpannableString(name + "：" + data.getMsgData());
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#70AAFF")), 0, name.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvContent.setText(span);
            } else {
                tvContent.setText(data.getMsgData());
            }
        }
    }
}
