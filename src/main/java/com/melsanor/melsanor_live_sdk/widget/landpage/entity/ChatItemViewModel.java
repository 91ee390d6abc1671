/*
 * Holds one chat message for display: sender name, portrait URL, message text, type, identity and
 * timestamp, all fixed at construction.
 */
package com.melsanor.melsanor_live_sdk.widget.landpage.entity;

public class ChatItemViewModel {

    private String name;// 发消息的人名称
    /**
     * The constructor does not set this, so it stays 0 until setMessageId is called. It is the
     * only field with a setter.
     */
    private long messageId;
    private int userIdentity;// 发消息人的身份

    private String portrait;
    private String msgData;// 消息内容
    private int msgType;


    private long msgTimestamp;// 消息时间戳

    public ChatItemViewModel(String name, int userIdentity, String portrait, String msgData, int msgType, long msgTimestamp) {
        this.name = name;
        this.userIdentity = userIdentity;
        this.portrait = portrait;
        this.msgData = msgData;
        this.msgType = msgType;
        this.msgTimestamp = msgTimestamp;

    }

    public long getMessageId() {
        return messageId;
    }

    public String getMsgData() {
        return msgData;
    }

    public long getMsgTimestamp() {
        return msgTimestamp;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getUserIdentity() {
        return userIdentity;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }
}
