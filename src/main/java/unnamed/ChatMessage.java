/*
 * Holds one chat line as a sender name and a text, built from any of three SDK message shapes so
 * that listeners and adapters handle a single type.
 */
package unnamed;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveReceiveMsgNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.PullVideoMsgRecord;

/**
 * One line of the room's chat: who said it and what.
 */
public class ChatMessage {
    private final String name;
    private final String content;

    public ChatMessage(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public static ChatMessage from(ImLiveReceiveMsgNotify.DataBean data) {
        return new ChatMessage(data.getName(), data.getMsgData());
    }

    public static ChatMessage from(ImLiveSendMsgRes.DataBean data) {
        return new ChatMessage(data.getName(), data.getMsgData());
    }

    /**
     * Replay records name their fields differently (user name, message content) but map onto the
     * same two values.
     */
    public static ChatMessage from(PullVideoMsgRecord.MessageRecord record) {
        return new ChatMessage(record.getUser_name(), record.getMessage_content());
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
