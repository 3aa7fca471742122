/*
 * Stand-in for the Tencent IM SDK (not served here): the receive options of a one-to-one
 * conversation, as the chat settings screen names them. The stand-in chat server stores the same
 * numbers (api/chat/receiveOpt, api/chat/setReceiveOpt).
 */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    /** Receive the peer's messages and notify. */
    public static final int V2TIM_RECEIVE_MESSAGE = 0;
    /** Do not receive the peer's messages. */
    public static final int V2TIM_NOT_RECEIVE_MESSAGE = 1;
    /** Receive the peer's messages without notice (do not disturb). */
    public static final int V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE = 2;
}
