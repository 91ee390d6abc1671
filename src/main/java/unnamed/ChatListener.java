/*
 * Adapts the live SDK's IM listener for a chat screen. Received messages, the user's own
 * successfully sent ones and fetched replay history are each turned into ChatMessage and handed to
 * onMessage, or for history to onMessages as one batch. Every other IM callback has an empty body,
 * so a subclass must write only the two chat methods.
 */
package unnamed;

import com.melsanor.melsanor_live_sdk.listener.ImListener;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveAnnouncement;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveForbidStatus;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveLoginRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveReceiveMsgNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.PullVideoMsgRecord;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveUserInOutNotify;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's chat for a screen: messages received, the user's own sent ones and a replay's
 * history come as ChatMessages; the other IM events are there to override.
 */
public abstract class ChatListener implements ImListener {

    public abstract void onMessage(ChatMessage message);

    public abstract void onMessages(List<ChatMessage> messages);

    @Override
    public void onReceiveMsgNotify(ImLiveReceiveMsgNotify.DataBean data) {
        onMessage(ChatMessage.from(data));
    }

    /**
     * Sent messages go through the same onMessage as received ones, so a subclass sees a single
     * stream.
     */
    @Override
    public void onSendMsgSuccess(ImLiveSendMsgRes.DataBean data) {
        onMessage(ChatMessage.from(data));
    }

    @Override
    public void onVideoMsgRecordFetch(List<PullVideoMsgRecord.MessageRecord> records) {
        // The record order is kept and the whole history arrives as one list; an empty records
        // list still calls onMessages with an empty list.
        List<ChatMessage> messages = new ArrayList<>();
        for (PullVideoMsgRecord.MessageRecord record : records) {
            messages.add(ChatMessage.from(record));
        }
        onMessages(messages);
    }

    /**
     * By default a message that fails to send is dropped and never reaches onMessage.
     */
    @Override
    public void onSendMsgFailed(int reason, ImLiveSendMsgRes.DataBean data) {
    }

    @Override
    public void onForbidStatusNotify(ImLiveForbidStatus.DataBean data, boolean isAllForbid) {
    }

    @Override
    public void onImKickOutNotify(int status) {
    }

    @Override
    public void onUserBatchOffline(int size) {
    }

    @Override
    public void onChatRoomDissolve() {
    }

    @Override
    public void onAnnouncementNotify(ImLiveAnnouncement.DataBean data) {
    }

    @Override
    public void onUserInOutNotify(ImLiveUserInOutNotify.DataBean data) {
    }

    @Override
    public void onVideoMsgRecordFetchFailed(String errorMsg) {
    }

    @Override
    public void onImLoginSuccess(ImLiveLoginRes.DataBean data) {
    }

    @Override
    public void onImLoginFailed(int reason, String errorMsg) {
    }
}
