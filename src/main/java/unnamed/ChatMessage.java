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
    private final long timestamp;

    public ChatMessage(String name, String content, long timestamp) {
        this.name = name;
        this.content = content;
        this.timestamp = timestamp;
    }

    public static ChatMessage from(ImLiveReceiveMsgNotify.DataBean data) {
        return new ChatMessage(data.getName(), data.getMsgData(), data.getMsgTimestamp());
    }

    public static ChatMessage from(ImLiveSendMsgRes.DataBean data) {
        return new ChatMessage(data.getName(), data.getMsgData(), data.getMsgTimestamp());
    }

    public static ChatMessage from(PullVideoMsgRecord.MessageRecord record) {
        return new ChatMessage(record.getUser_name(), record.getMessage_content(), record.getMessage_ts());
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
