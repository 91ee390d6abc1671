/*
 * Holds the channel string of a channel build; with no setter, it stays null unless the private
 * field is written directly.
 */
package com.melsanor.commonlib.channel;

/**
 * Description : 渠道包配置实体类
 */
public class AppConfig {

    private String channel;

    public String getChannel() {
        return channel;
    }

    @Override
    public String toString() {
        return "AppConfig{" +
                "channel='" + channel + '\'' +
                '}';
    }
}
