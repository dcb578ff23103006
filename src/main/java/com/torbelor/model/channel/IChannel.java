package com.torbelor.model.channel;

/**
 * 渠道
 */
public interface IChannel {
    /**
     * 获取渠道信息。如果渠道信息不存在，则返回"empty_channel"。
     *
     * @return 渠道信息
     */
    String getChannel();
}
