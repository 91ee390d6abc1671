/*
 * Shows chat messages in a RecyclerView in list order and appends new ones at the end with insert
 * notifications instead of a full refresh. The list passed in is kept and changed in place, so the
 * caller and this adapter share it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.live.R;

import java.util.List;

/**
 * The chat list over the video: each message's sender and text, oldest first.
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.Holder> {
    private final LayoutInflater inflater;
    private final List<ChatMessage> messages;

    public ChatMessageAdapter(Context context, List<ChatMessage> messages) {
        this.inflater = LayoutInflater.from(context);
        this.messages = messages;
    }

    public void addMessage(ChatMessage message) {
        messages.add(message);
        // The new item sits at the last index, size minus one; a third message is inserted at
        // position 2.
        notifyItemInserted(messages.size() - 1);
    }

    public void addMessages(List<ChatMessage> list) {
        // Start is read before addAll: with 5 messages and 3 added, positions 5 to 7 are
        // announced.
        int start = messages.size();
        messages.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_live_message_student, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ChatMessage message = messages.get(position);
        // A full-width colon follows the name, so a row reads as name：text.
        holder.name.setText(message.getName() + "：");
        holder.message.setText(message.getContent());
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView message;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            message = itemView.findViewById(R.id.message);
        }
    }
}
