/*
 * Holds the reply to a pull of chat message records: a result code, a reason text, a message count
 * and a list of MessageRecord entries. Nothing in the outer class assigns its fields, so they stay
 * at 0 or null unless a reflection-based mapper fills them. The underscored field names are the
 * keys such a mapper would match.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import java.util.List;

public class PullVideoMsgRecord {
    private int result;
    private String reason;
    /**
     * This count is stored apart from the list, and nothing here checks that it equals
     * message_list.size().
     */
    private int message_num;
    private List<MessageRecord> message_list;

    public int getResult() {
        return result;
    }

    public String getReason() {
        return reason;
    }

    public int getMessage_num() {
        return message_num;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this record, and gets null
     * if the payload had no list.
     */
    public List<MessageRecord> getMessage_list() {
        return message_list;
    }

    /**
     * One message in the batch. Only the content, user name and portrait have setters, so those
     * three can be rewritten after parsing while every other field stays as received.
     */
    public static class MessageRecord {
        private int message_id;
        private int display_mode;
        private String user_name;
        private String user_portrait;
        private int user_identity;
        private int message_type;
        private String message_content;
        private long sender_id;
        private long message_ts;
        /**
         * The sender is carried twice, as the long sender_id and as this string, and nothing keeps
         * the two in step.
         */
        private String sender_id_str;

        public int getDisplay_mode() {
            return display_mode;
        }

        public String getMessage_content() {
            return message_content;
        }

        public int getMessage_id() {
            return message_id;
        }

        public long getMessage_ts() {
            return message_ts;
        }

        public int getMessage_type() {
            return message_type;
        }

        public long getSender_id() {
            return sender_id;
        }

        public String getSender_id_str() {
            return sender_id_str;
        }

        public int getUser_identity() {
            return user_identity;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_portrait() {
            return user_portrait;
        }

        public void setMessage_content(String message_content) {
            this.message_content = message_content;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setUser_portrait(String user_portrait) {
            this.user_portrait = user_portrait;
        }
    }
}
