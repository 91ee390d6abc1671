/*
 * Inflates a video layout holding a video container, a placeholder image and a chat message list.
 * switchMode chooses which of the container and the image is visible. addMessage and addMessages
 * append chat messages to the list's adapter. The container is returned by getVideoContainer so
 * other code can place content in it.
 */
package com.melsanor.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.live.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChatMessage;
import unnamed.ChatMessageAdapter;

public class LiveVideoView extends FrameLayout {
    public FrameLayout videoContainer;
    public ImageView videoImage;
    public RecyclerView messageRecycler;
    public ChatMessageAdapter messageAdapter;

    public LiveVideoView(Context context) {
        this(context, null);
    }

    public LiveVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_live_video, this);
        videoContainer = findViewById(R.id.video_container);
        videoImage = findViewById(R.id.video_image);
        messageRecycler = findViewById(R.id.video_message_recycler);
        // A LinearLayoutManager stacks messages vertically, and the adapter starts with an empty
        // list.
        messageRecycler.setLayoutManager(new LinearLayoutManager(context));
        messageAdapter = new ChatMessageAdapter(context, new ArrayList<ChatMessage>());
        messageRecycler.setAdapter(messageAdapter);
    }


    /**
     * Only mode 2 shows the video container; modes 1, 3 and 4 show the image.
     */
    public void switchMode(int mode) {
        // INVISIBLE keeps each view's layout space, so switching modes does not move the other
        // views. A mode outside 1–4 leaves visibility unchanged.
        if (1 == mode) {
            videoImage.setVisibility(VISIBLE);
            videoContainer.setVisibility(INVISIBLE);
        } else if (2 == mode) {
            videoImage.setVisibility(INVISIBLE);
            videoContainer.setVisibility(VISIBLE);
        } else if (3 == mode) {
            videoImage.setVisibility(VISIBLE);
            videoContainer.setVisibility(INVISIBLE);
        } else if (4 == mode) {
            videoImage.setVisibility(VISIBLE);
            videoContainer.setVisibility(INVISIBLE);
        }
    }

    public void addMessage(ChatMessage chatMessage) {
        if (chatMessage == null) {
            return;
        }
        // The list scrolls to the newest entry after a single add. With one message, itemCount - 1
        // is position 0.
        messageAdapter.addMessage(chatMessage);
        int itemCount = messageAdapter.getItemCount();
        messageRecycler.scrollToPosition(itemCount - 1);
    }

    public void addMessages(List<ChatMessage> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        // Unlike addMessage, a batch add does not scroll.
        messageAdapter.addMessages(messages);
    }

    public FrameLayout getVideoContainer() {
        return videoContainer;
    }
}
